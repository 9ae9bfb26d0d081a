/*
 * Reads a ScopeRequest back from its SafeParcel form, field by field, up to the end position in
 * the object header.
 */
package api.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ScopeRequest[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        Scope[] scopeArr = null;
        int i = 0;
        int i2 = 0;
        int i3 = 0;
        while (parcel.dataPosition() < v) {
            int r = parcel.readInt();
            // The field id is the low 16 bits of the header int; ids 1 to 3 are ints, 4 is the
            // Scope array, and any other id is skipped.
            char c = (char) r;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, r);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, r);
                    } else {
                        scopeArr = SafeParcelReader.createTypedArray(parcel, r, Scope.CREATOR);
                    }
                } else {
                    i3 = SafeParcelReader.readInt(parcel, r);
                }
            } else {
                i2 = SafeParcelReader.readInt(parcel, r);
            }
        }
        // Throws if reading did not stop exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, v);
        // An absent field 4 leaves the scopes null, not an empty array, and absent ints are 0.
        return new ScopeRequest(i, i2, i3, scopeArr);
    }
}
