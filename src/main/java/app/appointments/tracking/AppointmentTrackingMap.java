/*
 * Holds a lookup from each future-appointment action to the colon-separated analytics code
 * reported for it. The constructor gives each of the sixteen TrackingKey constants exactly one
 * code, and getTrackingCode reads from that map.
 */
package app.appointments.tracking;

import java.util.HashMap;

/**
 * Maps future appointment actions to their analytics tracking codes.
 */
public final class AppointmentTrackingMap {

    /**
     * Raw and public, so getTrackingCode casts each value to String and checks whether the field
     * has been set to null.
     */
    public HashMap trackingCodes;

    public enum TrackingKey {
        FUTURE_APPOINTMENT_EDIT,
        FUTURE_APPOINTMENT_CANCEL,
        FUTURE_APPOINTMENT_DIALER,
        FUTURE_APPOINTMENT_NAVIGATE,
        FUTURE_APPOINTMENT_ADD_TO_DAIRY,
        FUTURE_APPOINTMENT_INSTRUCTIONS,
        FUTURE_APPOINTMENT_CANCELLATION_POPUP,
        FUTURE_APPOINTMENT_CANCELLATION_POPUP_CORONA_DOUBLE_APPOINTMENT,
        FUTURE_APPOINTMENT_CANCELLATION_POPUP_CANCEL,
        FUTURE_APPOINTMENT_CANCELLATION_POPUP_CANCEL_CORONA_DOUBLE_APPOINTMENT,
        FUTURE_APPOINTMENT_CANCELLATION_POPUP_NOT_CANCEL,
        FUTURE_APPOINTMENT_CANCELLATION_POPUP_NOT_CANCEL_CORONA_DOUBLE_APPOINTMENT,
        FUTURE_APPOINTMENT_CANCELLATION_SUCCESS_POPUP,
        FUTURE_APPOINTMENT_CANCELLATION_SUCCESS_POPUP_END,
        FUTURE_APPOINTMENT_CANCELLATION_FAILURE_POPUP,
        FUTURE_APPOINTMENT_CANCELLATION_FAILURE_POPUP_APPROVE
    }

    public AppointmentTrackingMap() {
        // Put order does not matter because a HashMap keeps none; since every enum constant gets
        // an entry, a lookup by any key finds a code unless the map is later changed.
        trackingCodes = new HashMap<TrackingKey, String>();

        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_EDIT, "1671:1723:2452:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCEL, "1671:1723:2453:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_DIALER, "1671:1723:2435:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_NAVIGATE, "1671:1723:2434:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_ADD_TO_DAIRY, "1671:1723:2436:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_INSTRUCTIONS, "1671:1723:1849:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP, "1671:1723:2454:2096");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_CANCEL, "1671:1723:2454:2447:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_CORONA_DOUBLE_APPOINTMENT, "1671:1723:4307:2041");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_CANCEL_CORONA_DOUBLE_APPOINTMENT, "1671:1723:4307:2447:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_NOT_CANCEL_CORONA_DOUBLE_APPOINTMENT, "1671:1723:4307:2448:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_POPUP_NOT_CANCEL, "1671:1723:2454:2448:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_SUCCESS_POPUP, "1671:1723:2455:2096");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_SUCCESS_POPUP_END, "1671:1723:2455:2062:1611");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_FAILURE_POPUP, "1671:1723:2456:2096");
        trackingCodes.put(TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_FAILURE_POPUP_APPROVE, "1671:1723:2456:1827:1611");
    }

    /**
     * Returns null when the map is null or has no entry for the key, which includes a null key.
     */
    public final String getTrackingCode(TrackingKey key) {
        if (trackingCodes != null)
            return (String) trackingCodes.get(key);

        return null;
    }

}
