/*
 * Receives a Task through zzd and runs the follow-up work on the given executor instead of in the
 * caller. It bundles that executor, the continuation and the zzw for the result, and hands itself
 * with the task to the zzc runnable.
 */
package app.tasks;

import com.google.android.gms.tasks.zzc;
import com.google.android.gms.tasks.zzq;
import com.google.android.gms.tasks.zzw;

import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;

public final class ContinuationTask<TResult, TContinuationResult> implements zzq<TResult> {

    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final zzw<TContinuationResult> taskSource;

    public ContinuationTask(Executor executor, Continuation<TResult, TContinuationResult> continuation, zzw<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void zzd(Task<TResult> task) {
        // With DirectExecutor the runnable runs on the calling thread; with MainThreadExecutor it
        // is posted to the main looper.
        executor.execute(new zzc(this, task));
    }
}
