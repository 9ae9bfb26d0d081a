/*
 * Rebuilds a CredentialRequest from its SafeParcel form. Field headers are read until the object's
 * end, and field 1000 holds the version code. Fields 1 to 8 hold the request settings: the
 * password flag, account types, two picker configs, the ID token flag, the server client ID, the
 * nonce and a further ID token flag. Missing objects stay null, missing flags stay false, and a
 * missing version code stays 0.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        boolean setPasswordSupported = false;
        String[] accountTypes = null;
        CredentialPickerConfig credentialPickerConfig = null;
        CredentialPickerConfig credentialHintPickerConfig = null;
        String serverClientId = null;
        String nonce = null;
        boolean idTokenDepositionScopeSupported = false;
        boolean idTokenSupported = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Field 1000, the version code, is handled before the switch; every other number goes
            // through the switch.
            if (fieldId != 1000) {
                switch (fieldId) {
                    case 1:
                        setPasswordSupported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 2:
                        accountTypes = SafeParcelReader.createStringArray(parcel, header);
                        break;
                    case 3:
                        // Fields 3 and 4 are both CredentialPickerConfig objects, read with its
                        // CREATOR; field 3 fills credentialPickerConfig and field 4 fills
                        // credentialHintPickerConfig.
                        credentialPickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                        break;
                    case 4:
                        credentialHintPickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                        break;
                    case 5:
                        idTokenSupported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 6:
                        serverClientId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 7:
                        nonce = SafeParcelReader.createString(parcel, header);
                        break;
                    case 8:
                        idTokenDepositionScopeSupported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        // Unknown field numbers are skipped by their recorded size so the next
                        // header is read from the right place.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order differs from the field numbers: idTokenSupported from field 5 goes
        // before serverClientId and nonce from fields 6 and 7, and field 8 comes last. The three
        // booleans are easy to swap by mistake.
        return new CredentialRequest(versionCode, setPasswordSupported, accountTypes, credentialPickerConfig, credentialHintPickerConfig, idTokenSupported, serverClientId, nonce, idTokenDepositionScopeSupported);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialRequest[i];
    }
}
