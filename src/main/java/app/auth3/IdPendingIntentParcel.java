/*
 * Carries a string and a PendingIntent through a Parcel in SafeParcel form: field 1 is the version
 * code, field 2 the string and field 3 the PendingIntent. IdPendingIntentParcelCreator reads the
 * same numbers back and builds the object with the three-argument constructor.
 */
package app.auth3;


import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IdPendingIntentParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdPendingIntentParcel> CREATOR = new IdPendingIntentParcelCreator();
    public final PendingIntent pendingIntent;
    public final int versionCode;
    public final String value;

    public IdPendingIntentParcel(int i, String value, PendingIntent pendingIntent) {
        // The version code is always 1. value and pendingIntent must both be non-null, or
        // requireNonNull throws a NullPointerException with the message "null reference".
        this.versionCode = 1;
        Objects.requireNonNull(value, "null reference");
        this.value = value;
        Objects.requireNonNull(pendingIntent, "null reference");
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The start position lets finishObjectHeader write the object's size once all fields are
        // written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        // The caller's flags are passed on, so the PendingIntent is flattened under the same write
        // flags as this object.
        SafeParcelWriter.writeParcelable(parcel, 3, this.pendingIntent, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public IdPendingIntentParcel(String value, PendingIntent pendingIntent) {
        this(1, value, pendingIntent);
    }
}
