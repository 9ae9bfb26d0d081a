/*
 * Rebuilds GoogleSignInOptions from a Parcel in SafeParcel form. Each field header read in the
 * loop picks a field by id, and unknown ids are skipped. Once the end offset is reached, the
 * collected values go to the constructor. newArray serves Parcelable.Creator with a typed array.
 */
package signin.api;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // This value is used as the end offset of this object's fields, since the loop compares it
        // with dataPosition().
        int parcelSize = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<Scope> optionsScopes = null;
        String serverClientId = null;
        String optionsHostedDomain = null;
        ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = null;
        String logSessionId = null;
        Account account = null;
        // Missing fields stay at these defaults: null objects, version 0 and all three flags
        // false.
        int optionsVersion = 0;
        boolean optionsForceCodeForRefreshToken = false;
        boolean optionsRequestAccountSelection = false;
        boolean hasIdTokenRequested = false;
        // Field order in the parcel does not matter, and a repeated id overwrites the earlier
        // value.
        while (parcel.dataPosition() < parcelSize) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case 1:
                    optionsVersion = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    optionsScopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    optionsForceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    optionsRequestAccountSelection = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    hasIdTokenRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    optionsHostedDomain = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    // Each list element is built through the extension type's own CREATOR.
                    extensions = SafeParcelReader.createTypedList(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                    break;
                case 10:
                    logSessionId = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over using the size in their header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, parcelSize);
        // Arguments follow the field ids 1 to 10 in order.
        return new GoogleSignInOptions(optionsVersion, optionsScopes, account, optionsForceCodeForRefreshToken, optionsRequestAccountSelection, hasIdTokenRequested, serverClientId, optionsHostedDomain, extensions, logSessionId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptions[i];
    }
}
