/*
 * Exposes the stored debug endpoint as an rx Preference<String>, read from RxSharedPreferences
 * under the key "debug_endpoint".
 */
package app.di;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.renletix.obnetec.api.ApiEndpoints;

import javax.inject.Provider;

import java.util.Objects;

public final class DebugEndpointFactory implements Provider {
  public final AppModule module;
  public final Provider<RxSharedPreferences> preferencesProvider;

  public DebugEndpointFactory(AppModule module,
      Provider<RxSharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override public Object get() {
    AppModule module = this.module;
    RxSharedPreferences preferences = preferencesProvider.get();
    Objects.requireNonNull(module);
    // The Preference is a live handle. Its get() returns the stored string, or the production URL
    // when nothing is stored under that key, so clearing the key falls back to production.
    Preference<String> endpoint =
        preferences.getString("debug_endpoint", ApiEndpoints.PRODUCTION.url);
    Objects.requireNonNull(endpoint, "Cannot return null from a non-@Nullable @Provides method");
    return endpoint;
  }
}
