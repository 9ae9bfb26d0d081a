/*
 * Parcelable holding a version code, two ints and an array of Scope objects, written as SafeParcel
 * fields 1 to 4 and read back by ScopeRequestCreator.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ScopeRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ScopeRequest> CREATOR = new ScopeRequestCreator();
    public final int versionCode;
    @Deprecated
    private final Scope[] scopes;
    private final int mode;
    private final int style;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int n0 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        SafeParcelWriter.writeInt(parcel, 2, this.mode);
        SafeParcelWriter.writeInt(parcel, 3, this.style);
        // The scope array is written last, as field 4, and the creator matches by id, not by
        // position.
        SafeParcelWriter.writeTypedArray(parcel, 4, this.scopes, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, n0);
    }

    /**
     * The arguments follow the field ids: version 1, mode 2, style 3, scopes 4.
     */
    public ScopeRequest(int i, int i2, int i3, Scope[] scopeArr) {
        this.versionCode = i;
        this.mode = i2;
        this.style = i3;
        this.scopes = scopeArr;
    }
}
