package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.v(parcel);
        IdPair idPair = null;
        String packageName = null;
        int type = 0;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001':
                    idPair = SafeParcelReader.g(parcel, fieldHeader, IdPair.CREATOR);
                    break;
                case '\u0002':
                    packageName = SafeParcelReader.h(parcel, fieldHeader);
                    break;
                case '\u0003':
                    type = SafeParcelReader.q(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.u(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.m(parcel, parcelData);
        return new Session(idPair, packageName, type);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Session[i];
    }
}
