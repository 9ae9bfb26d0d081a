/*
 * Rebuilds a ResolveAccountResponse from a parcel by reading fields by id until the end position
 * in the object header, then checking that reading stopped exactly there.
 */
package api.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.ConnectionResult;

public final class ResolveAccountResponseCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ResolveAccountResponse[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.validateObjectHeader(parcel);
        IBinder iBinder = null;
        ConnectionResult connectionResult = null;
        boolean z = false;
        boolean z2 = false;
        int i = 0;
        while (parcel.dataPosition() < v) {
            int r = parcel.readInt();
            // The low 16 bits of the header int are the field id; ids 1 to 5 map to the version,
            // binder, ConnectionResult and the two flags, in writeToParcel's order.
            char c = (char) r;
            if (c == 1) {
                i = SafeParcelReader.readInt(parcel, r);
            } else if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        if (c != 5) {
                            // Unknown ids are skipped by their length, so extra fields do not
                            // break the read.
                            SafeParcelReader.skipUnknownField(parcel, r);
                        } else {
                            z2 = SafeParcelReader.readBoolean(parcel, r);
                        }
                    } else {
                        z = SafeParcelReader.readBoolean(parcel, r);
                    }
                } else {
                    connectionResult = SafeParcelReader.createParcelable(parcel, r, ConnectionResult.CREATOR);
                }
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, r);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, v);
        // Fields absent from the parcel stay null, false or 0, so a response can carry a null
        // ConnectionResult.
        return new ResolveAccountResponse(i, iBinder, connectionResult, z, z2);
    }
}
