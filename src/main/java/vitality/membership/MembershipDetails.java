/*
 * Immutable Gson-mapped value for one membership. The constructor sets its five string fields
 * once. Equality, hashing and the text form all cover the same five fields, so two instances read
 * from identical JSON compare equal and hash alike.
 */
package vitality.membership;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Wire form of a member's vitality membership: its ids, its status code ("2" and "3" need a
 * renewal check against effectiveTo, a yyyy-MM-dd date) and whether the terms are signed ("1").
 */
public final class MembershipDetails
{
    @SerializedName("membership_id")
    public final String membershipId;

    @SerializedName("party_id")
    public final String partyId;

    @SerializedName("status")
    public final String status;

    @SerializedName("effective_to")
    public final String effectiveTo;

    @SerializedName("signed")
    public final String signed;

    public MembershipDetails(String membershipId, String partyId, String status, String effectiveTo, String signed)
    {
        this.membershipId = membershipId;
        this.partyId = partyId;
        this.status = status;
        this.effectiveTo = effectiveTo;
        this.signed = signed;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // instanceof rejects both null and any other type before the cast below.
        if (!(obj instanceof MembershipDetails))
        {
            return false;
        }
        MembershipDetails other = (MembershipDetails) obj;
        // Objects.equals treats two nulls as equal. So two records that both lack effective_to
        // still match when the other four fields agree.
        return Objects.equals(membershipId, other.membershipId) && Objects.equals(partyId, other.partyId)
                && Objects.equals(status, other.status) && Objects.equals(effectiveTo, other.effectiveTo)
                && Objects.equals(signed, other.signed);
    }

    @Override
    public int hashCode()
    {
        // Objects.hash over the same fields that equals compares keeps equal records giving equal
        // hash codes.
        return Objects.hash(membershipId, partyId, status, effectiveTo, signed);
    }

    @Override
    public String toString()
    {
        return "MembershipDetails(membershipId=" + membershipId + ", partyId=" + partyId + ", status=" + status
                + ", effectiveTo=" + effectiveTo + ", signed=" + signed + ')';
    }
}
