package errordialog;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import app.callback2.CallbackRouter;
import app.common2.Analytics;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import dialoglisteners.NegativeButtonListener;
import app.errordialog.DialogClickListener;
import app.errordialog.ErrorDialogFactory;
import app.errordialog.ErrorDialogResolver;
import app.errordialog.ErrorType;
import timber.log.Timber;
/**
 * Keeps the last shown dialog so a newer error or NO_DIALOG can dismiss it.
 */
public final class ErrorDialogPresenter {
    public Dialog dialog;
    public ErrorDialogResolver errorSource;

    public ErrorDialogPresenter(ErrorDialogResolver errorSource) {
        this.errorSource = errorSource;
    }

    /** Dismisses the last shown dialog while it is showing. */
    public final void close() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public final void showErrorDialog(ErrorType error, AppCompatActivity context, final ErrorDialogListener listener) {
        // NO_DIALOG means hide: dismiss any visible dialog and show nothing.
        if (error == ErrorType.NO_DIALOG) {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            return;
        }
        ErrorDialogResolver source = this.errorSource;
        CallbackRouter errorCallbackRouter = new CallbackRouter(listener, 14);
        CustomDialog errorDialog = null;
        ErrorDialogFactory errorDialogFactory = source.dialogFactory;
        // Cases follow ErrorType declaration order, so reordering its constants changes which
        // dialog each type gets. Ordinals without a case leave errorDialog null and reach the log
        // below.
        switch (error.ordinal()) {
            case 2: {
                // The error's own display text is inserted into the message format.
                String message = context.getString(2132018924, context.getString(error.displayInfo.resId));
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.iconResId = 2131231115;
                builder.setTitle(2132018008);
                builder.message = message;
                DialogButton.Builder negativeBuilder = new DialogButton.Builder(2132019558);
                builder.negativeButton = new DialogButton(negativeBuilder);
                DialogButton.Builder positiveBuilder = new DialogButton.Builder(2132017536);
                builder.positiveButton = new DialogButton(positiveBuilder);
                errorDialog = new CustomDialog(builder);
                break;
            }
            case 3:
                errorDialog = new CustomDialog(errorDialogFactory.createBuilder(context, 2131231246, 2132019351, 2132019350, 2132019349));
                break;
            case 4:
                errorDialog = new CustomDialog(errorDialogFactory.createBuilder(context, 2131231714, 2132017655, 2132017654, 2132017653));
                break;
            case 5:
            case 9:
                errorDialog = new CustomDialog(errorDialogFactory.createBuilder(context, 2131231246, 2132019351, 2132019350, 2132019349));
                break;
            // Full screen with both buttons removed, so no button listener gets attached below.
            case 6: {
                CustomDialog.Builder builder = errorDialogFactory.createBuilder(context, 2131231477, 2132018354, 2132018353, 0);
                builder.fullScreen = true;
                builder.layoutResId = 2131558511;
                builder.positiveButton = null;
                builder.negativeButton = null;
                builder.theme = 2132083792;
                errorDialog = new CustomDialog(builder);
                break;
            }
            case 7: {
                // Analytics on gives the full-screen variant; otherwise a plain dismissable
                // dialog.
                if (Analytics.isEnabled(context)) {
                    CustomDialog.Builder builder = errorDialogFactory.createBuilder(context, 2131231083, 2132018013, 2132018012, 2132018010);
                    builder.fullScreen = true;
                    builder.layoutResId = 2131558510;
                    builder.theme = 2132083792;
                    errorDialog = new CustomDialog(builder);
                    break;
                }
                errorDialog = new CustomDialog(errorDialogFactory.createWarningBuilder(context));
                break;
            }
            case 8: {
                CustomDialog.Builder builder = errorDialogFactory.createBuilder(context, 2131231477, 2132018352, 2132018351, 2132018349);
                builder.fullScreen = true;
                builder.layoutResId = 2131558512;
                DialogButton.Builder positiveBuilder = new DialogButton.Builder(2132018350);
                builder.positiveButton = new DialogButton(positiveBuilder);
                builder.theme = 2132083792;
                errorDialog = new CustomDialog(builder);
                // getWindow() can be null; animations are set only when a window exists.
                if (errorDialog.getWindow() != null) {
                    errorDialog.getWindow().setWindowAnimations(2132082974);
                }
                break;
            }
            case 10:
                errorDialog = new CustomDialog(errorDialogFactory.createBuilder(context, 2131231121, 2132018204, 2132018203, 2132018202));
                break;
            case 11: {
                boolean enabled = Analytics.isEnabled(context);
                if (enabled) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.fullScreen = true;
                    builder.iconResId = 2131231260;
                    builder.setTitle(2132018011);
                    builder.layoutResId = 2131558520;
                    DialogButton.Builder positiveBuilder = new DialogButton.Builder(2132017536);
                    builder.positiveButton = new DialogButton(positiveBuilder);
                    DialogButton.Builder negativeBuilder = new DialogButton.Builder(2132018010);
                    builder.negativeButton = new DialogButton(negativeBuilder);
                    builder.theme = 2132083792;
                    errorDialog = new CustomDialog(builder);
                    break;
                } else {
                    errorDialog = new CustomDialog(errorDialogFactory.createWarningBuilder(context));
                    break;
                }
            }
            default:
                break;
        }
        // Listeners are attached after building so every branch routes clicks the same way; a
        // branch that nulls a button gets none.
        if (!(errorDialog == null || errorDialog.negativeButton == null)) {
            errorDialog.negativeButton.listener = new NegativeButtonListener(source, error, context, errorCallbackRouter);
        }
        if (!(errorDialog == null || errorDialog.positiveButton == null)) {
            errorDialog.positiveButton.listener = new DialogClickListener(source, error, errorCallbackRouter, context);
        }
        if (errorDialog != null) {
            // The previous dialog is dismissed before the new one shows, so at most one is
            // visible.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            errorDialog.show();
            this.dialog = errorDialog;
            return;
        }
        // Reached only when no case built a dialog.
        Timber.tag("ErrorDisplayer").log(5, "Couldn't display error dialog. Error type = %s", error.toString());
    }
}
