/*
 * Fetches session tokens by calling the remote data source's createSession, subscribing on the io
 * scheduler and mapping the response with the data source's mapper.
 */
package auth.tokens;

import com.renletix.obnetec.api.model.couchbase.CouchbaseTokens;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import couchbase.CouchbaseRemoteDataSource;

import io.reactivex.schedulers.Schedulers;

/**
 * A wrapper for [CouchbaseRemoteDataSource]
 */
public final class CouchbaseTokenRepository {
    public final CouchbaseRemoteDataSource remoteDataSource;

    public CouchbaseTokenRepository(CouchbaseRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public final Single<CouchbaseTokens> fetchTokens() {
        CouchbaseRemoteDataSource dataSource = remoteDataSource;
        // map comes after observeOn, so the mapper runs on the Android main thread.
        return dataSource.api.createSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(dataSource.mapper);
    }
}
