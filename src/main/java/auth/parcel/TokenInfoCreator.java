package auth.parcel;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TokenInfoCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.validateObjectHeader(parcel);
        String scopedAccountId = null;
        String egm = null;
        String obfuscatedResolverDeviceId = null;
        String platformId = null;
        boolean hasConsent = false;
        int consentVersion = 0;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001':
                    scopedAccountId = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case '\u0002':
                    egm = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case '\u0003':
                    obfuscatedResolverDeviceId = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case '\u0004':
                    platformId = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case '\u0005':
                    hasConsent = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case '\u0006':
                    consentVersion = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelData);
        return new GetSignInIntentRequest(scopedAccountId, egm, obfuscatedResolverDeviceId, platformId, hasConsent, consentVersion);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetSignInIntentRequest[i];
    }
}
