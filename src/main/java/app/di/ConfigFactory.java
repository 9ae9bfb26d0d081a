/*
 * Passes the ErrorManagerImpl from configProvider through unchanged, adding only a null check with
 * the @Provides message.
 */
package app.di;

import javax.inject.Provider;
import errordialog.ErrorManagerImpl;

import java.util.Objects;

public final class ConfigFactory implements Provider {
  public final Provider<ErrorManagerImpl> configProvider;

  public ConfigFactory(Provider<ErrorManagerImpl> configProvider) {
    this.configProvider = configProvider;
  }

  @Override public Object get() {
    // No new instance is made here, so configProvider alone decides whether the instance is
    // shared.
    ErrorManagerImpl errorManager = configProvider.get();
    Objects.requireNonNull(errorManager,
        "Cannot return null from a non-@Nullable @Provides method");
    return errorManager;
  }
}
