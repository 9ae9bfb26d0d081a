package app.doctor3;

import android.content.Context;

import app.dialog.MessageDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialogFactory {
    /**
     * Builds a dialog that is neither full screen nor cancelable, with the text as its title and
     * one secondary button.
     */
    public final MessageDialog createErrorDialog(Context context, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.fullScreen = false;
        builder.cancelable = false;
        builder.setIcon(2131231117);
        builder.title = text;
        builder.setSecondaryButtonText(2132018078);
        return builder.build();
    }
}
