/*
 * Builds a StrongAuthenticator on each get call, asking the wrapped provider for a component
 * factory every time.
 */
package app.auth2;

import component.Component;
import javax.inject.Provider;

public final class StrongAuthenticatorProvider implements Provider {

  public final Provider<Component.Factory> factoryProvider;

  public StrongAuthenticatorProvider(Provider<Component.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public final Object get() {
    return new StrongAuthenticator(factoryProvider.get());
  }
}
