/*
 * Creates a new MemberLeaveMapper on each get, asking the injected provider for a ServerTimeHolder
 * each time.
 */
package app.enrollment;

import javax.inject.Provider;

import servertime.ServerTimeHolder;

public final class MemberLeaveMapperFactory implements Provider {
  public final Provider<ServerTimeHolder> serverTimeProvider;

  public MemberLeaveMapperFactory(Provider<ServerTimeHolder> serverTimeProvider) {
    this.serverTimeProvider = serverTimeProvider;
  }

  @Override
  public final Object get() {
    return new MemberLeaveMapper(this.serverTimeProvider.get());
  }
}
