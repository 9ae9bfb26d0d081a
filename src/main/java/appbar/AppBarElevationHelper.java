/*
 * Installs a StateListAnimator on a view that animates its elevation property between 0 and a
 * given value as the view's state changes. Each animation's duration is read from a Material
 * integer resource.
 */
package appbar;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

import com.google.android.material.R;

public final class AppBarElevationHelper {
    public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

    public static void applyElevationAnimator(View view, float elevation) {
        int state_liftable;
        int integer = view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
        StateListAnimator stateListAnimator = new StateListAnimator();
        state_liftable = R.attr.state_liftable;
        // States are matched in order. Enabled, liftable and not lifted drops elevation to 0. Any
        // other enabled state animates to the given elevation.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, state_liftable, -R.attr.state_lifted}, ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(integer));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(integer));
        // The empty state set matches whatever is left, so a disabled view snaps to 0 with zero
        // duration.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(view, "elevation", 0.0f).setDuration(0L));
        view.setStateListAnimator(stateListAnimator);
    }
}
