package api.client;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AuthAccountRequest extends d8.a_2 {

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

  /**
   * Sets version to 2. The four-argument form keeps whatever version was read from a parcel.
   */
  public AuthAccountRequest(Account account, int id, GoogleSignInAccount googleSignInAccount) {
    this(2, account, id, googleSignInAccount);
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // Field ids 1 to 4 must match the cases in AuthAccountRequestCreator.
    int start = a0.e1_2.n0(parcel, 20293);
    a0.e1_2.b0(parcel, 1, this.version);
    a0.e1_2.g0(parcel, 2, this.account, i, false);
    a0.e1_2.b0(parcel, 3, this.sessionId);
    a0.e1_2.g0(parcel, 4, this.signInAccount, i, false);
    a0.e1_2.p0(parcel, start);
  }
}
