/*
 * Returns an ApprovalApi implementation created by the provided Retrofit on each get(); the
 * RepositoryModule is fetched and null-checked but not otherwise used.
 */
package app.di;

import javax.inject.Provider;
import retrofit2.Retrofit;
import approvals.ApprovalApi;

import java.util.Objects;

public final class ContactServiceFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ContactServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    RepositoryModule module = this.module;
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(module);
    // The endpoints and base URL of this ApprovalApi come from whichever Retrofit retrofitProvider
    // supplies.
    ApprovalApi api = retrofit.create(ApprovalApi.class);
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
