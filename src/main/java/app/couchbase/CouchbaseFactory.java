/*
 * Builds the pieces for per-member timeline sync. openDatabase opens an encrypted timeline
 * database in a per-member directory. buildEndpoint forms a websocket URL from the sync base, the
 * current session's member id and an operation name. createTimeline joins the database and
 * endpoint into a push-and-pull replicator wrapped in a TimelineCb. Session cookies and
 * CouchbaseTokensHolder tokens are read when the replicator is built, so they must already be set.
 */
package app.couchbase;

import android.content.Context;
import android.util.Log;


import app.common2.TempFileCache;

import com.couchbase.lite.AbstractReplicatorConfiguration;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.EncryptionKey;
import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorConfiguration;
import com.couchbase.lite.URLEndpoint;
import com.renletix.obnetec.api.model.couchbase.TimelineCb;

import auth.AuthTokenManager;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;
import app.juniper.JuniperSessionStore;

public final class CouchbaseFactory {
    public final String baseUrl;
    public final TempFileCache directoryProvider;
    public final Context context;
    public final JuniperSessionStore sessionProvider;

    public CouchbaseFactory(Context context,
        JuniperSessionStore sessionProvider,
        TempFileCache directoryProvider
    ) {
        this.context = context;
        // Fixed sync base; syncBaseUrl rewrites only its scheme and authority and keeps this path,
        // whose trailing slash lets the member id be appended directly.
        this.baseUrl = "wss://sync.example/CouchBase/SyncGateway/";
        this.sessionProvider = sessionProvider;
        this.directoryProvider = directoryProvider;
    }

    /**
     * Returns null after logging when the database cannot be opened, so callers must check before
     * passing it to createTimeline.
     */
    public final Database openDatabase(int memberId, String password, String serial) {
        final DatabaseConfiguration config = new DatabaseConfiguration();
        config.setDirectory(directoryProvider.getUserFilePath(context, memberId, password));
        // The library derives the key from the serial string, so every later open of this
        // directory needs the same serial.
        config.setEncryptionKey(new EncryptionKey(serial));
        Database database = null;
        try {
            database = new Database("timeline_db", config);
        } catch (CouchbaseLiteException e) {
            Timber.tag("CouchbaseFactory").log(Log.ERROR, e);
        }
        return database;
    }

    public final TimelineCb createTimeline(Database database, final AuthTokenManager authTokenManager) {
        final URLEndpoint endpoint = buildEndpoint("Timeline");
        final ReplicatorConfiguration config = new ReplicatorConfiguration(database, endpoint);
        config.setReplicatorType(AbstractReplicatorConfiguration.ReplicatorType.PUSH_AND_PULL);
        // Continuous replication keeps running after catching up; the replicator is only built
        // here, not started.
        config.setContinuous(true);
        config.setHeartbeat(30);

        // Headers are set only when CouchbaseTokensHolder.tokens is non-null; otherwise the replicator connects without
        // the cookie or token headers.
        if (CouchbaseTokensHolder.tokens != null) {
            final Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Cookie", sessionProvider.getSession().cookies.cookieHeader);
            headers.put("MATHKEN", authTokenManager.token);
            // The session name from the tokens becomes the header name and the session id its
            // value.
            headers.put(CouchbaseTokensHolder.tokens.getSyncGatewaySessionName(), CouchbaseTokensHolder.tokens.getSyncGatewaySessionId());

            config.setHeaders(headers);
        }
        return new TimelineCb("timeline_db", database, new Replicator(config));
    }

    /**
     * baseUrl; when the "debug_endpoint" setting names a server of its own (custom, such as the
     * stand-ins on this machine), the same path on that server (ws for http, wss for https).
     */
    private String syncBaseUrl() {
        String endpoint = context.getSharedPreferences("obnetec_online", Context.MODE_PRIVATE)
                .getString("debug_endpoint", com.renletix.obnetec.api.ApiEndpoints.PRODUCTION.url);
        android.net.Uri server = android.net.Uri.parse(endpoint);
        if (com.renletix.obnetec.api.ApiEndpoints.from(endpoint) != com.renletix.obnetec.api.ApiEndpoints.CUSTOM
                || server.getEncodedAuthority() == null) {
            return baseUrl;
        }
        return baseUrl.replaceFirst("^wss://[^/]+", ("https".equals(server.getScheme()) ? "wss" : "ws") + "://" + server.getEncodedAuthority());
    }

    public final URLEndpoint buildEndpoint(String operation) {
        final String memberId = sessionProvider.getSession().idNumber;
        // No separator is added: member id 123 and operation Timeline give
        // .../SyncGateway/123Timeline.
        final String endPointName = syncBaseUrl() + memberId + operation;
        URLEndpoint endpoint = null;
        try {
            // Whitespace anywhere in the assembled string, such as in the member id, is removed
            // before parsing; on a syntax error null is returned after logging.
            endpoint = new URLEndpoint(new URI(endPointName.replaceAll("\\s+", "")));
        } catch (URISyntaxException e) {
            Timber.tag("CouchbaseFactory").log(Log.ERROR, e);
        }
        return endpoint;
    }
}
