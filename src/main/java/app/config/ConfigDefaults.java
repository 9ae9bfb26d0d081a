/*
 * Loading this class builds one empty Companion instance and keeps no reference to it.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigDefaults {

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }

   static {
      new ConfigDefaults.Companion(null);
   }
}
