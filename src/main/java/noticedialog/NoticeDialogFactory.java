package noticedialog;

import android.content.Context;

import app.dialog.MessageDialog;
import contentcard.ContentCard;

/**
 * Builds the dialog of a notice card: its title and description, its buttons' texts, and its link
 * as the neutral action.
 */
public final class NoticeDialogFactory {
    public final Context context;

    public NoticeDialogFactory(Context context) {
        this.context = context;
    }

    public final MessageDialog create(ContentCard content) {
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.title = content.title;
        builder.body = content.description;
        if (content.button != null) {
            builder.primaryButtonText = content.button.text;
        }
        if (content.secondButton != null) {
            builder.secondaryButtonText = content.secondButton.text;
        }
        builder.showNeutralButton = content.link != null;
        MessageDialog dialog = builder.build();
        if (content.link != null) {
            dialog.linkText = content.link.text;
        }
        return dialog;
    }
}
