/*
 * Forwards measurement events to a connector listener. For each event that passes the origin and
 * name check, onEvent packs the name, timestamp and raw params into a new Bundle. It then hands
 * that Bundle to the registrar's eventSink with code 3.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzc;

import android.os.Bundle;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {
  public final AnalyticsRegistrar registrar;

  @Override
  public void onEvent(String origin, String eventName, Bundle params, long timestampMillis) {
    // Drops events that have no origin and events whose name is reserved (zzc.zzc is false for
    // those).
    if (!(origin == null || !zzc.zzc(eventName))) {
      Bundle payload = new Bundle();
      payload.putString("name", eventName);
      payload.putLong("timestampInMillis", timestampMillis);
      payload.putBundle("params", params);
      registrar.eventSink.onMessageTriggered(3, payload);
    }
  }

  public AnalyticsEventListener(AnalyticsRegistrar analyticsRegistrar) {
    this.registrar = analyticsRegistrar;
  }
}
