/*
 * Carries a string and a byte array through a Parcel in SafeParcel form: field 1 is the version
 * code, field 2 the string and field 3 the bytes. IdBytesParcelCreator reads the same field
 * numbers back and calls the three-argument constructor.
 */
package app.auth3;


import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IdBytesParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdBytesParcel> CREATOR = new IdBytesParcelCreator();
    public final byte[] payload;
    public final int versionCode;
    public final String value;

    public IdBytesParcel(int i, String value, byte[] payload) {
        // The version code is always 1. Both value and payload must be non-null, or requireNonNull
        // throws a NullPointerException whose message is "null reference".
        this.versionCode = 1;
        Objects.requireNonNull(value, "null reference");
        this.value = value;
        Objects.requireNonNull(payload, "null reference");
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // finishObjectHeader needs this start position to write the object's total size, so every
        // field write must sit between the two calls.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.payload, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public IdBytesParcel(String value, byte[] payload) {
        this(1, value, payload);
    }
}
