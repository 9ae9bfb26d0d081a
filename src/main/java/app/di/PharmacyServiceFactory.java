/*
 * Returns a MemberPushApi implementation created by the provided Retrofit on every get(). The
 * RepositoryModule is null-checked after the Retrofit is fetched and is not otherwise used.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;

import java.util.Objects;
import member.push.api.MemberPushApi;

public final class PharmacyServiceFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public PharmacyServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    RepositoryModule module = this.module;
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(module);
    MemberPushApi api = retrofit.create(MemberPushApi.class);
    // A null result fails fast here with the @Provides message rather than reaching an injection
    // site.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
