/*
 * Reacts to an event by telling the user that the device lacks telephony capability. A dialog with
 * a single close button, a title and summary from string resources, and the ic_observer_dispatcher
 * icon is built and handed to AlertDialogHelper.show. It has the same structure as the email-error
 * observer and differs only in strings, icon and the button's DialogButtonActions entry.
 */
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
            DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.close);
            buttonBuilder.listener = DialogButtonActions.O;
            DialogButton button = buttonBuilder.create();
            String summary = fragment.getString(R.string.contact_us_no_telephony_capability_error_dialog_summary);
            // Throws a NullPointerException with the quoted text if the summary string came back
            // null, so the dialog message is never null.
            Intrinsics.checkNotNullExpressionValue(summary, "getString(R.string.conta…ity_error_dialog_summary)");
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.iconResId = R.drawable.ic_observer_dispatcher;
            builder.title = fragment.getString(R.string.contact_us_no_telephony_capability_error_dialog_title);
            builder.message = summary;
            builder.positiveButton = button;
            // Showing the dialog is left to AlertDialogHelper, and this observer keeps no
            // reference to the dialog.
            AlertDialogHelper.show(builder);
        }

    }
}
