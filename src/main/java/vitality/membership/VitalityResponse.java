package vitality.membership;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the membership enrolment and renewal calls: the member's party roles and membership,
 * or, on failure, the errors with their codes.
 */
public final class VitalityResponse {

    @SerializedName("errors")
    public final List<Error> errors;
    @SerializedName("partyRoles")
    public final List<PartyRoleOut> partyRoles;
    @SerializedName("vitalityMembership")
    public final Membership membership;

    public VitalityResponse(List<Error> errors, List<PartyRoleOut> partyRoles, Membership membership) {
        this.errors = errors;
        this.partyRoles = partyRoles;
        this.membership = membership;
    }

    @Override
    public String toString() {
        return "VitalityResponse(errors=" + errors + ", partyRoles=" + partyRoles + ", vitalityMembership=" + membership + ')';
    }
}
