package callbacks;

/**
 * Told when a date outside the allowed range is picked; errorCode names the reason.
 */
public interface ErrorCallback {
    void showErrorDialog(int errorCode);
}
