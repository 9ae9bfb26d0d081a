package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthResultCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.validateObjectHeader(parcel);
        AuthResult.Flag flag = null;
        AuthResult.Options options = null;
        String token = null;
        boolean isDefaultAccount = false;
        int consentVersion = 0;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001': // Flag
                    flag = SafeParcelReader.createParcelable(parcel, fieldHeader, AuthResult.Flag.CREATOR);
                    break;
                case '\u0002': // Options
                    options = SafeParcelReader.createParcelable(parcel, fieldHeader, AuthResult.Options.CREATOR);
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
        return new AuthResult(flag, options, token, isDefaultAccount, consentVersion);
    }

    @Override
    public final Object[] newArray(int i) {
        return new AuthResult[i];
    }
}
