package app.transport.scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Holds no state, so the single INSTANCE can be shared by all callers.
 */
public final class IdleRunnable implements Runnable {
    public static final IdleRunnable INSTANCE = new IdleRunnable();

    @Override
    public final void run() {
        // Only reads the receiver's static field; the value is not used.
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
