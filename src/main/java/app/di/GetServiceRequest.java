package app.di;

/**
 * The Dagger module of the local databases (Couchbase factory, manager and query builder). Holds no
 * state; its providers only check it for null.
 */
public final class GetServiceRequest {
}
