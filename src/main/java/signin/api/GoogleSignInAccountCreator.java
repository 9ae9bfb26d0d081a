/*
 * Rebuilds a GoogleSignInAccount from a Parcel in SafeParcel form. After the object header, each
 * field is read by its id until the end offset, unknown ids are skipped, and the values are passed
 * to the constructor. newArray makes a typed array for Parcelable.Creator.
 */
package signin.api;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is compared with dataPosition(), so it marks where this object's
        // fields end, not a length.
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String accountName = null;
        String familyName = null;
        String displayName = null;
        Uri uri = null;
        String oAuth2AccountName = null;
        String obfuscatedIdentifier = null;
        ArrayList<Scope> grantedScopes = null;
        String idTokenString = null;
        String email = null;
        // Fields absent from the parcel keep these defaults: null for objects and 0 for the two
        // numbers.
        long expirationTimeSecs = 0;
        int oAuth2AccountStateExpirationTime = 0;
        // Fields may arrive in any order, and if an id repeats, the later value wins.
        while (parcel.dataPosition() < parcelSize) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    oAuth2AccountStateExpirationTime = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    familyName = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    displayName = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    oAuth2AccountName = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    expirationTimeSecs = SafeParcelReader.readLong(parcel, header);
                    break;
                case 9:
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    grantedScopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    idTokenString = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    email = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Ids this code does not know are stepped over using the size in their header
                    // rather than misread.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // Argument order follows the field ids 1 to 12.
        return new GoogleSignInAccount(oAuth2AccountStateExpirationTime, id, accountName, familyName, displayName, uri, oAuth2AccountName, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, idTokenString, email);
    }

    @Override
    public final Object[] newArray(int i) {
        // Elements start as null.
        return new GoogleSignInAccount[i];
    }
}
