package retry;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * One numbered attempt of a RetryController, run when the completable that wraps it is subscribed.
 */
public final class RetryAttempt implements Callable<Object> {
    public final RetryController controller;
    public final int attempt;

    public RetryAttempt(RetryController controller, int attempt) {
        this.controller = controller;
        this.attempt = attempt;
    }

    @Override
    public final Object call() {
        this.controller.runAttempt(this.attempt);
        return Unit.INSTANCE;
    }
}
