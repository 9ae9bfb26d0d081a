package auth.tokens;

import com.renletix.obnetec.api.model.couchbase.CouchbaseTokens;

import io.reactivex.Single;

import couchbase.CouchbaseRemoteDataSource;

import schedulers.AppSchedulers;

/**
 * A wrapper for [CouchbaseRemoteDataSource]
 */
public final class CouchbaseTokenRepository {
    public final CouchbaseRemoteDataSource remoteDataSource;

    public CouchbaseTokenRepository(CouchbaseRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    /**
     * The request runs on the background scheduler. The mapper is applied after observeOn, so it
     * runs on the main scheduler along with delivery.
     */
    public final Single<CouchbaseTokens> fetchTokens() {
        CouchbaseRemoteDataSource dataSource = remoteDataSource;
        return dataSource.api.getTokens()
                .subscribeOn(AppSchedulers.background)
                .observeOn(AppSchedulers.main)
                .map(dataSource.mapper);
    }
}
