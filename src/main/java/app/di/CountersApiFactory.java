/*
 * Creates the CountersApi from the Retrofit the provider returns, so its base URL, converters and
 * call adapters all come from that Retrofit.
 */
package app.di;

import api.counters.CountersApi;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class CountersApiFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public CountersApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    // Each call fetches Retrofit again and creates a new interface proxy.
    CountersApi api = retrofitProvider.get().create(CountersApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
