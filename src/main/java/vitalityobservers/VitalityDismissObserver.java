/*
 * Observer that closes whatever fragment is registered under VitalityDialogObserver.TAG; the
 * emitted value carries nothing.
 */
package vitalityobservers;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.vitality.view.VitalityActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Dismisses the Vitality dialog that is showing, if any.
 */
public final class VitalityDismissObserver implements Observer<Void> {
    public final VitalityActivity activity;

    public VitalityDismissObserver(VitalityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Void value) {
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag(VitalityDialogObserver.TAG);
        // A missing fragment is null, and null fails instanceof, so nothing happens when no dialog
        // is showing.
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }
}
