package updatepersonaldetails.listeners;

import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

import seniority.ObnetecSeniorityDialog;

/**
 * Passed to ObnetecSeniorityDialog as its listener; it keeps a reference to the fragment.
 */
public final class SeniorityDialogListener implements ObnetecSeniorityDialog.SeniorityListener {
    public final UpdatePersonalDetailsFragment fragment;

    public SeniorityDialogListener(final UpdatePersonalDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
