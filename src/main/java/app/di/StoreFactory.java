/*
 * Returns the DestinationRequirementsProvider from its provider unchanged, after checking both it
 * and the AppModule for null.
 */
package app.di;

import javax.inject.Provider;
import navigation.requirements.DestinationRequirementsProvider;

import java.util.Objects;

public final class StoreFactory implements Provider {
  public final AppModule module;
  public final Provider<DestinationRequirementsProvider> storeProvider;

  public StoreFactory(AppModule module, Provider<DestinationRequirementsProvider> storeProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
  }

  @Override public final Object get() {
    DestinationRequirementsProvider requirementsProvider = storeProvider.get();
    Objects.requireNonNull(module);
    // The module check runs first, so a null module fails with a plain NullPointerException before
    // the result is examined.
    Objects.requireNonNull(requirementsProvider, "Cannot return null from a non-@Nullable @Provides method");
    return requirementsProvider;
  }
}
