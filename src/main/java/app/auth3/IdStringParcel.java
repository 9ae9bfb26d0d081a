/*
 * Carries one string through a Parcel in SafeParcel form, with the version code as field 1 and the
 * string as field 2. IdStringParcelCreator reads these back and calls the two-argument
 * constructor.
 */
package app.auth3;


import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IdStringParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdStringParcel> CREATOR = new IdStringParcelCreator();
    public final int versionCode;
    public final String value;

    public IdStringParcel(int i, String value) {
        // The version code is always 1. A null value makes requireNonNull throw a
        // NullPointerException with the message "null reference".
        this.versionCode = 1;
        Objects.requireNonNull(value, "null reference");
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position lets finishObjectHeader record the object's size after both
        // fields are written.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public IdStringParcel(String value) {
        this(1, value);
    }
}
