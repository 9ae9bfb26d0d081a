/*
 * Answers whether the caller is on the main thread and posts runnables there, through a lazily
 * built process-wide instance whose delegate owns a lazily built main-looper handler.
 */
package app.concurrent2;

import android.os.Looper;

import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import java.util.Objects;

public final class MainThread extends TaskExecutor {
    public static volatile MainThread instance;
    public final DefaultTaskExecutor mainDispatcher = new DefaultTaskExecutor();
    public DefaultTaskExecutor delegate = mainDispatcher;

    // lazily created shared instance, double-checked locking
    public static MainThread getInstance() {
        // The volatile field lets this unlocked read see a fully published instance; the lock is
        // taken only while it is still null.
        if (instance != null) {
            return instance;
        }
        synchronized (MainThread.class) {
            if (instance == null) {
                instance = new MainThread();
            }
        }
        return instance;
    }

    public final boolean isMainThread() {
        Objects.requireNonNull(this.delegate);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        DefaultTaskExecutor dispatcher = this.delegate;
        if (dispatcher.mMainHandler == null) {
            synchronized (dispatcher.mLock) {
                // Rechecked under the delegate's lock so two racing posters don't each create a
                // handler.
                if (dispatcher.mMainHandler == null) {
                    dispatcher.mMainHandler = DefaultTaskExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }
        dispatcher.mMainHandler.post(runnable);
    }
}
