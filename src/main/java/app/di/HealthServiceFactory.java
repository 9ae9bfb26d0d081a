/*
 * Returns a PriteRixApi implementation created by the provided Retrofit on each get(); the
 * RepositoryModule is only null-checked, after the Retrofit is fetched.
 */
package app.di;

import api.digitalcards.PriteRixApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.Objects;

public final class HealthServiceFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public HealthServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    RepositoryModule module = this.module;
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(module);
    PriteRixApi api = retrofit.create(PriteRixApi.class);
    // The message names the @Provides contract, so a null api fails here rather than at an
    // injection site.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
