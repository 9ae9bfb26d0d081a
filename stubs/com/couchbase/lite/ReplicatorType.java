// Stand-in for Couchbase Lite's ReplicatorType.
package com.couchbase.lite;

public enum ReplicatorType {
    PUSH_AND_PULL,
    PUSH,
    PULL
}
