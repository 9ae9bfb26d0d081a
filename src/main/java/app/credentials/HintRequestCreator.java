/*
 * Rebuilds a HintRequest from its SafeParcel form. Field headers are read until the object's end,
 * and field 1000 holds the version code. Fields 1 to 7 hold a picker config, the phone-number and
 * email flags, account types, an ID token flag, the server client ID and the nonce. Missing
 * objects stay null, missing flags stay false, and a missing version code stays 0.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class HintRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        CredentialPickerConfig credentialPickerConfig = null;
        String[] accountTypes = null;
        String serverClientId = null;
        String nonce = null;
        int versionCode = 0;
        boolean idTokenSupported = false;
        boolean emailAddressIdentifierSupported = false;
        boolean phoneNumberIdentifierSupported = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            // Field 1000 carries the version code and is handled before the switch.
            if (fieldId != 1000) {
                switch (fieldId) {
                    case 1:
                        credentialPickerConfig = SafeParcelReader.createParcelable(parcel, header, CredentialPickerConfig.CREATOR);
                        break;
                    case 2:
                        // Field 2 is the phone-number flag and field 3 the email flag; the
                        // constructor call below keeps that order.
                        phoneNumberIdentifierSupported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 3:
                        emailAddressIdentifierSupported = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 4:
                        accountTypes = SafeParcelReader.createStringArray(parcel, header);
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
                    default:
                        // Any other field number is skipped by its recorded size.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            } else {
                versionCode = SafeParcelReader.readInt(parcel, header);
            }
        }
        // Throws if the reads did not stop exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field order except the version code, which goes first; the two adjacent
        // identifier booleans must not be swapped.
        return new HintRequest(versionCode, credentialPickerConfig, phoneNumberIdentifierSupported, emailAddressIdentifierSupported, accountTypes, idTokenSupported, serverClientId, nonce);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HintRequest[i];
    }
}
