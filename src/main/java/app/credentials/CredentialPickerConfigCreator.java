/*
 * Rebuilds a CredentialPickerConfig from its SafeParcel form. Field headers are read until the
 * object's end, with fields 1 to 4 and field 1000, the version code, kept. Missing booleans
 * default to false, and a missing theme or version code defaults to 0.
 */
package app.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CredentialPickerConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        boolean showAddAccounts = false;
        boolean showCancelButton = false;
        boolean forceAccountPicker = false;
        int pickerPromptTheme = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Dispatches on the header's low 16 bits, which the char cast keeps as the field
            // number.
            switch ((char) header) {
                case 1:
                    showAddAccounts = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    showCancelButton = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    forceAccountPicker = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    pickerPromptTheme = SafeParcelReader.readInt(parcel, header);
                    break;
                // The version code sits at field 1000, apart from the data fields numbered 1 to 4.
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    // Any other field number is skipped, so a parcel with extra fields still
                    // reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not stop exactly at the object's recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The version code goes first, then the three booleans in field order 1 to 3, then the
        // theme from field 4.
        return new CredentialPickerConfig(versionCode, showAddAccounts, showCancelButton, forceAccountPicker, pickerPromptTheme);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialPickerConfig[i];
    }
}
