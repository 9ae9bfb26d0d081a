/*
 * Pairs a connector listener with a set of event names and registers a ScreenEventListener that
 * forwards only events named in blockedEvents. The set starts empty, so nothing is forwarded until
 * names are added.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.HashSet;

public final class EventFilterSet {
  public final AnalyticsConnector.AnalyticsConnectorListener eventSink;
  public final HashSet blockedEvents;

  public EventFilterSet(AppMeasurementSdk registry, AnalyticsConnector.AnalyticsConnectorListener eventSink) {
    this.eventSink = eventSink;
    registry.registerOnMeasurementEventListener(new ScreenEventListener(this));
    this.blockedEvents = new HashSet();
  }
}
