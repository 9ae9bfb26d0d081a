package app.parcel.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.FastJsonResponse;

import com.google.android.gms.common.server.converter.zaa;

@SuppressWarnings("all")
public final class FieldCreator implements Parcelable.Creator {
    @Override

    public final Object createFromParcel(final Parcel parcel) {
        zaa converterConfig = null;
        int n1 = 0;
        boolean flag = false;
        int n = 0;
        boolean flag2 = false;
        int n2 = 0;
        int n3 = 0;
        String s = null;
        String s2 = null;
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            switch ((char) header) {
                case '\u0001': {
                    n2 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0002': {
                    n1 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0003': {
                    flag = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case '\u0004': {
                    n = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\u0005': {
                    flag2 = SafeParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case '\u0006': {
                    s2 = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\u0007': {
                    n3 = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case '\b': {
                    s = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case '\t': {
                    converterConfig = SafeParcelReader.createParcelable(parcel, header, zaa.CREATOR);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FastJsonResponse.Field<>(n2, n1, flag, n, flag2, s2, n3, s, converterConfig);
    }

    @Override

    public final Object[] newArray(final int i) {
        return new FastJsonResponse.Field[i];
    }
}
