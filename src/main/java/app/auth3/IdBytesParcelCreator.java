/*
 * Rebuilds an IdBytesParcel from SafeParcel data by reading one field header at a time until the
 * object's end and dispatching on the field number.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IdBytesParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        int versionCode = 0;
        byte[] payload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field number.
            char fieldId = (char) header;
            if (fieldId == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == 2) {
                value = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                // Field numbers other than 1, 2 and 3 are skipped, so a parcel with extra fields
                // still reads.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                payload = SafeParcelReader.createByteArray(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the end the object header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 2 or 3 was absent, its local is still null and the constructor throws a
        // NullPointerException.
        return new IdBytesParcel(versionCode, value, payload);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IdBytesParcel[i];
    }
}
