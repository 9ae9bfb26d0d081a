package api.client;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public abstract class BaseGmsClient<T extends IInterface> extends c8.c_2<T> implements com.google.android.gms.common.api.a_2.f_2 {
  public final Account account;
  public final ClientSettings clientSettings;
  public final Set<Scope> scopes;

  public BaseGmsClient(Context context, Looper looper, int i, ClientSettings clientSettings, a8.d_2 connectionCallbacks, a8.j_2 onConnectionFailedListener) {
    // All clients share the single ConnectionManager instance. A null callback or listener fails
    // here, before it is wrapped.
    super(context, looper, ConnectionManager.getInstance(context), y7.e_2.d, i,
        new c8.d0_2(Objects.requireNonNull(connectionCallbacks, "null reference")),
        new ListenerForwarder(Objects.requireNonNull(onConnectionFailedListener, "null reference")),
        clientSettings.attributionTag);
    this.clientSettings = clientSettings;
    this.account = clientSettings.account;
    // Uses allScopes, so scopes from optional APIs are included.
    Set<Scope> scopes = clientSettings.allScopes;
    for (Scope scope : scopes) {
      if (!scopes.contains(scope)) {
        throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
      }
    }
    this.scopes = scopes;
  }

  @Override
  public final Set<Scope> a() {
    return l() ? this.scopes : Collections.emptySet();
  }

  @Override
  public final Account p() {
    return this.account;
  }

  @Override
  public final void r() {
  }

  @Override
  public final Set<Scope> t() {
    return this.scopes;
  }
}
