/*
 * Defines the CLIENT_TELEMETRY feature at version 1, plus a one-element array holding that same
 * instance.
 */
package signin2;

import com.google.android.gms.common.Feature;

public final class TelemetryConstants {
   public static final Feature clientTelemetry;
   public static final Feature[] telemetryTypes;

   static {
      Feature feature = new Feature("CLIENT_TELEMETRY", 1L);
      clientTelemetry = feature;
      telemetryTypes = new Feature[]{feature};
   }
}
