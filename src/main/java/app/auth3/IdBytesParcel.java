package app.auth3;

import app.common.BubblesScreenState;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

import java.util.Objects;

/**
 * Pairs a required string with a required byte array. The array is stored as given, not copied.
 */
public final class IdBytesParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdBytesParcel> CREATOR = new IdBytesParcelCreator();
    public final byte[] payload;
    public final int versionCode;
    public final String value;

    /**
     * versionCode is always 1. A null value or a null payload throws before the object is usable.
     */
    public IdBytesParcel(int i, String value, byte[] payload) {
        this.versionCode = 1;
        Objects.requireNonNull(value, "null reference");
        this.value = value;
        Objects.requireNonNull(payload, "null reference");
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = BubblesScreenState.beginObjectHeader(parcel, 20293);
        BubblesScreenState.writeInt(parcel, 1, this.versionCode);
        BubblesScreenState.writeString(parcel, 2, this.value, false);
        // Field 3 carries the bytes and must match the id the creator reads.
        BubblesScreenState.writeByteArray(parcel, 3, this.payload, false);
        BubblesScreenState.finishObjectHeader(parcel, headerStart);
    }

    public IdBytesParcel(String value, byte[] payload) {
        this(1, value, payload);
    }
}
