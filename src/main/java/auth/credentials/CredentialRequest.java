/*
 * Wraps a single Credential in a safe-parcelable so it can be sent across a binder boundary.
 * writeToParcel stores the credential as field 1 inside an object header, and
 * CredentialRequestCreator reads field 1 back when it rebuilds the request.
 */
package auth.credentials;


import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CredentialRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialRequest> CREATOR
        = new CredentialRequestCreator();

    private final Credential credential;

  public CredentialRequest(Credential credential) {
    this.credential = credential;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // beginObjectHeader returns the start position, and finishObjectHeader writes the length there
    // later, so the reader can find where the object ends.
    int $start = SafeParcelWriter.beginObjectHeader(dest);
    // Field id 1 must match the reader's case; with writeNull false, a null credential is omitted
    // and the reader leaves it null.
    SafeParcelWriter.writeParcelable(dest, 1, credential, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, $start);
  }
}
