/*
 * Creates an ExternalDocumentApi implementation from the provided Retrofit on each get(), without
 * any module.
 */
package app.di;

import app.api.ExternalDocumentApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.Objects;

public final class ResultsServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public ResultsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    ExternalDocumentApi api = retrofitProvider.get().create(ExternalDocumentApi.class);
    // A null api fails here with the message the @Provides contract uses.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
