/*
 * Checks whether a nullable Integer is 1 or 2.
 */
package app.appointments.tracking;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

public final class AppointmentTypeValidator {

    static {
        new Marker(null);
    }

    /**
     * Each comparison follows its null check, so null returns false instead of throwing.
     */
    public final boolean isFirstOrSecondOption(@Nullable Integer value) {
        boolean result;
        if ((value != null && value == 1) || (value != null && value == 2)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public static final class Marker {
        public Marker(DefaultConstructorMarker constructorMarker) {
        }
    }
}
