/*
 * Lists the status values a video call can have, with a companion lookup that matches a string to
 * a constant by name regardless of case.
 */
package app.video2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum VideoCallStatus {
    BOOKED,
    ARRIVED,
    EXPIRED,
    CANCELLED;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        // Case-insensitive lookup; returns null when no status matches
        public final VideoCallStatus fromName(String str) {
            // For example, fromName("booked") and fromName("BOOKED") both return BOOKED, while
            // "booked " with a trailing space matches nothing and returns null.
            for (VideoCallStatus videoCallStatus : VideoCallStatus.values()) {
                if (StringsKt.equals(videoCallStatus.name(), str, true)) {
                    return videoCallStatus;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
