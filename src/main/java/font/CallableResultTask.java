/*
 * Runs a callable on the current thread, then posts its result to the handler's thread, where the
 * listener receives it.
 */
package font;

import android.os.Handler;
import androidx.core.util.Consumer;
import java.util.concurrent.Callable;

public final class CallableResultTask<T> implements Runnable {
    public Callable<T> callable;
    public Consumer<T> listener;
    public Handler handler;

    public CallableResultTask(Handler handler, Callable<T> callable, Consumer<T> listener) {
        this.callable = callable;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // If call() throws an Exception, result stays null and the listener still receives null.
        T result = null;
        try {
            result = callable.call();
        } catch (Exception e) {
        }

        handler.post(new ResultDeliveryRunnable(listener, result));
    }
}
