/*
 * Creates the TytoApi proxy from the provided Retrofit on every get call, and null-checks the
 * RepositoryModule it holds.
 */
package app.di;

import javax.inject.Provider;
import tyto.api.TytoApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class TytoApiFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public TytoApiFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    Retrofit retrofit = retrofitProvider.get();
    // The Retrofit provider has already run here, so a null module fails only after it has been
    // consulted.
    Objects.requireNonNull(module);
    TytoApi api = retrofit.create(TytoApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
