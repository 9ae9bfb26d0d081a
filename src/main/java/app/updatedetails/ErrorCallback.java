package app.updatedetails;

/**
 * Result of a details update: onComplete when the server accepted it, onError with the cause
 * otherwise.
 */
public interface ErrorCallback {
    void onError(Throwable throwable);

    void onComplete();
}
