package app.di;

import app.api.CrmCaseApi;
import app.inject.Provider;
import app.retrofit.Retrofit;

import java.util.Objects;

public final class AppointmentServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public AppointmentServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    CrmCaseApi api = retrofitProvider.get().create(CrmCaseApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
