package app.contactus;

import app.common.AlertDialogHelper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import ui.dialog2.DialogButton;
import ui.dialog2.CustomDialog;

import ui.dialog2.DialogButtonActions;

import kotlin.jvm.internal.Intrinsics;
import com.renletix.obnetec.R;

/**
 * Shows a one-button dialog for errors not covered by the mail error path.
 */
public final class ContactUsOtherErrorObserver implements Observer {
    public final ContactUsFragment fragment;

    public ContactUsOtherErrorObserver(ContactUsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Void event = (Void) value;
        Fragment fragment = this.fragment;
        int defaultValue = ContactUsFragment.DEFAULT_VALUE;
        // No dialog is shown when requireActivity() returns null.
        FragmentActivity activity = fragment.requireActivity();
        if (activity != null) {
            DialogButton.Builder buttonBuilder = new DialogButton.Builder(2132017618);
            // Same button label as the mail error dialog, but a different action.
            buttonBuilder.listener = DialogButtonActions.O;
            DialogButton button = buttonBuilder.create();
            // The summary is checked before use. The title and icon below differ from the mail
            // error dialog.
            String summary = fragment.getString(2132017666);
            Intrinsics.checkNotNullExpressionValue(summary, "getString(R.string.conta…ity_error_dialog_summary)");
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.iconResId = 2131230989;
            builder.title = fragment.getString(2132017667);
            builder.message = summary;
            builder.positiveButton = button;
            AlertDialogHelper.show(builder);
        }

    }
}
