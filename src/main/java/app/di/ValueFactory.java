/*
 * Passes the JuniperSessionStoreImpl from its provider straight through, with only a null check.
 * No new store is created here.
 */
package app.di;

import javax.inject.Provider;
import app.juniper.JuniperSessionStoreImpl;

import java.util.Objects;

public final class ValueFactory implements Provider {
  public final Provider<JuniperSessionStoreImpl> sourceProvider;

  public ValueFactory(Provider<JuniperSessionStoreImpl> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override public final Object get() {
    JuniperSessionStoreImpl store = sourceProvider.get();
    Objects.requireNonNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }
}
