/*
 * Creates the DocumentApi from the provided Retrofit, which supplies its HTTP client, base URL and
 * converters.
 */
package app.di;

import app.api.DocumentApi;
import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DocumentApiFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public DocumentApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public final Object get() {
    // Each get call asks the provider for Retrofit again and builds a new proxy from it.
    DocumentApi api = retrofitProvider.get().create(DocumentApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
