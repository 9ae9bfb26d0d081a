/*
 * Holds the two local databases and their replicators, and broadcasts replication status.
 * startAddresses opens the addresses database, seeding it from a bundled zip on first run, then
 * starts a one-shot pull watched by ReplicatorErrorListener. closeTimeline and closeAddresses
 * close the databases held in timelineCb and addressesCb. Listeners publish ConnectionState values
 * on state, and ReplicatorStateListener moves pendingChanges onto changes when the timeline
 * replicator goes idle.
 */
package app.couchbase;

import android.util.Log;


import app.common2.ZipUtils;

import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.DatabaseChange;
import com.couchbase.lite.DatabaseConfiguration;
import com.couchbase.lite.Replicator;
import com.couchbase.lite.ReplicatorChange;
import com.couchbase.lite.ReplicatorConfiguration;
import com.couchbase.lite.ReplicatorType;
import com.couchbase.lite.URLEndpoint;
import com.renletix.obnetec.api.model.couchbase.AddressesCb;
import com.renletix.obnetec.api.model.couchbase.CouchbaseTokens;
import com.renletix.obnetec.api.model.couchbase.TimelineCb;

import auth.AuthTokenManager;

import events.EventStream;

import timber.log.Timber;
import app.query.QueryBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CouchbaseManager {

    public final EventStream<ConnectionState> state;
    public final EventStream<List<DatabaseChange>> changes;
    /**
     * Raw list drained by ReplicatorStateListener on each IDLE status: it is copied for publishing
     * and then cleared.
     */
    public final ArrayList pendingChanges;
    public final CouchbaseFactory factory;
    public final QueryBuilder settings;

    /**
     * Set by startAddresses before its replicator starts; ReplicatorErrorListener reads it on
     * every status change.
     */
    public AddressesCb addressesCb;
    public TimelineCb timelineCb;
    // The open timeline database, set when the timeline starts.
    public final DatabaseHolder databaseHolder = new DatabaseHolder();

    public static final class DatabaseHolder {
        public Database database;

        public void setDatabase(Database database) {
            this.database = database;
        }
    }

    /**
     * ReplicatorStateListener publishes BUSY, IDLE, OFFLINE, STOPPED and ERROR; closeTimeline
     * publishes LOGGED_OUT.
     */
    public enum ConnectionState {
        BUSY,
        IDLE,
        OFFLINE,
        STOPPED,
        LOGGED_OUT,
        ERROR
    }

    public CouchbaseManager(CouchbaseFactory factory, QueryBuilder settings) {
        this.factory = factory;
        this.settings = settings;
        this.state = new EventStream<>();
        this.changes = new EventStream<>();
        this.pendingChanges = new ArrayList<>();
    }

    public final void closeTimeline() {
        // LOGGED_OUT is published from the finally block, so subscribers hear it even if closing
        // throws, including the NullPointerException from a timelineCb that was never set.
        ConnectionState newState = ConnectionState.LOGGED_OUT;
        try {
            timelineCb.getDb().close();
            Timber.tag("CouchbaseManager").log(Log.INFO, "Timeline database has been closed");
        } catch (Exception exception) {
            Timber.tag("CouchbaseManager").log(Log.WARN, exception, "Exception thrown when closing Timeline database");
        } finally {
            this.state.publish(newState);
        }
    }

    public final void closeAddresses() {
        try {
            // Unlike closeTimeline, no state is published here; failures, including a null
            // addressesCb, are only logged.
            addressesCb.getDb().close();
            Timber.tag("CouchbaseManager").log(Log.INFO, "Addresses database has been closed");
        } catch (Exception exception) {
            Timber.tag("CouchbaseManager").log(Log.WARN, exception, "Exception thrown when closing Addresses database");
        }
    }

    public final void logStatus(ReplicatorChange change, Database database) {
        String string = String.format("Replicator %s - %s for %s",
            change.getStatus().getActivityLevel(),
            change.getStatus().getProgress().toString(),
            database.getName());
        Timber.tag("CouchbaseManager").log(Log.INFO, string);
    }

    public final void startAddresses(AuthTokenManager authTokenManager) {
        final DatabaseConfiguration config = new DatabaseConfiguration();
        // Existence is checked in the app's files directory, while every open below uses a default
        // configuration.
        boolean exists = Database.exists("addresses", factory.context.getFilesDir());
        Database database;
        try {
            if (!exists) {
                // Unpack the bundled addresses database and copy it into place
                ZipUtils.unzip(factory.context.getAssets().open("addresses.zip"), factory.context.getCacheDir());
                File file = new File(factory.context.getCacheDir(), "addresses");
                new Database("empty-database", config).delete();
                // Copies the unzipped database from the cache directory into place under the name
                // addresses.
                Database.copy(file, "addresses", config);
                database = new Database("addresses", config);
            } else {
                database = new Database("addresses", new DatabaseConfiguration());
            }
        } catch (CouchbaseLiteException | IOException | SecurityException | NullPointerException exception) {
            Timber.tag("CouchbaseFactory").log(Log.ERROR, exception, "COUCHBASE_DATABASE_ERROR");
            try {
                database = new Database("addresses", new DatabaseConfiguration());
            } catch (CouchbaseLiteException fallbackException) {
                Timber.tag("CouchbaseFactory").log(Log.ERROR, fallbackException);
                database = null;
            }
        }
        final URLEndpoint endpoint = factory.buildEndpoint("Public");
        final ReplicatorConfiguration replicatorConfig = new ReplicatorConfiguration(database, endpoint);
        // A single pull that is not continuous: the replicator stops once it has caught up, and
        // nothing is pushed.
        replicatorConfig.setType(ReplicatorType.PULL);
        replicatorConfig.setContinuous(false);
        CouchbaseTokens tokens = CouchbaseTokensHolder.tokens;
        // Headers are attached only when the public session name and id are both non-empty;
        // otherwise the pull runs without cookie or token headers.
        if (tokens != null && !tokens.getSyncGatewaySessionPublicName().isEmpty()
                && !tokens.getSyncGatewaySessionPublicId().isEmpty()) {
            final Map<String, String> headers = new LinkedHashMap<>();
            headers.put("Cookie", factory.sessionProvider.getSession().cookies.cookieHeader);
            headers.put("MATHKEN", authTokenManager.token);
            headers.put(CouchbaseTokensHolder.tokens.getSyncGatewaySessionPublicName(), CouchbaseTokensHolder.tokens.getSyncGatewaySessionPublicId());
            replicatorConfig.setHeaders(headers);
        }
        Replicator replicator = new Replicator(replicatorConfig);
        this.addressesCb = new AddressesCb("addresses", database, replicator);
        // The listener is added before start so the first status changes are seen.
        addressesCb.getReplicator().addChangeListener(new ReplicatorErrorListener(this));
        addressesCb.getReplicator().start();
    }
}
