/*
 * Immutable bundle of connection options: account, requested scopes, per-API optional settings,
 * package name, attribution tag and sign-in options. The constructor turns null scopes or map into
 * empty collections and null sign-in options into the default. It then computes allScopes as the
 * base scopes plus those of every optional API. Builder covers the case with no optional APIs.
 */
package api.client;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import androidx.collection.ArraySet;
import javax.annotation.Nullable;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.signin.SignInOptions;

public final class ClientSettings {
  @Nullable
  public final Account account;
  public final Set<Scope> allScopes;
  public final String attributionTag;
  public final String clientPackageName;
  public final Map<Api<?>, zab> optionalApis;
  public final SignInOptions signInOptions;
  public final Set<Scope> scopes;
  /**
   * Neither constructor sets this field, so it is null until a caller assigns it.
   */
  public Integer sessionId;

  public static final class Builder {

    @Nullable
    public Account account;
    public String attributionTag;
    public String clientPackageName;
    public ArraySet<Scope> scopes;
    public SignInOptions signInOptions = SignInOptions.zaa;

    public final ClientSettings build() {
      // The builder passes a null map, so built settings have no optional APIs and allScopes holds
      // the same scopes as scopes. A null builder set becomes the empty set.
      return new ClientSettings(this.account, this.scopes, null, 0, null, this.clientPackageName, this.attributionTag, this.signInOptions, false);
    }
  }

  public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, zab> map, int i, @Nullable View view, String clientPackageName, String attributionTag, @Nullable SignInOptions signInOptions) {
    this(account, scopes, map, i, view, clientPackageName, attributionTag, signInOptions, false);
  }

  public ClientSettings(@Nullable Account account, Set<Scope> scopes, Map<Api<?>, zab> map, int i, @Nullable View view, String clientPackageName, String attributionTag, @Nullable SignInOptions signInOptions, boolean flag) {
    super();
    this.account = account;
    Set<Scope> scopes1 = Collections.emptySet();
    if (scopes == null) {
      scopes = scopes1;
    } else {
      // The caller's set is wrapped, not copied, so later changes to it show through scopes but
      // not through allScopes.
      scopes = Collections.unmodifiableSet(scopes);
    }
    this.scopes = scopes;
    if (map == null) {
      map = Collections.emptyMap();
    }
    this.optionalApis = map;
    this.clientPackageName = clientPackageName;
    this.attributionTag = attributionTag;
    // Null falls back to SignInOptions.zaa, the same default the Builder uses.
    if (signInOptions == null) {
      signInOptions = SignInOptions.zaa;
    }
    this.signInOptions = signInOptions;
    // allScopes is a snapshot taken in a new HashSet. For example, base {A} plus optional APIs
    // holding {B} and {A, C} gives {A, B, C}, with duplicates merged.
    scopes = new HashSet(this.scopes);
    for (zab optionalApi : this.optionalApis.values()) {
      scopes.addAll(optionalApi.zaa);
    }
    this.allScopes = Collections.unmodifiableSet(scopes);
  }
}
