/*
 * Rebuilds a Credential2 from a SafeParcel by walking its field headers up to the end offset taken
 * from the object header, then passing the collected values to the Credential2 constructor.
 */
package auth.parcel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the absolute position where this object's data ends,
        // which bounds the loop below.
        int parcelData = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String name = null;
        String givenName = null;
        String familyName = null;
        Uri profilePictureUri = null;
        String password = null;
        String accountType = null;
        String idTokens = null;
        while (parcel.dataPosition() < parcelData) {
            int fieldHeader = parcel.readInt();
            // The cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) fieldHeader) {
                case 1:
                    id = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 3:
                    givenName = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 4:
                    familyName = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 5:
                    profilePictureUri = SafeParcelReader.createParcelable(parcel, fieldHeader, Uri.CREATOR);
                    break;
                case 6:
                    password = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 7:
                    accountType = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 8:
                    idTokens = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel that carries
                    // extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset, which catches a field whose
        // size ran past the object.
        SafeParcelReader.ensureAtEnd(parcel, parcelData);
        return new Credential2(id, name, givenName, familyName, profilePictureUri, password, accountType, idTokens);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Credential2[i];
    }
}
