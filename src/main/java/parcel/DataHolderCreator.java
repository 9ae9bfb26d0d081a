/*
 * Rebuilds a DataHolder from a safe-parcel by reading fields by id: 1 column names, 2 cursor
 * windows, 3 status code, 4 metadata bundle, 1000 version. Any other id is skipped. A field
 * missing from the parcel stays null or 0 and is passed to the constructor that way.
 */
package parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] columns = null;
        CursorWindow[] windows = null;
        Bundle bundle = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id, so an id as
            // large as 1000 still matches its case.
            switch ((char) readInt) {
                case 1:
                    columns = SafeParcelReader.createStringArray(parcel, readInt);
                    break;
                case 2:
                    windows = SafeParcelReader.createTypedArray(parcel, readInt, CursorWindow.CREATOR);
                    break;
                case 3:
                    statusCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading stopped short of or past the end offset from the header, instead of
        // returning a partly read holder.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // DataHolder's public constructor sets version 1, the only version that DataHolder writes.
        DataHolder dataHolder = new DataHolder(columns, windows, statusCode, bundle);
        dataHolder.zad();
        return dataHolder;
    }

    @Override
    public final Object[] newArray(int i) {
        // Gives Parcel a correctly typed, null-filled array when it reads arrays of this type.
        return new DataHolder[i];
    }
}
