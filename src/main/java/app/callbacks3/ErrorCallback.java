/*
 * Single-method callback that is handed the Throwable of a failure.
 */
package app.callbacks3;

public interface ErrorCallback {

    void onError(Throwable t);
}
