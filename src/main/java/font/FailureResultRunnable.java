/*
 * Runnable that reports a stored font-load failure code to the callback's onFailed when a handler
 * runs it.
 */
package font;

public final class FailureResultRunnable implements Runnable {
    public final FontResultCallback listener;
    public final int resultCode;

    public FailureResultRunnable(FontResultCallback listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        listener.onFailed(resultCode);
    }
}
