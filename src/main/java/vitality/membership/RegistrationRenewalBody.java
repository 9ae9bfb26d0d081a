/*
 * Wraps a MaintainVitalityMembership payload with an instructionTypeKey to form a
 * registration-renewal request body, serialized under maintainVitalityMembership and
 * instructionTypeKey. The payload must be non-null, and equality and hashing use both fields.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationRenewalBody {

    /**
     * The field name differs from both the JSON key and the constructor parameter. Serialization
     * uses the annotated key.
     */
    @SerializedName("maintainVitalityMembership")
    public final MaintainVitalityMembership maintainMembership;
    @SerializedName("instructionTypeKey")
    public final int instructionTypeKey;

    public RegistrationRenewalBody(MaintainVitalityMembership maintainVitalityMembership, int instructionTypeKey) {
        Intrinsics.checkNotNullParameter(maintainVitalityMembership, "maintainVitalityMembership");
        this.maintainMembership = maintainVitalityMembership;
        this.instructionTypeKey = instructionTypeKey;
    }

    @Override
    public final String toString() {
        return "VitalityRegistrationRenewalBody(maintainVitalityMembership=" + maintainMembership + ", instructionTypeKey=" + instructionTypeKey + ')';
    }

    // Uses the default value for each argument whose bit is set in mask.
    public RegistrationRenewalBody(MaintainVitalityMembership maintainMembership, int instructionTypeKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 substitutes 12 for instructionTypeKey, the same default that
        // MaintainMembershipRequest uses. Mask 0 keeps the given key.
        this(maintainMembership, (mask & 2) != 0 ? 12 : instructionTypeKey);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegistrationRenewalBody)) {
            return false;
        }
        RegistrationRenewalBody registrationRenewalBody = (RegistrationRenewalBody) other;
        if (!Intrinsics.areEqual(maintainMembership, registrationRenewalBody.maintainMembership)) {
            return false;
        }
        return instructionTypeKey == registrationRenewalBody.instructionTypeKey;
    }

    @Override
    public final int hashCode() {
        // Returns the payload hash times 31 plus the key. For example, a payload hash of 1 and key
        // 12 give 43.
        return (maintainMembership.hashCode() * 31) + instructionTypeKey;
    }
}
