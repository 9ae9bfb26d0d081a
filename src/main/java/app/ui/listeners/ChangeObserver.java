/*
 * Observer for the onboarding screen whose fixed kind picks the reaction: kind 0 hides the skip
 * button, and any other kind finishes the fragment's host activity. The payload is cast to Void
 * and otherwise unused.
 */
package app.ui.listeners;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.onboarding.OnBoardingFragment;

public final class ChangeObserver implements Observer {
    public final int kind;
    public final OnBoardingFragment onboardingFragment;

    public ChangeObserver(OnBoardingFragment onboardingFragment, int kind) {
        this.kind = kind;
        this.onboardingFragment = onboardingFragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.kind) {
            case 0:
                OnBoardingFragment onboardingFragment = this.onboardingFragment;
                // Void has no instances, so only null passes this cast; any other value throws
                // ClassCastException.
                Void value = (Void) o;
                // The button also stops taking layout space.
                onboardingFragment.skipButton.setVisibility(View.GONE);
                return;
            default:
                Fragment onboardingFragment2 = this.onboardingFragment;
                Void value2 = (Void) o;
                int tagConstant = OnBoardingFragment.TAG_CONSTANT;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                onboardingFragment2.requireActivity().finish();
                return;
        }
    }
}
