package com.couchbase.lite;

/**
 * Runs a notification on its target; x selects a DocumentChangeNotifier or a LiveQuery.
 */
public final class j_2 implements Runnable {
    public final int x;
    public final Object y;

    public j_2(Object notifier, int mode) {
        x = mode;
        y = notifier;
    }

    @Override
    public final void run() {
        // Mode 0 notifies a DocumentChangeNotifier. Every other mode treats the target as a
        // LiveQuery.
        switch (x) {
            case 0:
                DocumentChangeNotifier.b(((DocumentChangeNotifier) y));
                return;
        }

        LiveQuery.a(((LiveQuery) y));
    }
}
