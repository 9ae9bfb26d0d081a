package retry;

/**
 * Runs a retry step for each attempt a retry stream hands on, keeping the number of the last one.
 */
public final class RetryController {
    public static final int $stable = 0;

    public final RetryScheduler.RetryAction action;
    public int attempt;

    public RetryController(RetryScheduler.RetryAction action) {
        this.action = action;
    }

    public final void runAttempt(int attempt) {
        this.attempt = attempt;
        this.action.retry();
    }
}
