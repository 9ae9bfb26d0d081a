/*
 * Creates the ExternalTokenService from the provided Retrofit, so its calls share that Retrofit's
 * client, base URL and converters.
 */
package app.di;

import app.api2.ExternalTokenService;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ExternalTokenServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public ExternalTokenServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    // Each get call asks the provider for Retrofit again and creates a new proxy from it.
    ExternalTokenService service = retrofitProvider.get().create(ExternalTokenService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
