package com.couchbase.lite;

/**
 * Holds the static method that passes a change to the change listener.
 */
public final class m_2 {
    /**
     * The cast throws ClassCastException unless change is a MessageEndpointListenerChange.
     */
    public static void a(MessageEndpointListenerChangeListener listener, Object change) {
        listener.changed((MessageEndpointListenerChange) change);
    }
}
