/*
 * Value object pairing an active flag with a next-availability date; equals, hashCode and toString
 * all derive from both fields, so two instances with the same flag and date compare equal.
 */
package app.galmelio;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DoctorRequestChatAvailability {
    public final boolean isActive;
    public final Date nextAvailabilityTime;

    public DoctorRequestChatAvailability(final boolean isActive, final Date nextAvailabilityTime) {
        this.isActive = isActive;
        this.nextAvailabilityTime = nextAvailabilityTime;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("DoctorRequestChatAvailability(isActive=")).append(this.isActive).append(", nextAvailabilityTime=").append(this.nextAvailabilityTime).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns true at once; otherwise the other object must be this type, then the
        // flag and the date are compared in that order, the date by a null-safe check so two null
        // dates match.
        if(this != other) {
            if(other instanceof DoctorRequestChatAvailability) {
                DoctorRequestChatAvailability that = (DoctorRequestChatAvailability)other;
                if(this.isActive != that.isActive) {
                    return false;
                }

                if(!Intrinsics.areEqual(this.nextAvailabilityTime, that.nextAvailabilityTime)) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: active with a null date hashes to 1 * 31 + 0 = 31; inactive with a null date
        // hashes to 0.
        int activeHash = this.isActive ? 1 : 0;

        int result = activeHash * 31;
        Date nextAvailabilityTime = this.nextAvailabilityTime;
        return result + (nextAvailabilityTime != null ? nextAvailabilityTime.hashCode() : 0);
    }
}
