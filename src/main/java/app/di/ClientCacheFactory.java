/*
 * Wires a PreferencesHelper into a SollaLinStore, with the AppModule held only for a null check.
 */
package app.di;

import app.common2.PreferencesHelper;
import app.sollalin.SollaLinStore;
import javax.inject.Provider;

import java.util.Objects;

/**
 * Builds a new SollaLinStore on each call from the PreferencesHelper that clockProvider
 * supplies.
 */
public final class ClientCacheFactory implements Provider {
  public final AppModule module;
  /**
   * Supplies the PreferencesHelper that is the store's sole constructor argument.
   */
  public final Provider<PreferencesHelper> clockProvider;

  public ClientCacheFactory(AppModule module, Provider<PreferencesHelper> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  @Override public Object get() {
    AppModule module = this.module;
    PreferencesHelper preferencesHelper = clockProvider.get();
    // The helper is fetched before this check, so that provider still runs when the module is
    // null.
    Objects.requireNonNull(module);
    return new SollaLinStore(preferencesHelper);
  }
}
