/*
 * Builds and shows one error dialog at a time for an ErrorType, and keeps the visible dialog so it
 * can be replaced or closed. showErrorDialog picks a layout per type, mostly through the
 * resolver's ErrorDialogFactory. It then attaches button listeners that carry the resolver, the
 * error, the activity and a CallbackRouter wrapping the caller's ErrorDialogListener. The old
 * dialog is dismissed only once a new one has actually been built, while NO_DIALOG just dismisses.
 * close hides the dialog but keeps the reference.
 */
package errordialog;

import android.app.Dialog;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.callback2.CallbackRouter;
import app.common2.Analytics;
import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import dialoglisteners.NegativeButtonListener;
import app.errordialog.DialogClickListener;
import app.errordialog.ErrorDialogFactory;
import app.errordialog.ErrorDialogResolver;
import app.errordialog.ErrorType;
import timber.log.Timber;
public final class ErrorDialogPresenter {
    /**
     * Last dialog shown. It stays set after dismissal, which is why every dismiss first checks
     * isShowing.
     */
    public Dialog dialog;
    /**
     * Supplies the dialog factory and is handed to both button listeners.
     */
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
        // NO_DIALOG means hide whatever is showing and build nothing new.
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
        // Cases follow the ErrorType constant order, so reordering the enum changes which dialog
        // each type gets. Types with no case leave errorDialog null.
        switch (error.ordinal()) {
            case 2: {
                // The message embeds the error's own display string in the error_text_4 template.
                String message = context.getString(R.string.error_text_4, context.getString(error.displayInfo.resId));
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                builder.iconResId = R.drawable.ic_summary_options_number;
                builder.setTitle(R.string.melvi_rel_builderexit_dialog);
                builder.message = message;
                DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.error_dialog_button_2);
                builder.negativeButton = new DialogButton(negativeBuilder);
                DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.cancel);
                builder.positiveButton = new DialogButton(positiveBuilder);
                errorDialog = new CustomDialog(builder);
                break;
            }
            // Cases 3, 5 and 9 build the same factory dialog.
            case 3:
                errorDialog = new CustomDialog(errorDialogFactory.createBuilder(context, R.drawable.ic_pin_code_error_dialog, R.string.file_preview_error_dialog, R.string.change_password_error_dialog, R.string.error_error_dialog_4));
                break;
            case 4:
                errorDialog = new CustomDialog(errorDialogFactory.createBuilder(context, R.drawable.ic_error_error_dialog, R.string.connectivity_exception_dialog_title, R.string.connectivity_exception_dialog_subtitle, R.string.connectivity_exception_action_button_title));
                break;
            case 5:
            case 9:
                errorDialog = new CustomDialog(errorDialogFactory.createBuilder(context, R.drawable.ic_pin_code_error_dialog, R.string.file_preview_error_dialog, R.string.change_password_error_dialog, R.string.error_error_dialog_4));
                break;
            case 6: {
                // Both buttons are cleared here, so neither listener block below applies to this
                // type.
                CustomDialog.Builder builder = errorDialogFactory.createBuilder(context, R.drawable.ic_error_create_dialog_2, R.string.error_create_dialog_8, R.string.error_create_dialog_7, 0);
                builder.fullScreen = true;
                builder.layoutResId = R.layout.dialog_error_2;
                builder.positiveButton = null;
                builder.negativeButton = null;
                builder.theme = R.style.ErrorDialogBuilderTheme;
                errorDialog = new CustomDialog(builder);
                break;
            }
            case 7: {
                // With analytics enabled this type gets the full-screen dialog, otherwise the
                // factory's warning dialog; case 11 makes the same choice.
                if (Analytics.isEnabled(context)) {
                    CustomDialog.Builder builder = errorDialogFactory.createBuilder(context, R.drawable.ic_error_create_dialog, R.string.error_create_dialog_3, R.string.error_create_dialog_2, R.string.error_create_dialog);
                    builder.fullScreen = true;
                    builder.layoutResId = R.layout.dialog_error;
                    builder.theme = R.style.ErrorDialogBuilderTheme;
                    errorDialog = new CustomDialog(builder);
                    break;
                }
                errorDialog = new CustomDialog(errorDialogFactory.createWarningBuilder(context));
                break;
            }
            case 8: {
                CustomDialog.Builder builder = errorDialogFactory.createBuilder(context, R.drawable.ic_error_create_dialog_2, R.string.error_create_dialog_6, R.string.error_create_dialog_5, R.string.error_create_dialog_4);
                builder.fullScreen = true;
                builder.layoutResId = R.layout.dialog_error_3;
                DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.error_dialog_button);
                builder.positiveButton = new DialogButton(positiveBuilder);
                builder.theme = R.style.ErrorDialogBuilderTheme;
                errorDialog = new CustomDialog(builder);
                // Window animations can only be set on the built dialog, and the guard skips them
                // when no window is returned.
                if (errorDialog.getWindow() != null) {
                    errorDialog.getWindow().setWindowAnimations(R.style.ErrorDialogWindowAnimations);
                }
                break;
            }
            case 10:
                errorDialog = new CustomDialog(errorDialogFactory.createBuilder(context, R.drawable.ic_list_screen_painter_2, R.string.error_error_dialog_3, R.string.error_error_dialog_2, R.string.error_error_dialog));
                break;
            case 11: {
                if (Analytics.isEnabled(context)) {
                    CustomDialog.Builder builder = new CustomDialog.Builder(context);
                    builder.fullScreen = true;
                    builder.iconResId = R.drawable.ic_error_2;
                    builder.setTitle(R.string.error_text);
                    builder.layoutResId = R.layout.dialog_error_4;
                    DialogButton.Builder positiveBuilder = new DialogButton.Builder(R.string.cancel);
                    builder.positiveButton = new DialogButton(positiveBuilder);
                    DialogButton.Builder negativeBuilder = new DialogButton.Builder(R.string.error_create_dialog);
                    builder.negativeButton = new DialogButton(negativeBuilder);
                    builder.theme = R.style.ErrorDialogBuilderTheme;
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
        // Listeners are attached after construction and before show, and only to buttons the
        // chosen builder kept. The negative and positive buttons get different listener types that
        // share one router.
        if (!(errorDialog == null || errorDialog.negativeButton == null)) {
            errorDialog.negativeButton.listener = new NegativeButtonListener(source, error, context, errorCallbackRouter);
        }
        if (!(errorDialog == null || errorDialog.positiveButton == null)) {
            errorDialog.positiveButton.listener = new DialogClickListener(source, error, errorCallbackRouter, context);
        }
        // The previous dialog is dismissed only when a replacement exists, and the field is
        // updated after show.
        if (errorDialog != null) {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
            errorDialog.show();
            this.dialog = errorDialog;
            return;
        }
        // Reached for default-case types; any dialog already on screen stays.
        Timber.tag("ErrorDisplayer").log(Log.WARN, "Couldn't display error dialog. Error type = %s", error.toString());
    }
}
