/*
 * Rebuilds a FavaDiagnosticsEntity from a SafeParcel-encoded Parcel. It reads header-tagged fields
 * in a loop and passes the collected values to the entity's constructor, while newArray supplies
 * typed arrays for the Parcelable machinery.
 */
package app.diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class FavaDiagnosticsEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of the object's data, and the loop below
        // reads only up to that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int thirdInt = 0;
        int firstInt = 0;
        String text = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the SafeParcel field
            // id, so ids 1 and 3 are read as ints and id 2 as a string.
            char c = (char) header;
            if (c == 1) {
                firstInt = SafeParcelReader.readInt(parcel, header);
            } else if (c == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (c != 3) {
                // Unknown ids are skipped, so a parcel with extra fields still parses, and fields
                // that are absent keep their defaults of 0 or null.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdInt = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FavaDiagnosticsEntity(firstInt, text, thirdInt);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FavaDiagnosticsEntity[i];
    }
}
