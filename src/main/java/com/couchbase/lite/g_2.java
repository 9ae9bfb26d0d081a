package com.couchbase.lite;

/**
 * Holds the static method that passes a change to the change listener.
 */
public final class g_2 {
    /**
     * The cast throws ClassCastException if change is not a DatabaseChange.
     */
    public static void a(DatabaseChangeListener listener, Object change) {
        listener.changed((DatabaseChange) change);
    }
}
