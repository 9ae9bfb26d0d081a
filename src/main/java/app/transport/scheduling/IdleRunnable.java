package app.transport.scheduling;

/**
 * Holds no state, so the single INSTANCE can be shared by all callers.
 */
public final class IdleRunnable implements Runnable {
    public static final IdleRunnable INSTANCE = new IdleRunnable();

    @Override
    public final void run() {
        // Does nothing: the alarm receiver runs it once its work is scheduled.
    }
}
