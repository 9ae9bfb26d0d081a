/*
 * Creates the EnglishReportService from the provided Retrofit, so requests go through that
 * Retrofit's client, base URL and converters.
 */
package app.di;

import app.api3.EnglishReportService;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class EnglishReportServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public EnglishReportServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    // Each get call asks the provider for Retrofit again and creates a new proxy from it.
    EnglishReportService service = retrofitProvider.get().create(EnglishReportService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
