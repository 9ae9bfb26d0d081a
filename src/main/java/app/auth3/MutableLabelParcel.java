package app.auth3;

import app.common.BubblesScreenState;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;

/**
 * Unlike the other parcels here, label is mutable and may be null. The no-arg constructor leaves
 * it null.
 */
public final class MutableLabelParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MutableLabelParcel> CREATOR = new MutableLabelParcelCreator();
    public String label;
    public final int versionCode;

    public MutableLabelParcel() {
        this.versionCode = 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = BubblesScreenState.beginObjectHeader(parcel, 20293);
        BubblesScreenState.writeInt(parcel, 1, this.versionCode);
        BubblesScreenState.writeString(parcel, 2, this.label, false);
        BubblesScreenState.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Keeps the given versionCode instead of fixing it at 1.
     */
    public MutableLabelParcel(int versionCode, String label) {
        this.versionCode = versionCode;
        this.label = label;
    }

    /**
     * Returns this so calls can be chained.
     */
    public final MutableLabelParcel setLabel(String label) {
        this.label = label;
        return this;
    }
}
