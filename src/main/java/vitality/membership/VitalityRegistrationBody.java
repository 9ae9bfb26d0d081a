package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Enrolment instruction for a new member: the membership to activate, sent as
 * "activateVitalityMembership" as the reset-and-renew body sends its own.
 */
public final class VitalityRegistrationBody {

    @SerializedName("activateVitalityMembership")
    public final ActivateMembership activateMembership;
    @SerializedName("instructionTypeKey")
    public final int instructionTypeKey;

    public VitalityRegistrationBody(ActivateMembership activateMembership, int instructionTypeKey) {
        Intrinsics.checkNotNullParameter(activateMembership, "activateMembership");
        this.activateMembership = activateMembership;
        this.instructionTypeKey = instructionTypeKey;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public VitalityRegistrationBody(ActivateMembership activateMembership, int instructionTypeKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 gives the activation instruction 10, as in ResetRenewSubscriptionBody.
        this(activateMembership, (mask & 2) != 0 ? 10 : instructionTypeKey);
    }

    @Override
    public final String toString() {
        return "VitalityRegistrationBody(activateVitalityMembership=" + activateMembership + ", instructionTypeKey=" + instructionTypeKey + ')';
    }
}
