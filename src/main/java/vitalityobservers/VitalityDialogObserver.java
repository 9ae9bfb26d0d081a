/*
 * LiveData observer for the Vitality activity. For each non-null state it dismisses the fragment
 * registered under TAG, if that fragment is a TextInputDialogFragment. It then shows a new one for
 * the state under the same tag, so lookups by tag find the newest dialog.
 */
package vitalityobservers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.ui.dialogs.TextInputDialogFragment;
import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import vitalitydialog.VitalityDialogState;

/**
 * Shows each Vitality dialog state in a dialog, replacing the one that is showing.
 */
public final class VitalityDialogObserver implements Observer<VitalityDialogState> {
    /**
     * VitalityDismissObserver also uses this tag to find the dialog to close.
     */
    public static final String TAG = "VitalityDialog";
    public final VitalityActivity activity;

    public VitalityDialogObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(VitalityDialogState state) {
        // A null emission leaves the dialog that is showing in place.
        if (state == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment shown = fragmentManager.findFragmentByTag(TAG);
        if (shown instanceof TextInputDialogFragment) {
            ((TextInputDialogFragment) shown).dismissAllowingStateLoss();
        }
        // The new dialog is shown under the same tag, so a later state or a dismiss event finds
        // this one.
        new TextInputDialogFragment(state, null).show(fragmentManager, TAG);
    }
}
