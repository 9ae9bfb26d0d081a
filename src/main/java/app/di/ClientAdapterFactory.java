/*
 * Builds a new ClientAdapter on every get call from a ClientConfig and a Session, each drawn from
 * its provider. The module is only null-checked and is never passed to the adapter.
 */
package app.di;

import app.client.ClientAdapter;
import javax.inject.Provider;
import app.session.Session;
import logger.ClientConfig;

import java.util.Objects;

public final class ClientAdapterFactory implements Provider {
  public final HttpModule module;
  public final Provider<ClientConfig> configProvider;
  public final Provider<Session> sessionProvider;

  public ClientAdapterFactory(HttpModule module, Provider<ClientConfig> configProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override public final Object get() {
    ClientConfig config = configProvider.get();
    Session session = sessionProvider.get();
    Objects.requireNonNull(module);
    // Both providers run before the module check, so their get calls happen even when the module
    // is null and this call then fails.
    return new ClientAdapter(config, session);
  }
}
