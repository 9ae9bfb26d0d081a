/*
 * Creates the InsuranceApi from the provided Retrofit, which supplies its client, base URL and
 * converters.
 */
package app.di;

import javax.inject.Provider;
import insurance.InsuranceApi;

import java.util.Objects;

import retrofit2.Retrofit;

public final class InsuranceApiFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public InsuranceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    // Each get call asks the provider for Retrofit again and builds a new proxy from it.
    InsuranceApi api = retrofitProvider.get().create(InsuranceApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
