/*
 * Reacts to measurement events whose name is in the owning EventFilterSet's blockedEvents. It
 * builds a Bundle with the name under "events", using zzhc.zza's result instead when that is
 * non-null, and sends it to eventSink with code 2; other events are ignored.
 */
package app.analytics;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzhc;

import android.os.Bundle;

public final class ScreenEventListener implements AppMeasurementSdk.OnEventListener {
  public final EventFilterSet filter;

  @Override
  public void onEvent(String origin, String eventName, Bundle params, long timestampMillis) {
    if (filter.blockedEvents.contains(eventName)) {
      Bundle payload = new Bundle();
      String displayName = zzhc.zza(eventName);
      if (displayName == null) {
        displayName = eventName;
      }
      payload.putString("events", displayName);
      filter.eventSink.onMessageTriggered(2, payload);
    }
  }

  public ScreenEventListener(EventFilterSet eventFilterSet) {
    this.filter = eventFilterSet;
  }
}
