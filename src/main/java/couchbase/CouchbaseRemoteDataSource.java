package couchbase;

import app.couchbase2.CouchbaseKeyMapper;
import app.couchbase2.CouchbaseTokensMapper;
import app.couchbase3.EncryptionKey2;

import com.renletix.obnetec.api.model.couchbase.CouchbaseEncryptionKeyRaw;

import couchbase.api.SyncGatewayApi;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * The sync gateway's calls: the session tokens (read by CouchbaseTokenRepository through api and
 * mapper) and the member's timeline encryption key.
 */
public final class CouchbaseRemoteDataSource {
    public final SyncGatewayApi api;
    public final CouchbaseTokensMapper mapper;
    public final CouchbaseKeyMapper keyMapper;

    public CouchbaseRemoteDataSource(SyncGatewayApi api, CouchbaseTokensMapper mapper, CouchbaseKeyMapper keyMapper) {
        this.api = api;
        this.mapper = mapper;
        this.keyMapper = keyMapper;
    }

    /**
     * The key the server sends is combined with the hash of the member's user name, written
     * "idCode-idNumber" as the logins send it.
     */
    public final Single<EncryptionKey2> fetchEncryptionKey(int idCode, String idNumber) {
        final String username = idCode + "-" + idNumber;
        return api.fetchEncryptionKey(String.valueOf(idCode), idNumber)
                .map(new Function<CouchbaseEncryptionKeyRaw, EncryptionKey2>() {
                    @Override
                    public EncryptionKey2 apply(CouchbaseEncryptionKeyRaw raw) {
                        return keyMapper.apply(raw, username);
                    }
                });
    }
}
