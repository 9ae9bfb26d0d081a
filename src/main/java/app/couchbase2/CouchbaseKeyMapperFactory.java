/*
 * Provider that hands out a new CouchbaseKeyMapper on each get call; INSTANCE is one shared
 * factory.
 */
package app.couchbase2;

import javax.inject.Provider;

public final class CouchbaseKeyMapperFactory implements Provider {
  public static final  CouchbaseKeyMapperFactory INSTANCE = new CouchbaseKeyMapperFactory();

  @Override public final Object get() {
    return new CouchbaseKeyMapper();
  }
}
