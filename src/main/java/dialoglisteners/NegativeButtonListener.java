/*
 * Holds the four values a negative-button click needs, set once in the constructor, and acts on
 * them only when the dialog reports the click.
 */
package dialoglisteners;

import androidx.appcompat.app.AppCompatActivity;

import app.callback2.CallbackRouter;
import app.errordialog.ErrorDialogResolver;
import app.errordialog.ErrorType;
import errordialog.ErrorDialogListener;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

/**
 * Handles a click on an error dialog's negative button: logs interaction type 1, closes the
 * dialog and notifies the ErrorDialogListener behind callbackRouter.
 */
public final class NegativeButtonListener implements DialogButton.ButtonListener {
    public final ErrorDialogResolver errorDialogResolver;
    public final ErrorType errorType;
    public final AppCompatActivity activity;
    public final CallbackRouter callbackRouter;

    public NegativeButtonListener(ErrorDialogResolver errorDialogResolver, ErrorType errorType, AppCompatActivity activity, CallbackRouter callbackRouter) {
        this.errorDialogResolver = errorDialogResolver;
        this.errorType = errorType;
        this.activity = activity;
        this.callbackRouter = callbackRouter;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        errorDialogResolver.logErrorInteraction(errorType, 1);
        // The dialog is dismissed before the listener hears onDismiss. callbackRouter.target must
        // be an ErrorDialogListener, or the cast throws ClassCastException.
        customDialog.dismiss();
        ((ErrorDialogListener) callbackRouter.target).onDismiss();
    }
}
