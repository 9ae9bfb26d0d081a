/*
 * Describes one typed reference value for a membership: a type key, a flag for whether the value
 * is unique, and the value string under the JSON key value. Only technicalId is mutable, so the
 * value can be replaced after construction while the type key and flag stay fixed. The mask
 * constructor supplies defaults for the first two arguments and delegates to the storing
 * constructor.
 */
package vitality.membership;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MembershipReference
{

    @SerializedName("typeKey")
    public final int typeKey;

    @SerializedName("uniqueIdentifier")
    public final boolean uniqueIdentifier;

    /**
     * Reassigning this after the object has been placed in a hash-based collection changes its
     * hashCode, so the entry can no longer be found there.
     */
    @SerializedName("value")
    public String technicalId;

    // Each bit set in mask replaces the matching argument with its default value
    public MembershipReference(int typeKey, boolean uniqueIdentifier, String technicalId, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Bit 1 sets typeKey to 4 and bit 2 sets uniqueIdentifier to true. technicalId is never
        // defaulted, so mask 3 yields (4, true, technicalId).
        this((mask & 1) != 0 ? 4 : typeKey, (mask & 2) != 0 ? true : uniqueIdentifier, technicalId);
    }

    public MembershipReference(int typeKey, boolean uniqueIdentifier, String technicalId)
    {
        this.typeKey = typeKey;
        this.uniqueIdentifier = uniqueIdentifier;
        this.technicalId = technicalId;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("MembershipReference(typeKey=");
        builder.append(typeKey);
        builder.append(", uniqueIdentifier=");
        builder.append(uniqueIdentifier);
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
        else if (!(obj instanceof MembershipReference))
        {
            return false;
        }
        else
        {
            MembershipReference reference = (MembershipReference) obj;
            if (typeKey != reference.typeKey)
            {
                return false;
            }
            if (uniqueIdentifier != reference.uniqueIdentifier)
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

    @Override
    public int hashCode()
    {
        // For example, typeKey 4 with uniqueIdentifier true gives (4*31 + 1)*31 = 3875, and
        // technicalId's hash is then added. A null technicalId throws here, although equals
        // accepts it.
        int i = ((typeKey * 31) + (uniqueIdentifier ? 1 : 0)) * 31;
        return technicalId.hashCode() + i;
    }
}
