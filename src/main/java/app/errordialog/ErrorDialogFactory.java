/*
 * Builds CustomDialog builders for error dialogs from resource ids. createBuilder sets the icon,
 * title, message and a single positive button label. createWarningBuilder starts from it with
 * fixed warning resources, then makes the dialog full-screen with its own layout and centered
 * theme.
 */
package app.errordialog;

import androidx.appcompat.app.AppCompatActivity;

import com.renletix.obnetec.R;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class ErrorDialogFactory {
    public final CustomDialog.Builder createBuilder(AppCompatActivity appCompatActivity, int i, int i2, int i3, int i4) {
        // The builder is returned unbuilt, so callers can still change it.
        CustomDialog.Builder builder = new CustomDialog.Builder(appCompatActivity);
        builder.iconResId = i;
        builder.setTitle(i2);
        builder.setMessage(i3);
        builder.positiveButton = new DialogButton.Builder(i4).create();
        return builder;
    }

    public final CustomDialog.Builder createWarningBuilder(AppCompatActivity appCompatActivity) {
        CustomDialog.Builder builder = createBuilder(appCompatActivity, R.drawable.ic_v_care, R.string.error_dialog_warning_title, R.string.error_dialog_permission_rejected_message, 0);
        builder.fullScreen = true;
        builder.layoutResId = R.layout.error_dialog_layout;
        builder.theme = R.style.CenteredDialogTheme;
        return builder;
    }
}
