package retry;

/**
 * Holds RetryAction, the step that a retry runs.
 */
public final class RetryScheduler {
    public interface RetryAction {
        void retry();
    }
}
