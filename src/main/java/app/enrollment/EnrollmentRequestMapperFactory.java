/*
 * Creates a new EnrollmentRequestMapper on each get, asking the injected provider for a
 * ServerTimeHolder at that moment.
 */
package app.enrollment;

import javax.inject.Provider;

import servertime.ServerTimeHolder;

public final class EnrollmentRequestMapperFactory implements Provider {
  public final Provider<ServerTimeHolder> serverTimeProvider;

  public EnrollmentRequestMapperFactory(Provider<ServerTimeHolder> serverTimeProvider) {
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public final Object get() {
    return new EnrollmentRequestMapper(this.serverTimeProvider.get());
  }
}
