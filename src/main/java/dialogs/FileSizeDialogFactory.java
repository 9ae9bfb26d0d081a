package dialogs;

import android.app.Activity;

import androidx.fragment.app.n_2;

import app.obligation.ui2.FunctionalCallback;

import ui.dialog2.DialogButtonActions;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import kotlin.jvm.internal.Intrinsics;

public final class FileSizeDialogFactory {
    /**
     * Used only by buildFileSizeErrorDialog to build its message text. Nothing in this class
     * compares any file size against it.
     */
    public String fileSizeLimit = "1.5MB";

    /**
     * Variant with fixed text: the title and message come straight from resources.
     * buildFileSizeErrorDialog instead builds its body from a string that includes fileSizeLimit.
     */
    public final CustomDialog buildFileTooLargeDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.iconResId = 2131231064;
        builder.setTitle(2132017899);
        builder.setMessage(2132017548);
        DialogButton.Builder model = new DialogButton.Builder(2132018078);
        model.listener = DialogButtonActions.U;
        builder.negativeButton = model.create();
        CustomDialog build = builder.create();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(activity)\n      \u2026\n                .build()");
        return build;
    }

    /**
     * Unlike buildFileTooLargeDialog, the message here is built at call time, so a changed
     * fileSizeLimit appears in the next dialog built.
     */
    public final CustomDialog buildFileSizeErrorDialog(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String string = activity.getString(2132018915);
        Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.str\u2026ile_too_large_error_body)");
        String message = n_2.k(new Object[]{this.fileSizeLimit}, 1, string, "format(format, *args)");
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        builder.iconResId = 2131231064;
        builder.setTitle(2132018916);
        builder.message = message;
        DialogButton.Builder model = new DialogButton.Builder(2132018078);
        model.listener = FunctionalCallback.DISMISS_FOURTH;
        builder.negativeButton = model.create();
        CustomDialog build = builder.create();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(activity)\n      \u2026\n                .build()");
        return build;
    }
}
