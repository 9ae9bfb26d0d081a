package app.query;

/**
 * The query settings that CouchbaseManager is built with (see QueryBuilderFactory and
 * CouchbaseManagerFactory). The queries themselves are built with Couchbase Lite's own
 * QueryBuilder where they run.
 */
public interface QueryBuilder {
}
