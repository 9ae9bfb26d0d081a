/*
 * Shows a full-screen message dialog built from the fragment's icon and strings whenever the
 * doctor popup event fires. Only secondary button text is set on the builder. Both the secondary
 * and primary click slots get type-1 listeners, and each of them ends in onPopupClosed on the labs
 * view model.
 */
package app.obligation2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;
import com.renletix.obnetec.R;

public final class DoctorPopupObserver implements Observer<Void> {

    public final ResultsFragment fragment;

    public DoctorPopupObserver(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Void event) {
        final ResultsFragment fragment = this.fragment;
        final FragmentActivity activity = fragment.requireActivity();
        final MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.fullScreen = true;
        builder.setIcon(R.drawable.ic_appointment_files_value_of);
        final String title = fragment.getString(R.string.doctor_popup_text);
        builder.title = title;
        final String secondaryText = fragment.getString(R.string.screen_event_dialog_button);
        builder.secondaryButtonText = secondaryText;
        final MessageDialog dialog = builder.build();
        // The listeners are assigned on the built dialog between build() and show(), so they are
        // set before the dialog is shown.
        dialog.secondaryClickListener = new PrimaryClickListener(fragment, 1);
        dialog.primaryClickListener = new SecondaryClickListener(fragment, 1);
        dialog.show();
    }
}
