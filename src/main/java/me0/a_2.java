/*
 * Registers the generated Flutter plugins with an engine by looking up
 * GeneratedPluginRegistrant.registerWith reflectively and invoking it as a static method. Any
 * exception, such as the method being absent or throwing, is logged twice and swallowed, so the
 * engine carries on without plugins.
 */
package me0;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.lang.reflect.Method;

public final class a_2 {

   public static void a(FlutterEngine engine) {
      try {
         Method m = GeneratedPluginRegistrant.class.getDeclaredMethod("registerWith", FlutterEngine.class);
         m.invoke(null, engine);
      } catch (Exception e) {
         Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + engine + ") but could not find or invoke the GeneratedPluginRegistrant.");
         Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
      }
   }
}
