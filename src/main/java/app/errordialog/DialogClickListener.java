/*
 * Button handler for an error dialog, bound to one error type, resolver, callback router and
 * activity. A click logs the interaction, notifies the router's target listener, may start an
 * update check and may close the activity, in that order.
 */
package app.errordialog;

import androidx.appcompat.app.AppCompatActivity;

import app.callback2.CallbackRouter;

import errordialog.ErrorDialogListener;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogClickListener implements DialogButton.ButtonListener {
    public final ErrorDialogResolver errorDialogResolver;
    public final ErrorType errorType;
    public final CallbackRouter callbackRouter;
    public final AppCompatActivity activity;

    public DialogClickListener(ErrorDialogResolver errorDialogResolver, ErrorType errorType, CallbackRouter callbackRouter, AppCompatActivity appCompatActivity) {
        this.errorDialogResolver = errorDialogResolver;
        this.errorType = errorType;
        this.callbackRouter = callbackRouter;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        ErrorDialogResolver errorDialogResolver = this.errorDialogResolver;
        ErrorType errorType = this.errorType;
        CallbackRouter callbackRouter = this.callbackRouter;
        AppCompatActivity appCompatActivity = this.activity;
        // Interaction type 2 makes the resolver log the module-based event code, which is empty
        // unless the type is MAINTENANCE_BY_MODULE or FORCE_UPDATE_BY_MODULE. The router's target
        // must be an ErrorDialogListener, or the cast that follows throws.
        errorDialogResolver.logErrorInteraction(errorType, 2);
        ((ErrorDialogListener) callbackRouter.target).onDismiss();
        // The forced update's button starts the in-app update.
        if (errorType == ErrorType.FORCE_UPDATE) {
            errorDialogResolver.inAppUpdateManager.checkForUpdate(new InAppUpdateListener(errorDialogResolver, appCompatActivity));
        }
        // Module-scoped maintenance and forced update, and an error raised with EXIT_ACTIVITY,
        // close the activity. Every other type only notifies the listener.
        if (errorType == ErrorType.MAINTENANCE_BY_MODULE || errorType == ErrorType.FORCE_UPDATE_BY_MODULE || errorType.action == ErrorDialogAction.EXIT_ACTIVITY) {
            // Plain FORCE_UPDATE reaches here only when its action is EXIT_ACTIVITY, so otherwise
            // the activity stays open while the update check runs.
            appCompatActivity.finish();
        }
    }
}
