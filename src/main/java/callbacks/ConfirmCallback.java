package callbacks;

/**
 * Told when the soft keyboard is shown (true) or hidden (false).
 */
public interface ConfirmCallback {
    void onKeyboardVisibilityChanged(boolean visible);
}
