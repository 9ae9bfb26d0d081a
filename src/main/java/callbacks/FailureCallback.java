package callbacks;

/**
 * Told when a request fails.
 */
public interface FailureCallback {
    void onError(Throwable throwable);
}
