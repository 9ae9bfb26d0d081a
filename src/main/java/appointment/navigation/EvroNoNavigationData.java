/*
 * Immutable value made of an AppointmentType, a doctor id and a needsTriaj flag; equals, hashCode
 * and toString cover all three fields.
 */
package appointment.navigation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EvroNoNavigationData {

    public final AppointmentType appointmentType;
    public final int doctorUniqueIdentifier;
    public final boolean needsTriaj;

    public EvroNoNavigationData(AppointmentType appointmentType, int doctorUniqueIdentifier, boolean needsTriaj) {
        // A null type throws here, so equals and hashCode can use the field without null checks.
        Intrinsics.checkNotNullParameter(appointmentType, "appointmentType");

        this.appointmentType = appointmentType;
        this.doctorUniqueIdentifier = doctorUniqueIdentifier;
        this.needsTriaj = needsTriaj;
    }

    // Bit 4 of the mask selects the default value false for needsTriaj.
    public EvroNoNavigationData(AppointmentType appointmentType, int doctorUniqueIdentifier, boolean needsTriaj, int defaultsMask, DefaultConstructorMarker marker) {
        // Only the value 4 in defaultsMask is tested, so other bits change nothing, and marker is
        // ignored. Mask 4 with needsTriaj true gives false, while mask 0 keeps true.
        this(appointmentType, doctorUniqueIdentifier, (defaultsMask & 4) != 0 ? false : needsTriaj);
    }

    @Override
    public int hashCode() {
        // Enum hashCode is the identity hash, so this value is not stable across processes even
        // for equal data. Example with doctor id 7 and needsTriaj true: (h * 31 + 7) * 31 + 1.
        return (((this.appointmentType.hashCode() * 31) + this.doctorUniqueIdentifier) * 31) + (this.needsTriaj ? 1 : 0);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }

        if (!(otherObj instanceof EvroNoNavigationData)) {
            return false;
        }

        EvroNoNavigationData other = (EvroNoNavigationData) otherObj;

        // Reference comparison is enough for enum constants.
        if (this.appointmentType != other.appointmentType) {
            return false;
        } else if (this.doctorUniqueIdentifier != other.doctorUniqueIdentifier) {
            return false;
        } else if (this.needsTriaj != other.needsTriaj) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "EvroNoNavigationData(appointmentType=" + this.appointmentType + ", doctorUniqueIdentifier=" + this.doctorUniqueIdentifier + ", needsTriaj=" + this.needsTriaj + ')';
    }
}
