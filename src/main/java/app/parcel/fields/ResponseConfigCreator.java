package app.parcel.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ResponseConfigCreator implements Parcelable.Creator {
    @Override

    public final Object createFromParcel(final Parcel parcel) {
        ArrayList list = null;
        String s = null;
        int n = 0;
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char)header) {
                case '\u0001': {
                    n = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0002': {
                    list = SafeParcelReader.createTypedList(parcel, header, FieldMapEntry.CREATOR);
                    continue;
                }
                case '\u0003': {
                    s = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResponseConfig(n, (ArrayList<FieldMapEntry>)list, s);
    }

    @Override

    public final Object[] newArray(final int n) {
        return new ResponseConfig[n];
    }
}
