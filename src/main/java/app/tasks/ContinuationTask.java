package app.tasks;

import app.gms.tasks.TaskRunnable;

import java.util.concurrent.Executor;
import com.google.android.gms.tasks.Task;

/**
 * Schedules the continuation on the given executor once the antecedent task completes.
 */
public final class ContinuationTask<TResult, TContinuationResult> implements TaskCallback<TResult> {

    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskImpl<TContinuationResult> taskSource;

    public ContinuationTask(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskImpl<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void onTaskComplete(Task<TResult> task) {
        // Work goes through the executor, so Tasks.directExecutor runs it inline on the completing
        // thread.
        executor.execute(new TaskRunnable(this, task, 4));
    }
}
