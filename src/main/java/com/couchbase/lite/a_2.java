/*
 * Adapts one target object to two core callbacks: database-observer notifications and replication
 * filtering. Each method forwards all its arguments unchanged, together with the target, to a
 * static method on AbstractDatabase or AbstractReplicator.
 */
package com.couchbase.lite;

import com.couchbase.lite.internal.core.C4DatabaseObserver;
import com.couchbase.lite.internal.core.C4DatabaseObserverListener;
import com.couchbase.lite.internal.core.C4ReplicationFilter;

// Bridged listener.
public final class a_2 implements C4DatabaseObserverListener, C4ReplicationFilter {
    /**
     * Each method casts this target, to AbstractDatabase in callback and to AbstractReplicator in
     * validationFunction, so a target of the other type throws ClassCastException.
     */
    public final Object a;

    public a_2(Object target) { a = target; }

    @Override
    public final void callback(C4DatabaseObserver observer, Object context) {
        AbstractDatabase.a((AbstractDatabase) a, observer, context);
    }

    @Override
    public final boolean validationFunction(
        String docID,
        String revID,
        int flags,
        long body,
        boolean isPush,
        AbstractReplicator replicator) {
        return AbstractReplicator.b(
            (AbstractReplicator) a,
            docID,
            revID,
            flags,
            body,
            isPush,
            replicator);
    }
}
