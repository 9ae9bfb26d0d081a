/*
 * Carries a mutable, possibly null label through a Parcel in SafeParcel form, with the version
 * code as field 1 and the label as field 2. Unlike the other parcels here, the label can change
 * after construction through setLabel.
 */
package app.auth3;


import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.auth.zzbx;

public final class MutableLabelParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<MutableLabelParcel> CREATOR = new zzbx();
    public String label;
    public final int versionCode;

    /**
     * Sets the version code to 1 and leaves label null until setLabel is called.
     */
    public MutableLabelParcel() {
        this.versionCode = 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // With writeNull false, a null label is left out of the parcel instead of being written as
        // an empty field.
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    /**
     * Takes the version code as given instead of fixing it at 1, and accepts a null label.
     */
    public MutableLabelParcel(int versionCode, String label) {
        this.versionCode = versionCode;
        this.label = label;
    }

    /**
     * Returns this, so calls can be chained, for example new MutableLabelParcel().setLabel(text).
     */
    public final MutableLabelParcel setLabel(String label) {
        this.label = label;
        return this;
    }
}
