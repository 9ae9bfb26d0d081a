/*
 * Runs delayed tasks for WorkManager by posting them to a Handler, and cancels them by removing
 * them from its queue.
 */
package app.work.core;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;
import androidx.work.RunnableScheduler;

/** Holds a Handler, by default one bound to the main Looper. */
public final class HandlerExecutor implements RunnableScheduler {
    public final Handler handler;

    public HandlerExecutor() {
        // An async Handler's messages are not held back by synchronization barriers in the main
        // thread's queue.
        this.handler = HandlerCompat.createAsync(Looper.getMainLooper());
    }

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void scheduleWithDelay(long delayInMillis, Runnable runnable) {
        // The delay counts from now, and the runnable runs on the Handler's thread.
        handler.postDelayed(runnable, delayInMillis);
    }

    @Override
    public void cancel(Runnable runnable) {
        // Removes every pending post of this runnable, not just the latest one.
        handler.removeCallbacks(runnable);
    }
}
