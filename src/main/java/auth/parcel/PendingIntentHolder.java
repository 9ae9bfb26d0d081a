/*
 * Wraps a single non-null PendingIntent as a SafeParcel under field id 1, and
 * PendingIntentHolderCreator reads it back. Equality and hashing depend only on that intent.
 */
package auth.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;


import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import api.client.ObjectUtils;

import java.util.Arrays;
import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class PendingIntentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new PendingIntentHolderCreator();
    private final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        // Throws NullPointerException with the message "null reference"; the creator passes its
        // value straight in, so a parcel lacking field 1 fails here.
        Objects.requireNonNull(pendingIntent, "null reference");
        this.pendingIntent = pendingIntent;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PendingIntentHolder)) {
            return false;
        } else {
            PendingIntentHolder other = (PendingIntentHolder)object;
            return ObjectUtils.equal(pendingIntent, other.pendingIntent);
        }
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, so the result depends only on the intent, the same single
        // field that equals compares.
        return Arrays.hashCode(new Object[]{pendingIntent});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The false writeNull flag has no effect here, since the constructor forbids a null
        // intent.
        SafeParcelWriter.writeParcelable(parcel, 1, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
