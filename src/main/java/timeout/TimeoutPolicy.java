package timeout;

/** What happens when a timer of the log client runs out. */
public interface TimeoutPolicy {
    void onTimeout();
}
