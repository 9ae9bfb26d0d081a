/*
 * Shows a still-uploading notice dialog from ValtaTroStage2Fragment when the observed Boolean is
 * true, and does nothing when it is false. The dialog has an icon, a title, a body and a single
 * positive button.
 */
package app.accessory.stage2;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class DialogObserver implements Observer {
    public final ValtaTroStage2Fragment owner;

    public DialogObserver(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object o) {
        final Boolean show = (Boolean) o;
        final ValtaTroStage2Fragment owner = this.owner;
        final boolean shouldShow = show;
        if (shouldShow) {
            final DialogButton button = new DialogButton.Builder(R.string.screen_event_dialog_button).create();
            // requireActivity throws IllegalStateException if the fragment is not attached when
            // the value arrives.
            final CustomDialog.Builder builder = new CustomDialog.Builder(owner.requireActivity());
            builder.iconResId = R.drawable.ic_appointment_files_value_of;
            builder.setTitle(R.string.appointment_files_doc_still_uploading_title);
            builder.setMessage(R.string.appointment_files_doc_still_uploading_body);
            builder.positiveButton = button;
            final Dialog dialog = builder.create();
            // Dismissal is handed to a DismissListener built with the fragment and kind 0, and it
            // is attached before show.
            dialog.setOnDismissListener(new DismissListener(owner, 0));
            dialog.show();
        }
    }
}
