/*
 * Runnable that passes a stored result, possibly null, to a consumer; CallableResultTask posts it
 * to deliver results.
 */
package font;

import androidx.core.util.Consumer;

public final class ResultDeliveryRunnable implements Runnable {
    public final Consumer consumer;
    public final Object result;

    public ResultDeliveryRunnable(Consumer consumer, Object result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public void run() {
        consumer.accept(this.result);
    }
}
