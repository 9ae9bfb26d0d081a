package app.query;

/**
 * The one QueryBuilder the app provides; it holds no state.
 */
public final class CouchbaseQueryBuilder implements QueryBuilder {
}
