package font;

import android.os.Process;
import java.util.concurrent.ThreadFactory;

/**
 * A ThreadFactory implementation which allows creating threads with a particular Android process
 * priority rather than regular Java thread priority.
 */
public final class PriorityThreadFactory implements ThreadFactory {
    /**
     * The thread name and priority are read every time a thread is created.
     */
    public String threadName = "fonts-androidx";
    public int priority = Process.THREAD_PRIORITY_BACKGROUND;

    @Override
    public Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, threadName, priority);
    }

    public static final class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable runnable, String threadName, int priority) {
            super(runnable, threadName);
            this.priority = priority;
        }

        @Override
        public void run() {
            // Android's setThreadPriority applies to the calling thread, so it has to run inside
            // the new thread before the task starts.
            Process.setThreadPriority(priority);
            super.run();
        }
    }

}
