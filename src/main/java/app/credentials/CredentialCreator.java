/*
 * Rebuilds a Credential from its SafeParcel form by reading field headers until the object's end
 * and storing each known field in a local. Fields 1 to 6, 9 and 10 are read. Any other number, 7
 * and 8 included, is skipped. Any field that is absent stays null when the Credential constructor
 * is called.
 */
package app.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String name = null;
        Uri uri = null;
        ArrayList idTokens = null;
        String password = null;
        String accountType = null;
        String givenName = null;
        String familyName = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which are the field number.
            switch ((char) header) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    // The URI is stored as a nested Parcelable and read back with Uri.CREATOR.
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    // Field 4 is a typed list, with each element built through IdToken.CREATOR.
                    idTokens = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    accountType = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    givenName = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    familyName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown field numbers are skipped by their recorded size, so the loop stays
                    // aligned on the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not stop exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The arguments are passed in field order, with the names from fields 9 and 10 last;
        // swapping any two strings would compile but mix up the credential.
        return new Credential(id, name, uri, idTokens, password, accountType, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Credential[i];
    }
}
