/*
 * Puts the reset button into its disabled look when the observed event fires. It sets the disabled
 * background, half opacity and no click handling, then asks the fragment to refresh the button's
 * description.
 */
package app.bubbles2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

public final class ResetButtonDisableObserver implements Observer<Void> {
    public final BubbleSelectionFragment fragment;

    public ResetButtonDisableObserver(BubbleSelectionFragment bubbleSelectionFragment) {
        this.fragment = bubbleSelectionFragment;
    }

    @Override
    public final void onChanged(Void unused) {
        BubbleSelectionFragment bubbleSelectionFragment = this.fragment;
        int stability = BubbleSelectionFragment.DEFAULT_STATE;
        int btnReset = R.id.btnReset;
        ((TextView) bubbleSelectionFragment.requireView().findViewById(btnReset)).setBackgroundResource(R.drawable.ic_reset_button_disable_background);
        ((TextView) bubbleSelectionFragment.requireView().findViewById(btnReset)).setAlpha(0.5F);
        ((TextView) bubbleSelectionFragment.requireView().findViewById(btnReset)).setEnabled(false);
        // The description refresh runs only after the background, alpha and enabled state have all
        // changed.
        bubbleSelectionFragment.updateResetButtonDescription();
    }
}
