/*
 * Builds a MessageDialog from a caller's title and message, with two fixed Hebrew button labels,
 * the dialog_generic layout and cancelable set to false on the builder. Each call makes a new
 * builder, so dialogs share no state.
 */
package app.dialogs;

import android.content.Context;

import app.dialog.MessageDialog;
import app.dialog.MessageDialogFactory;
import com.renletix.obnetec.R;

public final class GenericDialogHelper {
    public final MessageDialogFactory genericDialogFactory;

    public GenericDialogHelper(MessageDialogFactory messageDialogFactory) {
        genericDialogFactory = messageDialogFactory;
    }

    public final MessageDialog createDialog(Context context, String title, String message) {
        Integer imageRes = R.layout.dialog_generic;
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = title;
        builder.setBody(message);
        builder.primaryButtonText = "מסכים";
        builder.secondaryButtonText = "לא כרגע";
        // imageRes is set to a layout id just above, so setLayoutResId runs on every call.
        if (imageRes != null) {
            builder.setLayoutResId(imageRes);
        }
        builder.cancelable = false;
        return builder.build();
    }
}
