/*
 * Rebuilds a Play services Scope from a safe-parcel. It reads the object header to learn where the
 * object ends, walks field headers until that position, keeps the scope URI from field 2 and skips
 * ids it does not know.
 */
package common.api.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the parcel position just past this object; both the loop bound and the final end
        // check depend on it.
        int end = SafeParcelReader.validateObjectHeader(parcel);

        int version = 0;
        String scopeUri = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (header & '\uffff') {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopeUri = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using the size in their header, so a parcel carrying
                    // extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Throws if reading stopped anywhere other than the announced end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Scope's public constructor sets version 1, the only version that Scope writes.
        return new Scope(scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
