/*
 * Base for Play services clients configured from ClientSettings. The constructor passes the
 * context, looper, shared supervisor and availability instance to the library base class. It wraps
 * the connection and failure callbacks in adapters before handing them over. It keeps the
 * settings' account and combined scopes, which getAccount, getScopes and
 * getScopesForConnectionlessNonSignIn return.
 */
package api.client;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import com.google.android.gms.common.api.Api.Client;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.GmsClientSupervisor;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public abstract class BaseGmsClient<T extends IInterface> extends com.google.android.gms.common.internal.BaseGmsClient<T> implements Client {
  public final Account account;
  public final ClientSettings clientSettings;
  public final Set<Scope> scopes;

  public BaseGmsClient(Context context, Looper looper, int i, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
    // Both callbacks are null-checked here, so a null listener throws NullPointerException with
    // "null reference" during construction. clientSettings must also be non-null, because its
    // attributionTag is read before the body runs.
    super(context, looper, GmsClientSupervisor.getInstance(context), GoogleApiAvailability.getInstance(), i,
        new ConnectionCallbacksDelegate(Objects.requireNonNull(connectionCallbacks, "null reference")),
        new ListenerForwarder(Objects.requireNonNull(onConnectionFailedListener, "null reference")),
        clientSettings.attributionTag);
    this.clientSettings = clientSettings;
    this.account = clientSettings.account;
    // allScopes already merges the base scopes with those of every optional API, so this client
    // exposes that union rather than the base scopes alone.
    Set<Scope> scopes = clientSettings.allScopes;
    for (Scope scope : scopes) {
      if (!scopes.contains(scope)) {
        throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
      }
    }
    this.scopes = scopes;
  }

  @Override
  public final Set<Scope> getScopesForConnectionlessNonSignIn() {
    // When requiresSignIn() is false the result is an empty set. Otherwise it is the full scope
    // union.
    return requiresSignIn() ? this.scopes : Collections.emptySet();
  }

  @Override
  public final Account getAccount() {
    return this.account;
  }

  @Override
  public final void r() {
  }

  @Override
  public final Set<Scope> getScopes() {
    return this.scopes;
  }
}
