/*
 * Creates the MemberApi from the provided Retrofit, so it uses that Retrofit's client, base URL
 * and converters.
 */
package app.di;

import app.api.password.MemberApi;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class MemberApiFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public MemberApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    // Each get call asks the provider for Retrofit again and builds a new proxy from it.
    MemberApi api = retrofitProvider.get().create(MemberApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
