/*
 * Rebuilds a SignInAccount from a Parcel in SafeParcel form, reading fields 4, 7 and 8 until the
 * end offset and skipping every other id.
 */
package signin.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        GoogleSignInAccount signedInAccount = null;
        // Missing string fields become empty strings rather than null, while a missing account
        // stays null.
        String idToken = "";
        String serverAccount = "";
        while (parcel.dataPosition() < parcelSize) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == 4) {
                idToken = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 7) {
                signedInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
            } else if (fieldId != 8) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                serverAccount = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // Arguments go in the order 4, 7, 8, not in the order the fields were read.
        return new SignInAccount(idToken, signedInAccount, serverAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
