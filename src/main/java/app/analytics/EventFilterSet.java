package app.analytics;

import bridge.EventBridge;

import measurement.MeasurementListenerRegistry;

import java.util.HashSet;

/**
 * Holds the event names that ScreenEventListener passes on, and the sink they go to.
 */
public final class EventFilterSet {
  public final EventBridge.Listener eventSink;
  public final HashSet blockedEvents;

  public EventFilterSet(MeasurementListenerRegistry registry, EventBridge.Listener eventSink) {
    this.eventSink = eventSink;
    // Each instance registers its own listener with the registry.
    registry.register(new ScreenEventListener(this));
    // The set starts empty, so nothing is passed on until names are added.
    this.blockedEvents = new HashSet();
  }
}
