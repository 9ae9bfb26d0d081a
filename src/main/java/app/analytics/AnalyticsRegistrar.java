package app.analytics;

import bridge.EventBridge;

import measurement.MeasurementListenerRegistry;

public final class AnalyticsRegistrar {
  public final EventBridge.Listener eventSink;

  /**
   * Each instance adds one more listener to the registry.
   */
  public AnalyticsRegistrar(MeasurementListenerRegistry registry, EventBridge.Listener eventSink) {
    this.eventSink = eventSink;
    registry.register(new AnalyticsEventListener(this));
  }
}
