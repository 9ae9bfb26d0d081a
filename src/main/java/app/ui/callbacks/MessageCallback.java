package app.ui.callbacks;

/**
 * Callback that receives a string.
 */
@FunctionalInterface
public interface MessageCallback {

    /**
     * Called with a string.
     *
     * @param message The string passed to the callback.
     */
    void onMessage(String message);
}
