/*
 * Creates the UnreadRequestsApi proxy from the provided Retrofit on each get call. The
 * RepositoryModule is held only so it can be null-checked.
 */
package app.di;

import api.counters.UnreadRequestsApi;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class UnreadRequestsApiFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public UnreadRequestsApiFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit is fetched before this check, so its provider runs even when the module is null and
    // the call then throws.
    Objects.requireNonNull(module);
    UnreadRequestsApi api = retrofit.create(UnreadRequestsApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
