/*
 * Passes the ServerTimeHolderImpl from its provider straight through, adding only a null check.
 * Consumers therefore receive that same implementation as is.
 */
package app.di;

import javax.inject.Provider;
import servertime.ServerTimeHolderImpl;

import java.util.Objects;

public final class ServerTimeHolderFactory implements Provider {
  public final Provider<ServerTimeHolderImpl> sourceProvider;

  public ServerTimeHolderFactory(Provider<ServerTimeHolderImpl> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override public final Object get() {
    ServerTimeHolderImpl holder = sourceProvider.get();
    Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
