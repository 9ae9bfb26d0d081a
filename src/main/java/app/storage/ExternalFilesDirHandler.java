/*
 * Answers Flutter path-provider channel messages, with the constructor's mode choosing the reply:
 * mode 0 sends what PathUtils.c returns for the plugin's a field, and any other mode sends the
 * absolute path of the top-level external files directory. A throw inside the lookup is replied as
 * the Messages.wrapError list instead of the result list.
 */
package app.storage;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;
import io.flutter.util.PathUtils;

import java.io.File;
import java.util.ArrayList;

public final class ExternalFilesDirHandler implements BasicMessageChannel.MessageHandler<Object> {
   public final Messages.PathProviderApi api;
   public final int mode;

   @Override
   public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
      switch (mode) {
         case 0:
            {
               Messages.PathProviderApi api = this.api;
               ArrayList<Object> list = new ArrayList<>();
               try {
                  list.add(0, PathUtils.c(((PathProviderPlugin) api).a));
               } catch (Throwable e) {
                  list = Messages.wrapError(e);
               }
               reply.reply(list);
               return;
            }
         default:
            {
               Messages.PathProviderApi api = this.api;
               ArrayList<Object> list = new ArrayList<>();
               try {
                  // Passing null asks Android for the app's root external files directory rather
                  // than a typed subdirectory.
                  File externalFilesDir = ((PathProviderPlugin) api).a.getExternalFilesDir(null);
                  // Android gives null when external storage is unavailable, and null is then sent
                  // as the result.
                  list.add(0, externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null);
               } catch (Throwable e) {
                  list = Messages.wrapError(e);
               }
               reply.reply(list);
               return;
            }
      }
   }

   public ExternalFilesDirHandler(Messages.PathProviderApi api, int mode) {
      this.mode = mode;
      this.api = api;
   }
}
