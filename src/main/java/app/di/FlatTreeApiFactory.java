/*
 * Creates the FlatTreeApi from the provided Retrofit on each get call. The RepositoryModule is
 * kept only to be null-checked.
 */
package app.di;

import api.flattree.FlatTreeApi;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class FlatTreeApiFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public FlatTreeApiFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit is fetched before this check, so the provider runs even when the module is null and
    // the call then throws NullPointerException.
    Objects.requireNonNull(module);
    FlatTreeApi api = retrofit.create(FlatTreeApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
