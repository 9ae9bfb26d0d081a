package app.analytics;

import measurement.MeasurementListenerRegistry;

import android.os.Bundle;

/**
 * Passes general measurement events to the sink, with code 3.
 */
public final class AnalyticsEventListener implements MeasurementListenerRegistry.OnMeasurementEventListener {
  public final AnalyticsRegistrar registrar;

  @Override
  public void onEvent(String origin, String eventName, Bundle params, long timestampMillis) {
    // Drops events that have no origin and events whose name is in the reserved set.
    if (!(origin == null || EventNames.reserved.contains(eventName))) {
      // The payload carries the name, the timestamp and the original params.
      Bundle payload = new Bundle();
      payload.putString("name", eventName);
      payload.putLong("timestampInMillis", timestampMillis);
      payload.putBundle("params", params);
      ((analytics2.AnalyticsEventListener) registrar.eventSink).logEvent(3, payload);
    }
  }

  public AnalyticsEventListener(AnalyticsRegistrar analyticsRegistrar) {
    this.registrar = analyticsRegistrar;
  }
}
