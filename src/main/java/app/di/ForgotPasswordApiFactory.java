/*
 * Creates the ForgotPasswordApi from the provided Retrofit, so its requests use that Retrofit's
 * client, base URL and converters.
 */
package app.di;

import app.api.password.ForgotPasswordApi;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ForgotPasswordApiFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public ForgotPasswordApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    // Each get call asks the provider for Retrofit again and creates a new proxy from it.
    ForgotPasswordApi api = retrofitProvider.get().create(ForgotPasswordApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
