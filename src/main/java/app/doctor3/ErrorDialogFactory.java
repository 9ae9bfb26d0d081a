package app.doctor3;

import android.content.Context;

import app.dialog.MessageDialog;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a non-fullscreen, non-cancelable message dialog with an error icon, the given text as its
 * title and a secondary button label, and returns it for the caller.
 */
public final class ErrorDialogFactory {
    public final MessageDialog createErrorDialog(Context context, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.fullScreen = false;
        builder.cancelable = false;
        builder.setIcon(R.drawable.ic_error);
        builder.title = text;
        builder.setSecondaryButtonText(R.string.screen_event_dialog_button);
        return builder.build();
    }
}
