package app.couchbase;

import com.renletix.obnetec.api.model.couchbase.CouchbaseTokens;

/**
 * Holds the sync gateway session tokens of the signed-in user. Login stores them once they pass
 * its checks; the replicators read them for their session headers. Null until then.
 */
public final class CouchbaseTokensHolder {
    public static CouchbaseTokens tokens;

    private CouchbaseTokensHolder() {
    }
}
