package landevex;

import java.util.Map;

import tracking.TrackingEvent;

/**
 * The log id under which each labs tracking event is sent; an event with no entry is not logged.
 */
public final class TrackingEventNames {
    public final Map<TrackingEvent, String> map;

    public TrackingEventNames(Map<TrackingEvent, String> map) {
        this.map = map;
    }
}
