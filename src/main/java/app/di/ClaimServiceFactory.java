/*
 * Returns a PdfCleanseApi implementation created by the provided Retrofit on each get(); the
 * RepositoryModule is only null-checked, after the Retrofit is fetched.
 */
package app.di;

import javax.inject.Provider;
import app.pdf.PdfCleanseApi;
import retrofit2.Retrofit;

import java.util.Objects;

public final class ClaimServiceFactory implements Provider {
  public final RepositoryModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ClaimServiceFactory(RepositoryModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public Object get() {
    RepositoryModule module = this.module;
    Retrofit retrofit = retrofitProvider.get();
    Objects.requireNonNull(module);
    PdfCleanseApi api = retrofit.create(PdfCleanseApi.class);
    // A null here fails with the message the @Provides contract uses, instead of passing null on
    // to injection sites.
    Objects.requireNonNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
