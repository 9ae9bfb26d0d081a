/*
 * Executor that posts each runnable to a Handler on the main looper, so the runnable runs later on
 * the main thread and not inline.
 */
package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable r) {
        handler.post(r);
    }
}
