/*
 * Creates a PrescriptionApi implementation from the provided Retrofit on every get(), without any
 * module.
 */
package app.di;

import javax.inject.Provider;
import app.prescription.PrescriptionApi;
import retrofit2.Retrofit;

import java.util.Objects;

public final class PrescriptionServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public PrescriptionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    PrescriptionApi api = retrofitProvider.get().create(PrescriptionApi.class);
    // retrofit.create has already rejected a non-interface class, so this line only guards against
    // a null result.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
