// Stand-in for Couchbase Lite's AbstractReplicatorConfiguration: what a replicator syncs, where, and how.
package com.couchbase.lite;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only a replicator's type, continuous flag, heartbeat and headers, and its setters store
 * values without checks, whereas Couchbase Lite rejects a negative heartbeat, for one.
 */
public abstract class AbstractReplicatorConfiguration {
    /**
     * The older name of the replicator type.
     */
    public enum ReplicatorType {
        PUSH_AND_PULL,
        PUSH,
        PULL
    }

    final Database database;
    final URLEndpoint target;
    com.couchbase.lite.ReplicatorType type = com.couchbase.lite.ReplicatorType.PUSH_AND_PULL;
    boolean continuous;
    int heartbeat = 300;
    Map<String, String> headers = new HashMap<>();

    AbstractReplicatorConfiguration(Database database, URLEndpoint target) {
        this.database = database;
        this.target = target;
    }

    public ReplicatorConfiguration setReplicatorType(ReplicatorType replicatorType) {
        return setType(com.couchbase.lite.ReplicatorType.valueOf(replicatorType.name()));
    }

    public ReplicatorConfiguration setType(com.couchbase.lite.ReplicatorType type) {
        this.type = type;
        return (ReplicatorConfiguration) this;
    }

    public ReplicatorConfiguration setContinuous(boolean continuous) {
        this.continuous = continuous;
        return (ReplicatorConfiguration) this;
    }

    public ReplicatorConfiguration setHeartbeat(int heartbeat) {
        this.heartbeat = heartbeat;
        return (ReplicatorConfiguration) this;
    }

    public ReplicatorConfiguration setHeaders(Map<String, String> headers) {
        this.headers = new HashMap<>(headers);
        return (ReplicatorConfiguration) this;
    }
}
