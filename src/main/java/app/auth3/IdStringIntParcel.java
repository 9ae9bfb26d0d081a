package app.auth3;

import app.common.BubblesScreenState;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

import java.util.Objects;

/**
 * Like IdStringParcel, with an extra int count under field 3.
 */
public final class IdStringIntParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdStringIntParcel> CREATOR = new IdStringIntParcelCreator();
    public final int count;
    public final int versionCode;
    public final String value;

    /**
     * versionCode is always 1, whatever the first argument. value must be non-null, and count may
     * be any int, including 0.
     */
    public IdStringIntParcel(int i, String value, int count) {
        this.versionCode = 1;
        Objects.requireNonNull(value, "null reference");
        this.value = value;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = BubblesScreenState.beginObjectHeader(parcel, 20293);
        BubblesScreenState.writeInt(parcel, 1, this.versionCode);
        BubblesScreenState.writeString(parcel, 2, this.value, false);
        // Field 3 must match the id the creator reads for count.
        BubblesScreenState.writeInt(parcel, 3, this.count);
        BubblesScreenState.finishObjectHeader(parcel, headerStart);
    }

    public IdStringIntParcel(String value, int count) {
        this(1, value, count);
    }
}
