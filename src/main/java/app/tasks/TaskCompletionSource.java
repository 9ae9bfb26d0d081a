package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Producer side of a TaskImpl: the owner completes the task and consumers observe it.
 */
public final class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public TaskCompletionSource(CancelableSource cancelableSource) {
        // Starts the given source at construction and discards its return value.
        cancelableSource.start();
    }

    public TaskCompletionSource() {
    }

    public final void setException(Exception exception) {
        task.setException(exception);
    }

    public final void setResult(TResult result) {
        task.setResult(result);
    }

    public final boolean trySetResult(TResult result) {
        TaskImpl<TResult> task = this.task;
        // The check and set share the lock, so only the first setter wins and later calls return
        // false.
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
        }
        // Listeners are flushed after the lock is released, so their callbacks never run while
        // holding it.
        task.listenerQueue.flush(task);
        return true;
    }

    public final boolean trySetException(Exception exception) {
        TaskImpl<TResult> task = this.task;
        Objects.requireNonNull(task);
        Intrinsics.checkNotNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        task.listenerQueue.flush(task);
        return true;
    }
}
