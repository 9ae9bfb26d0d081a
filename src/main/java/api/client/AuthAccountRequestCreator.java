/*
 * Rebuilds an AuthAccountRequest from a safe-parcel object. It reads field headers until the
 * object's recorded end position and assigns each known field by its number.
 */
package api.client;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountRequestCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Fields missing from the parcel keep these defaults: 0 for version and session id, and null
    // for both accounts.
    int version = 0;
    int sessionId = 0;
    Account account = null;
    GoogleSignInAccount googleSignInAccount = null;

    int end = SafeParcelReader.validateObjectHeader(parcel);

    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The char cast keeps the low 16 bits of the header, which carry the field number. Unknown
      // numbers are skipped, so a parcel with extra fields still parses.
      switch ((char) header) {
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 4:
          googleSignInAccount = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
          break;
        case 3:
          sessionId = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
          break;
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
      }
    }

    // Throws if reading stopped anywhere other than the end recorded in the object header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AuthAccountRequest(version, account, sessionId, googleSignInAccount);
  }

  @Override
  public final Object[] newArray(int n) {
    return new AuthAccountRequest[n];
  }
}
