package com.couchbase.lite;

/**
 * Holds the static method that passes a change to the change listener.
 */
public final class q_2 {
    /**
     * The cast throws ClassCastException if change is not a QueryChange.
     */
    public static void a(QueryChangeListener listener, Object change) {
        listener.changed((QueryChange) change);
    }
}
