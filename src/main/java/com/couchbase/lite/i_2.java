/*
 * Wraps one target for three callbacks. Document-observer notifications go to
 * DocumentChangeNotifier with the target as a Database. get returns the target's core replicator,
 * cast as a Replicator. validationFunction forwards to AbstractReplicator with the target as an
 * AbstractReplicator.
 */
package com.couchbase.lite;

import com.couchbase.lite.internal.core.C4DocumentObserver;
import com.couchbase.lite.internal.core.C4DocumentObserverListener;
import com.couchbase.lite.internal.core.C4ReplicationFilter;
import com.couchbase.lite.internal.utils.Fn;

// Bridged listener.
public final class i_2 implements
    C4DocumentObserverListener,
    C4ReplicationFilter,
    Fn.Provider {
    /**
     * Each method casts this to the type it needs, so only the methods matching the target's
     * actual type can run without a ClassCastException.
     */
    public final Object a;

    public i_2(Object target) { a = target; }

    @Override
    public final void callback(
        C4DocumentObserver observer,
        String docID,
        long sequence,
        Object context) {
        DocumentChangeNotifier.a(
            (Database) a,
            observer,
            docID,
            sequence,
            context);
    }

    // Fn.Provider
    @Override
    public final Object get() { return ((Replicator) a).getC4Replicator(); }

    @Override
    public final boolean validationFunction(
        String docID,
        String revID,
        int flags,
        long body,
        boolean isPush,
        AbstractReplicator replicator) {
        return AbstractReplicator.c(
            (AbstractReplicator) a,
            docID,
            revID,
            flags,
            body,
            isPush,
            replicator);
    }
}
