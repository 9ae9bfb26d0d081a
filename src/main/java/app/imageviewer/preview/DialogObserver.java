/*
 * Shows an alert dialog for each DialogData value, using the activity as context and the data's
 * message as text. The dialog's single primary button is wired to a ProviderClickListener built
 * from the activity and the constant 6.
 */
package app.imageviewer.preview;

import androidx.lifecycle.Observer;

import ui.doctorprovider.ProviderClickListener;

import com.renletix.obnetec.ui.dialogs.AlertDialogBuilder;
import com.renletix.obnetec.ui.imageviewer.view.PreviewImageActivity;

import ui.components.ButtonConfig;

import java.util.Objects;

import previewdialog.DialogData;

public final class DialogObserver implements Observer {
    public final PreviewImageActivity activity;

    @Override
    public final void onChanged(Object obj) {
        DialogData dialogData = (DialogData) obj;
        PreviewImageActivity activity = this.activity;
        // A null DialogData throws here, before any dialog or listener is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialogData, "it");
        PreviewImageActivity.Companion companion = PreviewImageActivity.Companion;
        Objects.requireNonNull(activity);
        ProviderClickListener listener = new ProviderClickListener(activity, 6);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity, dialogData.message);
        // buttonConfig is assigned before show() so that the shown dialog includes this button.
        builder.buttonConfig = ButtonConfig.ofPrimary(listener);
        builder.show();
    }

    public DialogObserver(PreviewImageActivity activity) {
        this.activity = activity;
    }
}
