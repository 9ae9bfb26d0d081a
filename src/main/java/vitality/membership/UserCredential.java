/*
 * Holds a login credential for a party role: the carrier party id, an expiry string, the name of
 * the validation system, and the credential value under the key value. The mask constructor can
 * default the first three arguments, and the storing constructor rejects null strings before
 * setting any field. technicalId is the only mutable field.
 */
package vitality.membership;

import app.common.StringBuilders;
import app.parcel.ViewUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;


import com.google.gson.annotations.SerializedName;

public final class UserCredential
{

    @SerializedName("carrierPartyId")
    public final long carrierPartyId;

    @SerializedName("validUntil")
    public final String validUntil;

    @SerializedName("validationSystem")
    public final String validationSystem;

    /**
     * This field is part of hashCode, so reassigning it changes the hash of this object and of any
     * PartyRole that holds it.
     */
    @SerializedName("value")
    public String technicalId;

    // Each bit set in mask replaces the matching argument with its default value
    public UserCredential(long carrierPartyId, String validUntil, String validationSystem, String technicalId, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Bit 1 sets carrierPartyId to 490000050, bit 2 sets validUntil to a fixed date string,
        // and bit 4 sets validationSystem to a fixed system name. technicalId has no default, so
        // mask 7 with a null technicalId still fails the null check.
        this((mask & 1) != 0 ? 490000050 : carrierPartyId, (mask & 2) != 0 ? "9999-02-04" : validUntil, (mask & 4) != 0 ? "VG_IDENTITY_SERVER" : validationSystem, technicalId);
    }

    /**
     * All three checks run before any assignment, so a null string throws an exception naming that
     * parameter and no object is produced. carrierPartyId is a primitive and is not checked.
     */
    public UserCredential(long carrierPartyId, String validUntil, String validationSystem, String technicalId)
    {
        Intrinsics.checkNotNullParameter(validUntil, "validUntil");
        Intrinsics.checkNotNullParameter(validationSystem, "validationSystem");
        Intrinsics.checkNotNullParameter(technicalId, "technicalId");
        this.carrierPartyId = carrierPartyId;
        this.validUntil = validUntil;
        this.validationSystem = validationSystem;
        this.technicalId = technicalId;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = StringBuilders.of("UserCredential(carrierPartyId=");
        builder.append(carrierPartyId);
        builder.append(", validUntil=");
        builder.append(validUntil);
        builder.append(", validationSystem=");
        builder.append(validationSystem);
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
        else if (!(obj instanceof UserCredential))
        {
            return false;
        }
        else
        {
            UserCredential credential = (UserCredential) obj;
            if (carrierPartyId != credential.carrierPartyId)
            {
                return false;
            }
            if (!Intrinsics.areEqual(validUntil, credential.validUntil))
            {
                return false;
            }
            if (!Intrinsics.areEqual(validationSystem, credential.validationSystem))
            {
                return false;
            }
            if (!Intrinsics.areEqual(technicalId, credential.technicalId))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds carrierPartyId to 32 bits by XOR of its halves and multiplies by 31. It then mixes
        // in validUntil and validationSystem through StringBuilders.addHash with multiplier 31,
        // and adds technicalId's hash last.
        return technicalId.hashCode() + StringBuilders.addHash(validationSystem, StringBuilders.addHash(validUntil, ((int)(carrierPartyId ^ (carrierPartyId >>> 32)) * 31), 31), 31);
    }
}
