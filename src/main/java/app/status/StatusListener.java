package app.status;

/**
 * The input view a text validator reports to: validation starts, fails with an error text, shows
 * a near-limit message, or clears it.
 */
public interface StatusListener {
    void onStart();

    void onError(String errorText);

    void onMessage(String message);

    void onComplete();

    /**
     * True while a message is shown.
     */
    boolean isReady();

    boolean hasError();
}
