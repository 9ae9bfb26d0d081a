package auth.parcel;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.validateObjectHeader(parcel);
        boolean authSuccessful = false;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001':
                    authSuccessful = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelData);
        return new BeginSignInRequest.PasswordRequestOptions(authSuccessful);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeginSignInRequest.PasswordRequestOptions[i];
    }
}
