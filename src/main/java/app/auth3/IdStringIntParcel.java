/*
 * Carries a string and an int through a Parcel in SafeParcel form: field 1 is the version code,
 * field 2 the string and field 3 the int count. IdStringIntParcelCreator reads the fields back by
 * number and calls the three-argument constructor.
 */
package app.auth3;


import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IdStringIntParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdStringIntParcel> CREATOR = new IdStringIntParcelCreator();
    public final int count;
    public final int versionCode;
    public final String value;

    public IdStringIntParcel(int i, String value, int count) {
        // The version code is always 1. Only value is checked for null, because count is a
        // primitive and takes any int, including zero and negatives.
        this.versionCode = 1;
        Objects.requireNonNull(value, "null reference");
        this.value = value;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields must be written between beginObjectHeader and finishObjectHeader so the size
        // recorded for the object covers them.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeString(parcel, 2, this.value, false);
        SafeParcelWriter.writeInt(parcel, 3, this.count);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public IdStringIntParcel(String value, int count) {
        this(1, value, count);
    }
}
