/*
 * Reacts to an event by telling the user that no mail could be sent. It builds a single close
 * button, reads the title and summary strings, and hands a CustomDialog.Builder carrying the
 * email-error icon to AlertDialogHelper.show. Only the arrival of a change matters, since the
 * payload is cast to Void.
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

public final class ContactUsEmailErrorObserver implements Observer {
    public final ContactUsFragment fragment;

    public ContactUsEmailErrorObserver(ContactUsFragment fragment) {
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
            // The close button is the dialog's only button and goes in the positive slot. Its
            // click behaviour comes from DialogButtonActions.P.
            DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.close);
            buttonBuilder.listener = DialogButtonActions.P;
            DialogButton button = buttonBuilder.create();
            String summary = fragment.getString(R.string.contact_us_no_mail_error_dialog_summary);
            // Kotlin's intrinsic throws a NullPointerException with the quoted text if getString
            // returned null, so the message set below is never null.
            Intrinsics.checkNotNullExpressionValue(summary, "getString(R.string.conta…ail_error_dialog_summary)");
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.iconResId = R.drawable.ic_contact_us_email_error;
            builder.title = fragment.getString(R.string.contact_us_no_mail_error_dialog_title);
            builder.message = summary;
            builder.positiveButton = button;
            AlertDialogHelper.show(builder);
        }
    }
}
