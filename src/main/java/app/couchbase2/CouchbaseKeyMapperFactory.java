package app.couchbase2;

public final class CouchbaseKeyMapperFactory implements qf0.a_2 {
  public static final  CouchbaseKeyMapperFactory INSTANCE = new CouchbaseKeyMapperFactory();

  /**
   * Each call returns a new mapper; no instance is shared between callers.
   */
  @Override public final Object get() {
    return new CouchbaseKeyMapper();
  }
}
