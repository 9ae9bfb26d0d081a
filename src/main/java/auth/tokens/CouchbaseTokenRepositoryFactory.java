/*
 * Dependency-injection provider that builds a new CouchbaseTokenRepository on every get(), asking
 * its provider for the CouchbaseRemoteDataSource each time; as a raw Provider, get() returns
 * Object.
 */
package auth.tokens;

import couchbase.CouchbaseRemoteDataSource;

import javax.inject.Provider;

public final class CouchbaseTokenRepositoryFactory implements Provider {
    public final Provider<CouchbaseRemoteDataSource> remoteDataSourceProvider;

    public CouchbaseTokenRepositoryFactory(Provider<CouchbaseRemoteDataSource> remoteDataSourceProvider) {
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public final Object get() {
        return new CouchbaseTokenRepository(this.remoteDataSourceProvider.get());
    }
}
