/*
 * Creates a DoctorRequestApi implementation from the provided Retrofit on each get(), without any
 * module.
 */
package app.di;

import app.doctorrequest.api.DoctorRequestApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.Objects;

public final class LabServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public LabServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    DoctorRequestApi api = retrofitProvider.get().create(DoctorRequestApi.class);
    // A null result fails here with the @Provides message.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
