package app.concurrent2;

import android.os.Looper;

import java.util.Objects;

public final class MainThread extends MainDispatcher {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile MainThread instance;
    public final MainDispatcherImpl mainDispatcher = new MainDispatcherImpl();
    public MainDispatcherImpl delegate = mainDispatcher;

    // lazily created shared instance, double-checked locking
    public static MainThread getInstance() {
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
        // delegate is public and replaceable. This line throws NullPointerException if it has been
        // set to null.
        Objects.requireNonNull(this.delegate);
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void postToMainThread(Runnable runnable) {
        MainDispatcherImpl dispatcher = this.delegate;
        // The handler is created on first post, checked again under the delegate's lock, and then
        // reused for every later post.
        if (dispatcher.mainHandler == null) {
            synchronized (dispatcher.lock) {
                if (dispatcher.mainHandler == null) {
                    dispatcher.mainHandler = MainDispatcherImpl.createHandler(Looper.getMainLooper());
                }
            }
        }
        dispatcher.mainHandler.post(runnable);
    }
}
