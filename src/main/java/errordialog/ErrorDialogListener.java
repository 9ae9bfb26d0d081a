/*
 * Single dismissal callback that the error dialog presenter wraps for its button listeners.
 */
package errordialog;

public interface ErrorDialogListener {
    void onDismiss();
}
