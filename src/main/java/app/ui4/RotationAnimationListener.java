/*
 * Leaves a view at a target angle after a view animation ends, by writing that angle to the view's
 * rotation property.
 */
package app.ui4;

import android.view.View;
import android.view.animation.Animation;

public final class RotationAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final float rotation;

    public RotationAnimationListener(View view, float rotation) {
        this.view = view;
        this.rotation = rotation;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // Acts only if this animation is still the view's current one, so a newer animation that
        // replaced it is left alone. Clearing first means the animation's own transform is not
        // applied on top of the new rotation.
        if (view.getAnimation() == animation) {
            view.clearAnimation();
            view.setRotation(rotation);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
    }
}
