package policy;

/** The log client's timeout; ConfigProvider gives it one of 30, after the retry policy. */
public final class TimeoutPolicy {
    public final long timeout;

    public TimeoutPolicy(long timeout) {
        this.timeout = timeout;
    }
}
