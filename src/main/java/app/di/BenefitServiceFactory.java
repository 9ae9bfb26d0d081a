/*
 * Returns a SyncGatewayApi implementation created by the provided Retrofit; the RepositoryModule
 * is only null-checked, after the Retrofit is fetched.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;
import couchbase.api.SyncGatewayApi;

import java.util.Objects;

public final class BenefitServiceFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public BenefitServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    RepositoryModule module = this.module;
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(module);
    // Retrofit.create builds a proxy for the interface and throws IllegalArgumentException if the
    // class is not an interface.
    SyncGatewayApi api = retrofit.create(SyncGatewayApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
