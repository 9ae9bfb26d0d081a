/*
 * Callback that maps a successful result to a new Task and may throw.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult tResult) throws Exception;
}
