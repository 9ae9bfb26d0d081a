/*
 * Carries one required string through a Parcel in SafeParcel form, with the version code as field
 * 1 and the string as field 2. NameParcelCreator reads the fields back and calls the two-argument
 * constructor.
 */
package app.auth3;


import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NameParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NameParcel> CREATOR = new NameParcelCreator();
    public final int versionCode;
    public final String value;

    public NameParcel(int i, String value) {
        // The version code is always 1. A null value throws a NullPointerException with the
        // message "null reference".
        this.versionCode = 1;
        Objects.requireNonNull(value, "null reference");
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Both fields must be written between the begin and finish calls so the recorded object
        // size covers them.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public NameParcel(String value) {
        this(1, value);
    }
}
