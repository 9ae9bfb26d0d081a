package auth.parcel;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.validateObjectHeader(parcel);
        BeginSignInRequest.PasswordRequestOptions flag = null;
        BeginSignInRequest.GoogleIdTokenRequestOptions options = null;
        String token = null;
        boolean isDefaultAccount = false;
        int consentVersion = 0;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001': // Flag
                    flag = SafeParcelReader.createParcelable(parcel, fieldHeader, BeginSignInRequest.PasswordRequestOptions.CREATOR);
                    break;
                case '\u0002': // Options
                    options = SafeParcelReader.createParcelable(parcel, fieldHeader, BeginSignInRequest.GoogleIdTokenRequestOptions.CREATOR);
                    break;
                case '\u0003': // Token
                    token = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case '\u0004': // IsDefaultAccount
                    isDefaultAccount = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case '\u0005': // ConsentVersion
                    consentVersion = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelData);
        return new BeginSignInRequest(flag, options, token, isDefaultAccount, consentVersion);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeginSignInRequest[i];
    }
}
