/*
 * Creates a ServiceRequestApi implementation from the provided Retrofit on each get(), without any
 * module.
 */
package app.di;

import app.api.ServiceRequestApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.Objects;

public final class ProviderSearchServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public ProviderSearchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    ServiceRequestApi api = retrofitProvider.get().create(ServiceRequestApi.class);
    // The base URL and client of this api are those of the Retrofit that retrofitProvider
    // supplies.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
