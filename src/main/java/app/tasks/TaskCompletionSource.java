/*
 * Wraps a zzw and exposes ways to complete it. setResult and setException forward to the zzw. The
 * try variants check the zzc flag themselves under the task's zza lock and report whether they
 * took effect.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.zzw;
import java.util.Objects;

/**
 * Producer side of a task: the owner completes the task and consumers observe it.
 */
public final class TaskCompletionSource<TResult> {
    public final zzw<TResult> task = new zzw<>();

    public TaskCompletionSource(CancelableSource cancelableSource) {
        // start is called at once, and its return value is discarded.
        cancelableSource.start();
    }

    public TaskCompletionSource() {
    }

    public final void setException(Exception exception) {
        task.zza(exception);
    }

    public final void setResult(TResult result) {
        task.zzb(result);
    }

    public final boolean trySetResult(TResult result) {
        zzw<TResult> task = this.task;
        synchronized (task.zza) {
            // If zzc is already set, an earlier completion won and this call changes nothing.
            if (task.zzc) {
                return false;
            }
            task.zzc = true;
            task.zze = result;
        }
        // Notification runs after the lock is released, and only for the call that set the value.
        task.zzb.zzb(task);
        return true;
    }

    public final boolean trySetException(Exception exception) {
        zzw<TResult> task = this.task;
        Objects.requireNonNull(task);
        // A null exception throws here, before the lock is taken.
        Intrinsics.checkNotNull(exception, "Exception must not be null");
        synchronized (task.zza) {
            if (task.zzc) {
                return false;
            }
            task.zzc = true;
            task.zzf = exception;
        }
        task.zzb.zzb(task);
        return true;
    }
}
