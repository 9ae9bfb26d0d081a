/*
 * Provider that builds a new CouchbaseTokensMapper on each get call; INSTANCE is one shared
 * factory.
 */
package app.couchbase2;

import javax.inject.Provider;

public final class CouchbaseTokensMapperFactory implements Provider {
  public static final  CouchbaseTokensMapperFactory INSTANCE = new CouchbaseTokensMapperFactory();

  @Override public final Object get() {
    return new CouchbaseTokensMapper();
  }
}
