package app.auth2;

import component.Component;

public final class StrongAuthenticatorProvider implements qf0.a_2 {

  public final qf0.a_2<Component.Factory> factoryProvider;

  public StrongAuthenticatorProvider(qf0.a_2<Component.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * Builds a new authenticator on every call, reading the factory from factoryProvider each time.
   */
  @Override
  public final Object get() {
    return new StrongAuthenticator(factoryProvider.get());
  }
}
