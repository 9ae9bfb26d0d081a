/*
 * Callback that receives a Task and reads its outcome itself.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
