/*
 * Creates a ProviderApi implementation from the provided Retrofit on every get(). The
 * RepositoryModule is fetched first and null-checked but not otherwise used.
 */
package app.di;

import javax.inject.Provider;
import app.providers.ProviderApi;
import retrofit2.Retrofit;

import java.util.Objects;

public final class DocumentServiceFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public DocumentServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    RepositoryModule module = this.module;
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(module);
    // Retrofit.create checks that ProviderApi is an interface, throwing IllegalArgumentException
    // otherwise, and returns a proxy.
    ProviderApi api = retrofit.create(ProviderApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
