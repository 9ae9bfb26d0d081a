/*
 * Holds an account, a session id, a sign-in account and a version, and writes them as a
 * safe-parcel object with numbered fields 1 to 4. AuthAccountRequestCreator, reached through
 * CREATOR, reads the same field numbers back into a new instance.
 */
package api.client;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AuthAccountRequest extends AbstractSafeParcelable {

  public static final Parcelable.Creator<AuthAccountRequest> CREATOR = new AuthAccountRequestCreator();
  private final Account account;
  private final GoogleSignInAccount signInAccount;
  private final int sessionId;
  public final int version;

  public AuthAccountRequest(int i, Account account, int id, GoogleSignInAccount googleSignInAccount) {
    this.version = i;
    this.account = account;
    this.sessionId = id;
    this.signInAccount = googleSignInAccount;
  }

  public AuthAccountRequest(Account account, int id, GoogleSignInAccount googleSignInAccount) {
    // Version defaults to 2 here. When the creator builds an instance, it passes on whatever
    // version the parcel held, which is 0 if field 1 was absent.
    this(2, account, id, googleSignInAccount);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The field numbers written below must match the cases in AuthAccountRequestCreator, or the
    // values land in the wrong place on read.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeParcelable(parcel, 2, this.account, i, false);
    SafeParcelWriter.writeInt(parcel, 3, this.sessionId);
    SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccount, i, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
