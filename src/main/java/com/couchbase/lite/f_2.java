/*
 * Defers delivery of one change to one listener token until run. The mode picks a
 * ChangeListenerToken or a DocumentReplicationListenerToken, and any other mode a
 * ReplicatorChangeListenerToken. Target and change are cast only when run, so a mismatch with the
 * mode fails then with ClassCastException.
 */
package com.couchbase.lite;

/**
 * Delivers a change to a listener token; x selects the kind of token.
 */
public final class f_2 implements Runnable {
    public final int x;
    public final Object y;
    public final Object z;

    public f_2(Object target, Object change, int mode) {
        x = mode;
        y = target;
        z = change;
    }

    @Override
    public final void run() {
        switch (x) {
            case 0:
                ChangeListenerToken.a((ChangeListenerToken) y, z);
                return;

            case 1:
                DocumentReplicationListenerToken.a(
                    (DocumentReplicationListenerToken) y,
                    (DocumentReplication) z);
                return;

            default:
                ReplicatorChangeListenerToken.a(
                    (ReplicatorChangeListenerToken) y,
                    (ReplicatorChange) z);
        }
    }
}
