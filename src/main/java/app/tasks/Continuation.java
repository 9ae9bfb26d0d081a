/*
 * Callback that maps a finished Task to a value of the result type and may throw.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface Continuation<TResult, TContinuationResult> {

    TContinuationResult then(Task<TResult> task) throws Exception;
}
