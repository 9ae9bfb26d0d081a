/*
 * Wraps the CouchbaseFactory from storeProvider and the QueryBuilder from jhProvider in a new
 * CouchbaseManager on each get(). The GetServiceRequest module is only null-checked.
 */
package app.di;

import app.couchbase.CouchbaseFactory;
import app.couchbase.CouchbaseManager;
import app.query.QueryBuilder;

import java.util.Objects;
import javax.inject.Provider;

public final class CouchbaseManagerFactory implements Provider {
    public final GetServiceRequest module;
    public final Provider<CouchbaseFactory> storeProvider;
    public final Provider<QueryBuilder> jhProvider;

    public CouchbaseManagerFactory(GetServiceRequest getServiceRequest, Provider<CouchbaseFactory> storeProvider, Provider<QueryBuilder> jhProvider) {
        this.module = getServiceRequest;
        this.storeProvider = storeProvider;
        this.jhProvider = jhProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        GetServiceRequest getServiceRequest = this.module;
        CouchbaseFactory couchbaseFactory = this.storeProvider.get();
        QueryBuilder queryBuilder = this.jhProvider.get();
        // Both providers have already run when a null module throws here.
        Objects.requireNonNull(getServiceRequest);
        return new CouchbaseManager(couchbaseFactory, queryBuilder);
    }
}
