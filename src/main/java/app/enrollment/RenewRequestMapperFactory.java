/*
 * Creates a new RenewRequestMapper on each get, asking the injected provider for a
 * ServerTimeHolder each time.
 */
package app.enrollment;

import javax.inject.Provider;

import servertime.ServerTimeHolder;

public final class RenewRequestMapperFactory implements Provider {
  public final Provider<ServerTimeHolder> serverTimeProvider;

  public RenewRequestMapperFactory(Provider<ServerTimeHolder> serverTimeProvider) {
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public final Object get() {
    return new RenewRequestMapper(this.serverTimeProvider.get());
  }
}
