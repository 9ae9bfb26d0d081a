/*
 * Rebuilds a BitmapTeleporter from a safe-parcel. It reads fields by id until the object's end
 * offset: 1 is the version, 2 the file descriptor, 3 the type. It then checks that reading stopped
 * exactly at that offset. Fields absent from the parcel stay 0 or null.
 */
package parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        ParcelFileDescriptor parcelFileDescriptor = null;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which are the field id. The full
            // header is still passed on so the reader can find the field's size.
            char c = (char) readInt;
            if (c == 1) {
                versionCode = SafeParcelReader.readInt(parcel, readInt);
            } else if (c == 2) {
                parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, readInt, ParcelFileDescriptor.CREATOR);
            } else if (c != 3) {
                // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
                // can still be read.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                type = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BitmapTeleporter(versionCode, parcelFileDescriptor, type);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BitmapTeleporter[i];
    }
}
