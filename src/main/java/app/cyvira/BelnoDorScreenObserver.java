/*
 * Drives the activity's screen state, with the constructor's index selecting the branch. Index 0
 * finishes the activity, and index 1 opens the reason-selection fragment with the member
 * identifiers from the launching intent. Any other index shows or hides the content layout and its
 * loading animation from a Boolean.
 */
package app.cyvira;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.magnetic_card.BelnoDorActivity;

import app.common.AlertDialogHelper;
import belnodor.BelnoDorFragment;

/**
 * Screen state observer for {@link BelnoDorActivity}.
 */
public final class BelnoDorScreenObserver implements Observer {

    public final int index;
    public final BelnoDorActivity activity;
    public BelnoDorScreenObserver(BelnoDorActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (index) {
            case 0:
                // observer for finishing activity
                activity.finish();
                break;
            case 1:
                // observer for showing Magnetic Card Select Reason fragment
                int memberIdCode = activity.getIntent().getIntExtra("EXTRA_MEMBER_ID_CODE", 0);
                String memberId = activity.getIntent().getStringExtra("EXTRA_MEMBER_ID");
                Bundle args = AlertDialogHelper.bundleOf("ARG_MEMBER_ID_CODE", memberIdCode, "ARG_MEMBER_ID", memberId);
                // Created through the activity's factory so the fragment receives its view model
                // provider and other constructor dependencies.
                Fragment fragment = activity.fragmentFactory.instantiate(
                        BelnoDorFragment.class.getClassLoader(),
                        BelnoDorFragment.class.getName());
                fragment.setArguments(args);
                activity.showFragment(fragment, false, "BelnoDorSelectReasonFragment");
                break;
            default:
                // observer for showing/hiding loading screen
                Boolean visible = (Boolean) o;
                // Null is ignored. True shows the layout and plays the animation; false hides it
                // and pauses the animation.
                if (visible != null) {
                    if (visible) {
                        // Checking the current visibility
                        // first stops repeated true or false values from restarting or re-pausing
                        // the animation.
                        if (activity.contentLayout.getVisibility() == View.GONE) {
                            activity.contentLayout.setVisibility(View.VISIBLE);
                            activity.loadingAnimation.playAnimation();
                        }
                    } else if (activity.contentLayout.getVisibility() == View.VISIBLE) {
                        activity.contentLayout.setVisibility(View.GONE);
                        activity.loadingAnimation.pauseAnimation();
                    }
                }
                break;
        }
    }

}
