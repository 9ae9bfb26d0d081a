/*
 * Builds the JSON request that maintains a membership, which here carries a cancellation. The
 * outer request holds an instructionTypeKey and a MembershipMaintenance. That object pairs an
 * action string with a CancelMembership giving the effective date, the reason and the numeric
 * membership id. Callers build the CancelMembership first, wrap it in a MembershipMaintenance,
 * then wrap that in the request. The mask constructors default the action to "update" and the
 * instruction key to 12. Every object argument is null-checked at construction, so the nested
 * equals and hashCode never meet a null.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MaintainMembershipRequest {
    @SerializedName("maintainVitalityMembership")
    public final MembershipMaintenance maintainVitalityMembership;
    @SerializedName("instructionTypeKey")
    public final int instructionTypeKey;

    public MaintainMembershipRequest(MembershipMaintenance maintainVitalityMembership, int instructionTypeKey) {
        Intrinsics.checkNotNullParameter(maintainVitalityMembership, "maintainVitalityMembership");
        this.maintainVitalityMembership = maintainVitalityMembership;
        this.instructionTypeKey = instructionTypeKey;
    }

    // Uses the default value for each argument whose bit is set in mask.
    public MaintainMembershipRequest(MembershipMaintenance membershipMaintenance, int instructionTypeKey, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Only bit 2 takes effect: it replaces instructionTypeKey with 12. The maintenance object
        // always comes from the caller and still goes through the null check.
        this(membershipMaintenance, (mask & 2) != 0 ? 12 : instructionTypeKey);
    }

    public static final class MembershipMaintenance {
        @SerializedName("cancelMembership")
        public final CancelMembership cancelMembership;
        @SerializedName("action")
        public final String action;

        public MembershipMaintenance(CancelMembership cancelMembership, String action) {
            Intrinsics.checkNotNullParameter(cancelMembership, "cancelMembership");
            Intrinsics.checkNotNullParameter(action, "action");
            this.cancelMembership = cancelMembership;
            this.action = action;
        }

        @Override
        public final String toString() {
            return "MaintainVitalityMembership(cancelMembership=" + cancelMembership + ", action=" + action + ')';
        }

        // Uses the default value for each argument whose bit is set in mask.
        public MembershipMaintenance(CancelMembership cancelMembership, String action, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 2 replaces action with "update". With mask 0 the caller's action is kept, and it
            // must then be non-null.
            this(cancelMembership, (mask & 2) != 0 ? "update" : action);
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MembershipMaintenance)) {
                return false;
            }
            MembershipMaintenance membershipMaintenance = (MembershipMaintenance) other;
            if (!Intrinsics.areEqual(cancelMembership, membershipMaintenance.cancelMembership)) {
                return false;
            }
            return Intrinsics.areEqual(action, membershipMaintenance.action);
        }

        @Override
        public final int hashCode() {
            // Combines the cancellation's hash with the action's hash, so two maintenances with
            // the same cancellation but different actions usually hash apart.
            return (cancelMembership.hashCode() * 31) + action.hashCode();
        }

    }

    public static final class CancelMembership {
        @SerializedName("effectiveDate")
        public final String effectiveDate;
        @SerializedName("reason")
        public final String reason;
        /**
         * Serialized under vitalityMembershipId even though the field has a shorter name.
         * Producers and consumers of the JSON see only the annotated key.
         */
        @SerializedName("vitalityMembershipId")
        public final long membershipId;

        public CancelMembership(String effectiveDate, String reason, long membershipId) {
            Intrinsics.checkNotNullParameter(effectiveDate, "effectiveDate");
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.effectiveDate = effectiveDate;
            this.reason = reason;
            this.membershipId = membershipId;
        }

        @Override
        public final int hashCode() {
            // Folds the 64-bit id into an int as Long.hashCode does, by XOR of its high and low
            // halves. Id 5 gives 5, while id 4294967296 (2^32) gives 1.
            return (((effectiveDate.hashCode() * 31) + reason.hashCode()) * 31) + ((int) (membershipId ^ (membershipId >>> 32)));
        }

        @Override
        public final String toString() {
            return "CancelMembership(effectiveDate=" + effectiveDate + ", reason=" + reason + ", vitalityMembershipId=" + membershipId + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CancelMembership)) {
                return false;
            }
            CancelMembership cancelMembership = (CancelMembership) other;
            if (!Intrinsics.areEqual(effectiveDate, cancelMembership.effectiveDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(reason, cancelMembership.reason)) {
                return false;
            }
            return membershipId == cancelMembership.membershipId;
        }
    }
}
