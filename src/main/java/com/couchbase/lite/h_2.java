package com.couchbase.lite;

/**
 * Holds the static method that passes a change to the change listener.
 */
public final class h_2 {
    /**
     * The cast throws ClassCastException if change is not a DocumentChange.
     */
    public static void a(DocumentChangeListener listener, Object change) {
        listener.changed((DocumentChange) change);
    }
}
