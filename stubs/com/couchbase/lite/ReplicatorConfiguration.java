// Stand-in for Couchbase Lite's ReplicatorConfiguration.
package com.couchbase.lite;

/**
 * Accepts URLEndpoint only, unlike Couchbase Lite's Endpoint.
 */
public final class ReplicatorConfiguration extends AbstractReplicatorConfiguration {
    public ReplicatorConfiguration(Database database, URLEndpoint target) {
        super(database, target);
    }
}
