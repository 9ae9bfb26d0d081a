package auth.credentials;

import app.common.e1_2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;

public final class CredentialRequest extends d8.a_2 {
    public static final Parcelable.Creator<CredentialRequest> CREATOR
        = new CredentialRequestCreator();

    private final Credential credential;

  public CredentialRequest(Credential credential) {
    this.credential = credential;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int $start = e1_2.n0(dest, 20293);
    e1_2.g0(dest, 1, credential, flags, false);
    e1_2.p0(dest, $start);
  }
}
