package app.tasks;

import android.os.Looper;

import handlers.LooperHandler;

import java.util.concurrent.Executor;

/**
 * Queues each command on the main looper instead of running it inline.
 */
public final class MainThreadExecutor implements Executor {
    public final LooperHandler handler = new LooperHandler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable r) {
        handler.post(r);
    }
}
