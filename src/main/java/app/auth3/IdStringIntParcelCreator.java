/*
 * Rebuilds an IdStringIntParcel from SafeParcel data, reading field headers until the object's end
 * and dispatching on the low 16 bits of each header.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdStringIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        // count stays 0 when field 3 is absent; the parcel gives no way to tell that apart from a
        // written 0.
        int count = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // Field numbers other than 1, 2 or 3 are skipped.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                count = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the recorded end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // A missing field 2 leaves value null, and the constructor then throws a
        // NullPointerException.
        return new IdStringIntParcel(versionCode, value, count);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdStringIntParcel[i];
    }
}
