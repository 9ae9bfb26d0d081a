/*
 * Exposes one static Companion object, created once when the class initializes; Companion holds no
 * state and has no behavior.
 */
package app.haptics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HapticFeedbackHelper {
    public static final Companion companion;

    static {
        companion = new Companion(null);
    }

    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
        }

    }
}
