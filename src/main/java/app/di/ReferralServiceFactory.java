/*
 * Creates a CaseDocumentApi implementation from the provided Retrofit on every get(), without any
 * module.
 */
package app.di;

import app.api.CaseDocumentApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.Objects;

public final class ReferralServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public ReferralServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    CaseDocumentApi api = retrofitProvider.get().create(CaseDocumentApi.class);
    // Guards the @Provides contract that a provision never yields null.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
