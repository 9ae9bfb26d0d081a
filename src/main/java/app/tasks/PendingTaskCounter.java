/*
 * Combines a fixed number of tasks into one result. Each success, failure or cancellation callback
 * bumps its counter under one lock and then checks whether all totalCount tasks have reported.
 * Once they have, taskSource is completed: with an ExecutionException if any task failed, else as
 * cancelled if any was cancelled, else with a null success.
 */
package app.tasks;

import com.google.android.gms.tasks.zzae;
import com.google.android.gms.tasks.zzw;
import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class PendingTaskCounter implements zzae {
    public final zzw<Void> taskSource;
    public final int totalCount;
    /**
     * One monitor guards all the counters and flags, so concurrent callbacks cannot lose an
     * increment.
     */
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public int successCount;
    @GuardedBy("mLock")
    public int failureCount;
    @GuardedBy("mLock")
    public int cancelCount;
    @GuardedBy("mLock")
    public Exception lastException;
    @GuardedBy("mLock")
    public boolean hasCancelled;

    public PendingTaskCounter(int totalCount, zzw<Void> taskSource) {
        this.totalCount = totalCount;
        this.taskSource = taskSource;
    }

    @Override
    public final void onCanceled() {
        synchronized (lock) {
            ++cancelCount;
            hasCancelled = true;
            maybeComplete();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (lock) {
            ++successCount;
            maybeComplete();
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        synchronized (lock) {
            ++failureCount;
            // Only the latest failure is kept, and it becomes the cause of the combined exception.
            lastException = exception;
            maybeComplete();
        }
    }

    // Completes the combined task once every underlying task has reported back.
    @GuardedBy("mLock")
    public final void maybeComplete() {
        // The exact equality means completion fires on the callback that brings the sum to
        // totalCount.
        if (successCount + failureCount + cancelCount != totalCount)
            return;
        // Failure outranks cancellation: with one failed task and one cancelled task, the result
        // is the exception.
        if (lastException != null) {
            zzw<Void> task = taskSource;
            int failed = failureCount;
            int total = totalCount;
            // Example: totalCount 3 with one failure gives "1 out of 3 underlying tasks failed".
            String message = new StringBuilder(54).append(failed).append(" out of ").append(total).append(" underlying tasks failed").toString();
            task.zza(new ExecutionException(message, lastException));
        } else if (hasCancelled) {
            taskSource.zzc();
        } else {
            taskSource.zzb(null);
        }
    }
}
