/*
 * Rebuilds BeginSignInRequest.GoogleIdTokenRequestOptions from a SafeParcel, reading seven fields
 * by id and handing them to the constructor in id order.
 */
package auth.parcel;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class OptionsCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelData = SafeParcelReader.validateObjectHeader(parcel);
        String accountId = null;
        String platformId = null;
        String packageName = null;
        ArrayList<String> oauthScopes = null;
        // A field missing from the parcel keeps its default here: false for the three booleans and
        // null for the strings and the scope list.
        boolean isDefaultAccount = false;
        boolean needsOfflineAccess = false;
        boolean hasConsent = false;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            // Ids do not follow the declaration order of the locals: id 1 is the boolean
            // isDefaultAccount, while the strings sit at ids 2, 3 and 5.
            switch ((char) fieldHeader) {
                case 1:
                    isDefaultAccount = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 2:
                    accountId = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    platformId = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 4:
                    needsOfflineAccess = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                case 5:
                    packageName = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 6:
                    // Reads a whole list of strings stored under one id; when the field is absent,
                    // oauthScopes stays null rather than empty.
                    oauthScopes = SafeParcelReader.createStringList(parcel, fieldHeader);
                    break;
                case 7:
                    hasConsent = SafeParcelReader.readBoolean(parcel, fieldHeader);
                    break;
                default:
                    // Skipping keeps the read position in step with the data when a field id is
                    // not one of 1 to 7.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelData);
        return new BeginSignInRequest.GoogleIdTokenRequestOptions(isDefaultAccount, accountId, platformId, needsOfflineAccess, packageName, oauthScopes, hasConsent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BeginSignInRequest.GoogleIdTokenRequestOptions[i];
    }
}
