package app.tracing2;

import java.util.Collection;
import java.util.Vector;

/**
 * Keeps one list of actions per thread. Only the calling thread's list is pruned.
 */
public final class ThreadActions {
    public static final String THREAD_LOCAL_KEY;

    static {
        // loads AgentFlags before the key is set
        boolean debug = AgentFlags.LOG_ENABLED;
        THREAD_LOCAL_KEY = "dtxActionThreadLocal";
    }

    /**
     * Each thread gets its own Vector the first time it calls get().
     */
    public static final ThreadLocal actionsByThread = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Vector();
        }
    };

    public static final synchronized void removeFinishedActions() {
        Action niceAction;
        // The loop walks this snapshot. Removals shrink only the live list, so no action in the
        // snapshot is skipped.
        Vector<Action> clone = new Vector((Collection) actionsByThread.get());

        for (int i = 0; i < clone.size(); i++) {
            try {
                niceAction = clone.get(i);
                if (niceAction != null && niceAction.finished) {
                    ((Vector) actionsByThread.get()).remove(niceAction);
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                break;
            }
        }

        clone.clear();
    }
}
