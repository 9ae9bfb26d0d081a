package app.appointment.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import accessibility.AccessibilityUtils;

/*
    Listener of the time-selection tooltip's fade-in: once shown, the tooltip takes accessibility focus.
 */
public final class FadeInAnimatorListener extends AnimatorListenerAdapter {
    public final AppointmentFragment owner;

    public FadeInAnimatorListener(AppointmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        AccessibilityUtils.requestFocus(this.owner.tooltipView);
    }
}
