package auth.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SaveTokenRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.validateObjectHeader(parcel);
        PendingIntent pendingIntent = null;
        String type = null;
        String state = null;
        ArrayList<String> scopes = null;
        String nonce = null;
        int consentVersion = 0;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            switch ((char) fieldHeader) {
                case '\u0001':
                    pendingIntent = SafeParcelReader.createParcelable(parcel, fieldHeader, PendingIntent.CREATOR);
                    break;
                case '\u0002':
                    type = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case '\u0003':
                    state = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case '\u0004':
                    scopes = SafeParcelReader.createStringList(parcel, fieldHeader);
                    break;
                case '\u0005':
                    nonce = SafeParcelReader.createString(parcel, fieldHeader);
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
        return new SaveAccountLinkingTokenRequest(pendingIntent, type, state, scopes, nonce, consentVersion);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SaveAccountLinkingTokenRequest[i];
    }
}
