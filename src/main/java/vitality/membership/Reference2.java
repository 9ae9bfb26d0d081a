/*
 * Describes one dated reference value with its issuer and type, mapped to effectiveFrom,
 * effectiveTo, issuedBy, typeKey and value, and is the element type of PartyRole's references
 * list. The mask constructor supplies defaults for the end date, issuer and type, then delegates
 * to the storing constructor, which rejects null strings before assigning anything. effectiveFrom
 * and technicalId stay mutable after construction.
 */
package vitality.membership;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import com.google.gson.annotations.SerializedName;

public final class Reference2
{

    @SerializedName("effectiveFrom")
    public String effectiveFrom;

    @SerializedName("effectiveTo")
    public final String effectiveTo;

    @SerializedName("issuedBy")
    public final long issuedBy;

    @SerializedName("typeKey")
    public final int typeKey;

    @SerializedName("value")
    public String technicalId;

    // Each bit set in mask replaces the matching argument with its default value
    public Reference2(String effectiveFrom, String effectiveTo, long issuedBy, int typeKey, String technicalId, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Bit 2 defaults effectiveTo to a fixed date string, bit 4 sets issuedBy to 490000050, and
        // bit 8 sets typeKey to 16. effectiveFrom and technicalId have no default, so even mask 14
        // needs both to be non-null.
        this(effectiveFrom, (mask & 2) != 0 ? "9999-12-31" : effectiveTo, (mask & 4) != 0 ? 490000050 : issuedBy, (mask & 8) != 0 ? 16 : typeKey, technicalId);
    }

    public Reference2(String effectiveFrom, String effectiveTo, long issuedBy, int typeKey, String technicalId)
    {
        // All three checks run before any field is set, so a null string throws an exception
        // naming that parameter and no object is produced. issuedBy and typeKey are primitives and
        // need no check.
        Intrinsics.checkNotNullParameter(effectiveFrom, "effectiveFrom");
        Intrinsics.checkNotNullParameter(effectiveTo, "effectiveTo");
        Intrinsics.checkNotNullParameter(technicalId, "technicalId");
        this.effectiveFrom = effectiveFrom;
        this.effectiveTo = effectiveTo;
        this.issuedBy = issuedBy;
        this.typeKey = typeKey;
        this.technicalId = technicalId;
    }

    @Override
    public int hashCode()
    {
        int i = StringBuilders.addHash(effectiveTo, effectiveFrom.hashCode() * 31, 31);
        // Takes effectiveFrom, mixes in effectiveTo via StringBuilders.addHash, and adds issuedBy
        // folded by XOR of its halves. The result is multiplied by 31, typeKey is added, the total
        // is multiplied by 31 again, and technicalId's hash is added last.
        return technicalId.hashCode() + ((((int)(issuedBy ^ (issuedBy >>> 32)) + i) * 31 + typeKey) * 31);
    }

    @Override
    public String toString()
    {
        // The printed label is Reference, not the class name Reference2.
        StringBuilder builder = StringBuilders.of("Reference(effectiveFrom=");
        builder.append(effectiveFrom);
        builder.append(", effectiveTo=");
        builder.append(effectiveTo);
        builder.append(", issuedBy=");
        builder.append(issuedBy);
        builder.append(", typeKey=");
        builder.append(typeKey);
        builder.append(", technicalId=");
        return ViewUtils.appendChar(builder, technicalId, ')');
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (!(obj instanceof Reference2))
        {
            return false;
        }
        else
        {
            Reference2 reference = (Reference2) obj;
            if (!Intrinsics.areEqual(effectiveFrom, reference.effectiveFrom))
            {
                return false;
            }
            if (!Intrinsics.areEqual(effectiveTo, reference.effectiveTo))
            {
                return false;
            }
            if (issuedBy != reference.issuedBy)
            {
                return false;
            }
            if (typeKey != reference.typeKey)
            {
                return false;
            }
            if (!Intrinsics.areEqual(technicalId, reference.technicalId))
            {
                return false;
            }
        }
        return true;
    }
}
