/*
 * Answers Flutter path-provider channel messages, with the constructor's mode choosing the reply:
 * mode 0 sends the value PathUtils.b returns for the plugin's a field, and any other mode sends
 * the absolute paths of the external cache directories. The result sits at index 0 of the reply
 * list, or the reply is the Messages.wrapError list when the lookup throws.
 */
package app.storage;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;
import io.flutter.util.PathUtils;

import java.io.File;
import java.util.ArrayList;

public final class ExternalCacheDirsHandler implements BasicMessageChannel.MessageHandler<Object> {
   public final Messages.PathProviderApi api;
   public final int mode;

   @Override
   public final void onMessage(Object message, BasicMessageChannel.Reply<Object> reply) {
      // The incoming message is not read in either branch; only the mode decides the reply.
      switch (mode) {
         case 0:
            {
               Messages.PathProviderApi api = this.api;
               ArrayList<Object> list = new ArrayList<>();
               try {
                  list.add(0, PathUtils.b(((PathProviderPlugin) api).a));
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
                  PathProviderPlugin plugin = (PathProviderPlugin) api;
                  ArrayList<String> paths = new ArrayList<>();
                  for (File file : plugin.a.getExternalCacheDirs()) {
                     // Unavailable storage shows up as null entries, which are left out, so the
                     // list can be empty.
                     if (file != null) {
                        paths.add(file.getAbsolutePath());
                     }
                  }
                  list.add(0, paths);
               } catch (Throwable e) {
                  list = Messages.wrapError(e);
               }
               reply.reply(list);
               return;
            }
      }
   }

   public ExternalCacheDirsHandler(Messages.PathProviderApi api, int mode) {
      this.mode = mode;
      this.api = api;
   }
}
