/*
 * Holds the connector listener and, when constructed, registers an AnalyticsEventListener that
 * reads eventSink back through this registrar; eventSink is assigned before registration.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class AnalyticsRegistrar {
  public final AnalyticsConnector.AnalyticsConnectorListener eventSink;

  public AnalyticsRegistrar(AppMeasurementSdk registry, AnalyticsConnector.AnalyticsConnectorListener eventSink) {
    this.eventSink = eventSink;
    registry.registerOnMeasurementEventListener(new AnalyticsEventListener(this));
  }
}
