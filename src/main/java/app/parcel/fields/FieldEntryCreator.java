package app.parcel.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.FastJsonResponse;

public final class FieldEntryCreator implements Parcelable.Creator {
    @Override

    public final Object createFromParcel(final Parcel parcel) {
        FastJsonResponse.Field<?, ?> field = null;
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
                    s = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0003': {
                    field = (FastJsonResponse.Field<?, ?>) SafeParcelReader.createParcelable(parcel, header, FastJsonResponse.Field.CREATOR);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FieldEntry(n, s, field);
    }

    @Override

    public final Object[] newArray(final int i) {
        return new FieldEntry[i];
    }
}
