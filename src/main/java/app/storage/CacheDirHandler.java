/*
 * Answers Flutter path-provider channel messages with directory paths, with the mode fixed at
 * construction choosing the reply. Modes 0 and 1 run the same code and reply with the cache
 * directory path; any other mode reads a directory type from the message and replies with the
 * absolute paths of the non-null external files directories for that type. Each reply is a list
 * holding the result at index 0, or the list from Messages.wrapError when a step inside the try
 * throws.
 */
package app.storage;

import app.common.StringBuilders;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.pathprovider.PathProviderPlugin;

import java.io.File;
import java.util.ArrayList;

public final class CacheDirHandler implements BasicMessageChannel.MessageHandler<Object> {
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
                  list.add(0, ((PathProviderPlugin) api).a.getCacheDir().getPath());
               } catch (Throwable e) {
                  list = Messages.wrapError(e);
               }
               reply.reply(list);
               return;
            }
         case 1:
            {
               Messages.PathProviderApi api = this.api;
               ArrayList<Object> list = new ArrayList<>();
               try {
                  list.add(0, ((PathProviderPlugin) api).a.getCacheDir().getPath());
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
               ArrayList args = (ArrayList) message;
               // the first argument is the index of the requested storage directory type
               int directoryType = args.get(0) == null ? 0 : StringBuilders.values()[((Integer) args.get(0)).intValue()];
               try {
                  PathProviderPlugin plugin = (PathProviderPlugin) api;
                  ArrayList<String> paths = new ArrayList<>();
                  for (File file : plugin.a.getExternalFilesDirs(plugin.a(directoryType))) {
                     // Android returns null entries for storage that is not available; these are
                     // skipped, so the reply can hold an empty list.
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

   public CacheDirHandler(Messages.PathProviderApi api, int mode) {
      this.mode = mode;
      this.api = api;
   }
}
