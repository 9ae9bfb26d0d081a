package app.couchbase2;

public final class CouchbaseTokensMapperFactory implements qf0.a_2 {
  public static final  CouchbaseTokensMapperFactory INSTANCE = new CouchbaseTokensMapperFactory();

  /**
   * Each call returns a new mapper; no instance is shared between callers.
   */
  @Override public final Object get() {
    return new CouchbaseTokensMapper();
  }
}
