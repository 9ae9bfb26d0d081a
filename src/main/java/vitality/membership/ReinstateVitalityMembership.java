/*
 * Carries the data for reinstating a membership, nested inside MaintainVitalityMembership: an
 * effective date string, the membership id and a reason, under effectiveDate, vitalityMembershipId
 * and reason. All fields are final. The mask constructor can default only the reason before
 * delegating to the storing constructor.
 */
package vitality.membership;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ReinstateVitalityMembership
{

    @SerializedName("effectiveDate")
    public final String effectiveDate;

    @SerializedName("vitalityMembershipId")
    public final long vitalityMembershipId;

    @SerializedName("reason")
    public final String reason;

    // Each bit set in mask replaces the matching argument with its default value
    public ReinstateVitalityMembership(String effectiveDate, long vitalityMembershipId, String reason, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Bit 4 stands for the third argument, so mask 4 replaces reason with the literal
        // "reason". effectiveDate and the id are always taken as given.
        this(effectiveDate, vitalityMembershipId, (mask & 4) != 0 ? "reason" : reason);
    }

    public ReinstateVitalityMembership(String effectiveDate, long vitalityMembershipId, String reason)
    {
        this.effectiveDate = effectiveDate;
        this.vitalityMembershipId = vitalityMembershipId;
        this.reason = reason;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("ReinstateVitalityMembership(effectiveDate=");
        builder.append(effectiveDate);
        builder.append(", vitalityMembershipId=");
        builder.append(vitalityMembershipId);
        builder.append(", reason=");
        return ViewUtils.appendChar(builder, reason, ')');
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof ReinstateVitalityMembership))
        {
            return false;
        }
        else
        {
            ReinstateVitalityMembership vitalityMembership = (ReinstateVitalityMembership) obj;
            if (!Intrinsics.areEqual(effectiveDate, vitalityMembership.effectiveDate))
            {
                return false;
            }
            if (vitalityMembershipId != vitalityMembership.vitalityMembershipId)
            {
                return false;
            }
            if (!Intrinsics.areEqual(reason, vitalityMembership.reason))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Computes reasonHash + 31*(foldedId + 31*effectiveDateHash), where the id's two 32-bit
        // halves are XORed; for example, id 9 folds to 9. A null effectiveDate or reason throws
        // here, although equals accepts them.
        return reason.hashCode() + (((int) (vitalityMembershipId ^ (vitalityMembershipId >>> 32)) + (effectiveDate.hashCode() * 31)) * 31);
    }
}
