/*
 * Holds a read-only description of a party role: its validity period, insurer code and party id,
 * plus the role's type as code, key and name, each mapped to the matching JSON key. Every field is
 * final and is set once by the single constructor, with no defaults and no null checks. equals and
 * hashCode compare and mix all seven fields in declaration order.
 */
package vitality.membership;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PartyRoleOut
{

    @SerializedName("effectiveFrom")
    public final String effectiveFrom;

    @SerializedName("effectiveTo")
    public final String effectiveTo;

    @SerializedName("insurerCode")
    public final String insurerCode;

    @SerializedName("partyId")
    public final long partyId;

    @SerializedName("typeCode")
    public final String typeCode;

    @SerializedName("typeKey")
    public final int typeKey;

    @SerializedName("typeName")
    public final String typeName;

    public PartyRoleOut(String effectiveFrom, String effectiveTo, String insurerCode, long partyId, String typeCode, int typeKey, String typeName)
    {
        this.effectiveFrom = effectiveFrom;
        this.effectiveTo = effectiveTo;
        this.insurerCode = insurerCode;
        this.partyId = partyId;
        this.typeCode = typeCode;
        this.typeKey = typeKey;
        this.typeName = typeName;
    }

    @Override
    public int hashCode()
    {
        // Seeds the hash with effectiveFrom's hash times 31, then folds in effectiveTo through
        // StringBuilders.addHash with multiplier 31. effectiveFrom is dereferenced directly, so a
        // null value there throws.
        int i = StringBuilders.addHash(effectiveTo, effectiveFrom.hashCode() * 31, 31);
        // Continues the chain in field order. It mixes in insurerCode, then adds partyId folded
        // from 64 to 32 bits by XOR of its halves, then mixes in typeCode. typeKey is added before
        // a final multiplication by 31, and typeName's hash is added last, so typeName must be
        // non-null.
        return typeName.hashCode() + ((StringBuilders.addHash(typeCode, (StringBuilders.addHash(insurerCode, i, 31) + (int) (partyId ^ (partyId >>> 32))) * 31, 31) + typeKey) * 31);
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("PartyRoleOut(effectiveFrom=");
        builder.append(effectiveFrom);
        builder.append(", effectiveTo=");
        builder.append(effectiveTo);
        builder.append(", insurerCode=");
        builder.append(insurerCode);
        builder.append(", partyId=");
        builder.append(partyId);
        builder.append(", typeCode=");
        builder.append(typeCode);
        builder.append(", typeKey=");
        builder.append(typeKey);
        builder.append(", typeName=");
        return ViewUtils.appendChar(builder, typeName, ')');
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof PartyRoleOut))
        {
            return false;
        }
        else
        {
            PartyRoleOut roleOut = (PartyRoleOut) obj;
            if (!Intrinsics.areEqual(effectiveFrom, roleOut.effectiveFrom))
            {
                return false;
            }
            if (!Intrinsics.areEqual(effectiveTo, roleOut.effectiveTo))
            {
                return false;
            }
            if (!Intrinsics.areEqual(insurerCode, roleOut.insurerCode))
            {
                return false;
            }
            // partyId and typeKey are primitives, so they are compared by value rather than
            // through Intrinsics.areEqual.
            if (partyId != roleOut.partyId)
            {
                return false;
            }
            if (!Intrinsics.areEqual(typeCode, roleOut.typeCode))
            {
                return false;
            }
            if (typeKey != roleOut.typeKey)
            {
                return false;
            }
            if (!Intrinsics.areEqual(typeName, roleOut.typeName))
            {
                return false;
            }
        }
        return true;
    }
}
