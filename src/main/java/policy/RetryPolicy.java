package policy;

/** Retries a failed send up to maxRetries times; ConfigProvider gives the log client one of 30. */
public final class RetryPolicy {
    public final int maxRetries;

    public RetryPolicy(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
