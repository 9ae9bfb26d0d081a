/*
 * Restores the reset button when the observed event fires. It sets the enabled background, full
 * opacity and accepts clicks again, then refreshes the description on the fragment, undoing each
 * of the three changes that ResetButtonDisableObserver makes.
 */
package app.bubbles2;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;

public final class ResetButtonEnableObserver implements Observer<Void> {
    public final BubbleSelectionFragment fragment;

    public ResetButtonEnableObserver(BubbleSelectionFragment bubbleSelectionFragment) {
        this.fragment = bubbleSelectionFragment;
    }

    @Override
    public final void onChanged(Void unused) {
        BubbleSelectionFragment bubbleSelectionFragment = this.fragment;
        int stability = BubbleSelectionFragment.DEFAULT_STATE;
        // The view is looked up again through requireView for each of the three setters below.
        int btnReset = R.id.btnReset;
        ((TextView) bubbleSelectionFragment.requireView().findViewById(btnReset)).setBackgroundResource(R.drawable.ic_reset_button_enable_background);
        ((TextView) bubbleSelectionFragment.requireView().findViewById(btnReset)).setAlpha(1.0F);
        ((TextView) bubbleSelectionFragment.requireView().findViewById(btnReset)).setEnabled(true);
        bubbleSelectionFragment.updateResetButtonDescription();
    }
}
