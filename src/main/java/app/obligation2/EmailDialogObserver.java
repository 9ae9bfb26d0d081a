/*
 * Shows a full-screen email dialog with its title and primary and secondary button texts taken
 * from string resources. The neutral slot gets MultiClickListener type 0, which posts a fixed
 * address string to the labs view model's messageEvents. The secondary and primary slots both end
 * in onPopupClosed.
 */
package app.obligation2;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.dialog.MessageDialog;
import com.renletix.obnetec.R;

public final class EmailDialogObserver implements Observer<Void> {

    public final ResultsFragment fragment;

    public EmailDialogObserver(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Void event) {
        final ResultsFragment fragment = this.fragment;
        final FragmentActivity activity = fragment.requireActivity();
        final MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.fullScreen = true;
        builder.setIcon(R.drawable.ic_appointment_files_value_of);
        final String title = fragment.getString(R.string.email_text);
        builder.title = title;
        final String primaryText = fragment.getString(R.string.screen_event_dialog_button);
        builder.primaryButtonText = primaryText;
        final String secondaryText = fragment.getString(R.string.email_secondary_text);
        builder.secondaryButtonText = secondaryText;
        final MessageDialog dialog = builder.build();
        // Type 0 is the MultiClickListener branch that casts its target to ResultsFragment; any
        // other type would cast this fragment to a different class and throw on click.
        dialog.neutralClickListener = new MultiClickListener(fragment, 0);
        dialog.secondaryClickListener = new PrimaryClickListener(fragment, 0);
        dialog.primaryClickListener = new SecondaryClickListener(fragment, 0);
        dialog.show();
    }
}
