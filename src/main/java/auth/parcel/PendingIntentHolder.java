package auth.parcel;

import base.parcel.AbstractSafeParcelable;

import app.common.BubblesScreenState;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import api.client.ObjectUtils;

import java.util.Arrays;
import java.util.Objects;

public class PendingIntentHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentHolder> CREATOR = new PendingIntentHolderCreator();
    private final PendingIntent pendingIntent;

    /**
     * A null PendingIntent throws here, so a parcel that PendingIntentHolderCreator reads without
     * field 1 fails at construction instead of giving an empty holder.
     */
    public PendingIntentHolder(PendingIntent pendingIntent) {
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
        // This is the hash of a one-element array, 31 + pendingIntent.hashCode(). It agrees with
        // equals, which compares only this field.
        return Arrays.hashCode(new Object[]{pendingIntent});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = BubblesScreenState.beginObjectHeader(parcel, 20293);
        BubblesScreenState.writeParcelable(parcel, 1, getPendingIntent(), flags, false);
        BubblesScreenState.finishObjectHeader(parcel, header);
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }
}
