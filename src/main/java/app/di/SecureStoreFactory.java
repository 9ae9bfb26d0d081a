/*
 * Passes the TermsOfUseRepository from storeProvider through unchanged after a null check, and
 * creates nothing itself.
 */
package app.di;

import javax.inject.Provider;
import termsofuse2.TermsOfUseRepository;

import java.util.Objects;

public final class SecureStoreFactory implements Provider {
  public final Provider<TermsOfUseRepository> storeProvider;

  public SecureStoreFactory(Provider<TermsOfUseRepository> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override public Object get() {
    // No new instance is made here, so storeProvider alone decides whether the repository is
    // shared.
    TermsOfUseRepository repository = storeProvider.get();
    Objects.requireNonNull(repository,
        "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
