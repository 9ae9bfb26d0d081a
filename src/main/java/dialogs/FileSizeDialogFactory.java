/*
 * Builds the two error dialogs for a file that cannot be uploaded. Both dialogs use the file-size
 * icon and a single negative button with the same label. They differ in title, message and button
 * listener. The second message is formatted from fileSizeLimit at build time, so changing that
 * field affects only dialogs built afterwards.
 */
package dialogs;

import android.app.Activity;


import app.obligation.ui2.FunctionalCallback;

import com.renletix.obnetec.R;
import ui.dialog2.DialogButtonActions;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import kotlin.jvm.internal.Intrinsics;

public final class FileSizeDialogFactory {
    /**
     * This is the single format argument for the size message. It is public and mutable, so
     * callers can set a different limit before building.
     */
    public String fileSizeLimit = "1.5MB";

    public final CustomDialog buildFileTooLargeDialog(Activity activity) {
        // A null activity fails here with NullPointerException, before any builder is created.
        Intrinsics.checkNotNullParameter(activity, "activity");
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.iconResId = R.drawable.ic_file_size;
        builder.setTitle(R.string.error_occured);
        builder.setMessage(R.string.cannot_upload_selected_file_error_body);
        DialogButton.Builder model = new DialogButton.Builder(R.string.screen_event_dialog_button);
        model.listener = DialogButtonActions.U;
        builder.negativeButton = model.create();
        CustomDialog build = builder.create();
        // Throws NullPointerException if the builder returns null. The message text only names the
        // call chain.
        Intrinsics.checkNotNullExpressionValue(build, "Builder(activity)\n      \u2026\n                .build()");
        return build;
    }

    public final CustomDialog buildFileSizeErrorDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String string = activity.getString(R.string.file_size_text);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str\u2026ile_too_large_error_body)");
        // Formats with the default locale. A format string with no specifier drops the limit, and
        // one with two or more specifiers throws MissingFormatArgumentException.
        String message = String.format(string, new Object[]{this.fileSizeLimit});
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.iconResId = R.drawable.ic_file_size;
        builder.setTitle(R.string.file_size_text_2);
        // The already formatted text is set directly, whereas the other dialog passes a string
        // resource id.
        builder.message = message;
        DialogButton.Builder model = new DialogButton.Builder(R.string.screen_event_dialog_button);
        model.listener = FunctionalCallback.DISMISS_FOURTH;
        builder.negativeButton = model.create();
        CustomDialog build = builder.create();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(activity)\n      \u2026\n                .build()");
        return build;
    }
}
