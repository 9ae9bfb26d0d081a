package app.query;

/**
 * The settings CouchbaseManager is built with (see QueryBuilderFactory and
 * CouchbaseManagerFactory). Events about the local databases are logged through it
 * (LogForwarder). The queries themselves are built with Couchbase Lite's own QueryBuilder.
 */
public interface QueryBuilder {
    void log(String event);
}
