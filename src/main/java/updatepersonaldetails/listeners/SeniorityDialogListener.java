package updatepersonaldetails.listeners;

import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

import seniority.SeniorityDialog;

/**
 * Passed to SeniorityDialog as its listener; it keeps a reference to the fragment.
 */
public final class SeniorityDialogListener implements SeniorityDialog.SeniorityListener {
    public final UpdatePersonalDetailsFragment fragment;

    public SeniorityDialogListener(final UpdatePersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
