/*
 * Creates a CallbackApi implementation from the provided Retrofit on each get(), without any
 * module.
 */
package app.di;

import app.callbacks2.CallbackApi;
import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.Objects;

public final class ProfileServiceFactory implements Provider {
  public final Provider<Retrofit> retrofitProvider;

  public ProfileServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    CallbackApi api = retrofitProvider.get().create(CallbackApi.class);
    // A null api fails here with the @Provides message.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
