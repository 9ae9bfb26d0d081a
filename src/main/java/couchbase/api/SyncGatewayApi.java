package couchbase.api;

import com.renletix.obnetec.api.model.couchbase.CouchbaseEncryptionKeyRaw;

import io.reactivex.Single;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import app.telemetry.LogTag;

public interface SyncGatewayApi {

    /**
     * Result<Void> lets the caller read the status and headers of the session call even though
     * it has no body; CouchbaseTokensMapper reads the session cookie headers from it.
     */
    @GET("CouchBase/SyncGateway/Session")
    @LogTag("51022")
    Single<Result<Void>> createSession();

    @GET("dal/api/v1/timeline/security/encryption_key/{member_id_code}/{member_id}")
    @Headers("MAC-ProducerID: 666")
    @LogTag("51023")
    Single<CouchbaseEncryptionKeyRaw> fetchEncryptionKey(@Path("member_id_code") String memberIdCode, @Path("member_id") String memberId);
}
