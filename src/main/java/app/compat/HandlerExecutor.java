/*
 * Runs each task by posting it to the wrapped Handler's queue. When post returns false, the task
 * is refused with RejectedExecutionException instead of being dropped silently.
 */
package app.compat;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor
{
    public final Handler handler;
    
    public HandlerExecutor(final Handler handler) {
        this.handler = handler;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        final Handler handler = this.handler;
        Objects.requireNonNull(runnable);
        if (!handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
