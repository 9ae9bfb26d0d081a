/*
 * Callback that receives the Exception of a failure.
 */
package app.tasks;

public interface OnFailureListener {

    void onFailure(Exception exception);
}
