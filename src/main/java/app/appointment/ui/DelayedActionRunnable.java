/*
 * Runs one delayed step for the fragment, with kind choosing it: kind 0 scrolls the scroll view,
 * and any other kind finishes the motion transition. ScreenUpdateObserver posts both kinds.
 */
package app.appointment.ui;

public final class DelayedActionRunnable implements Runnable {
    public final AppointmentFragment owner;
    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The header height is read when the runnable runs, not when it is posted, so the
                // delay lets layout finish first. The scroll lands just below the header.
                this.owner.scrollView.smoothScrollTo(0, this.owner.headerLayout.getHeight());
                return;
            }
            default: {
                this.owner.motionLayout.transitionToEnd();
            }
        }
    }

    public DelayedActionRunnable(AppointmentFragment appointmentFragment, int kind) {
        this.kind = kind;
        this.owner = appointmentFragment;
    }
}
