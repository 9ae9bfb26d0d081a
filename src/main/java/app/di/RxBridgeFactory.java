/*
 * Wraps the CouchbaseManager from its provider in a new LogForwarder on every get call. Nothing
 * here checks either value for null.
 */
package app.di;

import app.couchbase.CouchbaseManager;
import javax.inject.Provider;
import ui.components.LogForwarder;

public final class RxBridgeFactory implements Provider {
  public final Provider<CouchbaseManager> sourceProvider;

  public RxBridgeFactory(Provider<CouchbaseManager> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override public final Object get() {
    CouchbaseManager manager = sourceProvider.get();
    return new LogForwarder(manager);
  }
}
