/*
 * Builds a CouchbaseAddressDataSource on every get() from a CouchbaseManager, a QueryStateFilter
 * and a QueryStateReducer. The AppModule is only null-checked.
 */
package app.di;

import app.address.CouchbaseAddressDataSource;
import query.QueryStateReducer;
import query.QueryStateFilter;
import app.couchbase.CouchbaseManager;

import java.util.Objects;
import javax.inject.Provider;

public final class CouchbaseAddressDataSourceFactory implements Provider {
    public final AppModule module;
    public final Provider<CouchbaseManager> dispatcherProvider;
    public final Provider<QueryStateFilter> firstProvider;
    public final Provider<QueryStateReducer> secondProvider;

    public CouchbaseAddressDataSourceFactory(AppModule appModule, Provider<CouchbaseManager> dispatcherProvider, Provider<QueryStateFilter> firstProvider, Provider<QueryStateReducer> secondProvider) {
        this.module = appModule;
        this.dispatcherProvider = dispatcherProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        AppModule appModule = this.module;
        CouchbaseManager couchbaseManager = this.dispatcherProvider.get();
        // The locals addressMapper and addressEntityMapper hold the QueryStateFilter and the
        // QueryStateReducer respectively.
        QueryStateFilter addressMapper = this.firstProvider.get();
        QueryStateReducer addressEntityMapper = this.secondProvider.get();
        // All three providers run before this check.
        Objects.requireNonNull(appModule);
        // The argument order is manager, then filter, then reducer, which matches the order of the
        // provider fields.
        return new CouchbaseAddressDataSource(couchbaseManager, addressMapper, addressEntityMapper);
    }
}
