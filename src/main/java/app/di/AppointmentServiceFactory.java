/*
 * Creates a CrmCaseApi implementation from the provided Retrofit on each get(), without any
 * module.
 */
package app.di;

import app.api.CrmCaseApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.Objects;

public final class AppointmentServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public AppointmentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    CrmCaseApi api = retrofitProvider.get().create(CrmCaseApi.class);
    // Enforces that this provision never yields null.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
