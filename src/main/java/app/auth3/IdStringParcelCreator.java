/*
 * Rebuilds an IdStringParcel from SafeParcel data, reading field headers until the object's end
 * and keeping fields 1 and 2.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field number.
            char fieldId = (char) header;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else {
                // Any field other than 1 or 2 is skipped, so extra fields do not stop the read.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the end given by the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 was absent, value is null and the constructor throws.
        return new IdStringParcel(versionCode, value);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdStringParcel[i];
    }
}
