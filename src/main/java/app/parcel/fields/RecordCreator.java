package app.parcel.fields;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class RecordCreator implements Parcelable.Creator {
    @Override

    public final Object createFromParcel(final Parcel parcel) {
        zan responseConfig = null;
        Parcel parcelData = null;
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
                    parcelData = SafeParcelReader.createParcel(parcel, header);
                    continue;
                }
                case '\u0003': {
                    responseConfig = SafeParcelReader.createParcelable(parcel, header, zan.CREATOR);
                    continue;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelResponse(n, parcelData, responseConfig);
    }

    @Override

    public final Object[] newArray(final int n) {
        return new SafeParcelResponse[n];
    }
}
