/*
 * Switches the fragment between two accessibility and visibility modes when a MotionLayout
 * transition completes. ScreenUpdateObserver installs it, and DelayedActionRunnable's
 * transitionToEnd later triggers a completion. Only onTransitionCompleted does any work, and the
 * other callbacks are empty.
 */
package app.appointment.ui;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import accessibility.AccessibilityUtils;
import com.renletix.obnetec.R;

/*
    Listener for MotionLayout transitions in the Appointment screen UI.
 */
public final class MotionTransitionListener implements MotionLayout.TransitionListener {
    public final AppointmentFragment owner;

    public MotionTransitionListener(AppointmentFragment appointmentFragment) {
        this.owner = appointmentFragment;
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        // The state is read from getCurrentState rather than the currentId argument, and a null
        // layout does nothing.
        if (motionLayout != null) {
            // At the motion_transition_view state the container is shown and faded to 60% opacity.
            // The scroll view subtree and the icon are hidden from accessibility, and focus moves
            // to the inner layout, so screen readers only reach the overlay.
            if (motionLayout.getCurrentState() == R.id.motion_transition_view) {
                this.owner.containerLayout.setVisibility(View.VISIBLE);
                this.owner.containerLayout.animate().alpha(0.6f);
                this.owner.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                this.owner.iconImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                AccessibilityUtils.requestFocus(this.owner.innerLayout);
                return;
            }
            // In any other end state the order reverses. The session manager hides the container,
            // the scroll view itself drops out of accessibility, and the icon becomes focusable
            // again and takes focus.
            this.owner.sessionManager.hide(this.owner.containerLayout);
            this.owner.scrollView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            this.owner.iconImage.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            AccessibilityUtils.requestFocus(this.owner.iconImage);
        }
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
