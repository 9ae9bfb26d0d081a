/*
 * Creates a SummonService implementation from the provided Retrofit on each get(); the
 * RepositoryModule is fetched and null-checked but otherwise unused.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;
import app.summon.SummonService;

import java.util.Objects;

public final class MemberServiceFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public MemberServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    RepositoryModule module = this.module;
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(module);
    // retrofit.create throws IllegalArgumentException unless SummonService is an interface, and
    // otherwise returns a dynamic proxy.
    SummonService service = retrofit.create(SummonService.class);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
