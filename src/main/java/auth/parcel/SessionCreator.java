package auth.parcel;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SessionCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.validateObjectHeader(parcel);
        SignInPassword idPair = null;
        String packageName = null;
        int type = 0;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001':
                    idPair = SafeParcelReader.createParcelable(parcel, fieldHeader, SignInPassword.CREATOR);
                    break;
                case '\u0002':
                    packageName = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case '\u0003':
                    type = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelData);
        return new SavePasswordRequest(idPair, packageName, type);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SavePasswordRequest[i];
    }
}
