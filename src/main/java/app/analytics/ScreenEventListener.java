package app.analytics;

import measurement.MeasurementListenerRegistry;

import android.os.Bundle;

import appointment.AppointmentDetailsFragment;

import java.util.HashSet;

/**
 * Passes events whose names are in the filter's blockedEvents set to the sink, with code 2.
 */
public final class ScreenEventListener implements MeasurementListenerRegistry.OnMeasurementEventListener {
  public final EventFilterSet filter;

  @Override
  public void onEvent(String origin, String eventName, Bundle params, long timestampMillis) {
    // Only names in blockedEvents are passed on. All other events are dropped.
    if (filter.blockedEvents.contains(eventName)) {
      Bundle payload = new Bundle();
      // Reads the shared set; the value itself is not used here.
      HashSet reserved = EventNames.reserved;
      String displayName = AppointmentDetailsFragment.toDisplayName(eventName);
      // If no display name is found, the raw event name is sent instead.
      if (displayName == null) {
        displayName = eventName;
      }
      payload.putString("events", displayName);
      ((analytics2.AnalyticsEventListener) filter.eventSink).logEvent(2, payload);
    }
  }

  public ScreenEventListener(EventFilterSet eventFilterSet) {
    this.filter = eventFilterSet;
  }
}
