/*
 * Abstract hook; TaskCompletionSource's one-argument constructor calls start on it.
 */
package app.tasks;

public abstract class CancelableSource {

    public abstract CancelableSource start();
}
