/*
 * Dispatches a click by kind, casting target to the type that kind expects; every kind other than
 * 7 is ignored.
 */
package clicks;

import android.view.View;

import app.appointments.approval.AppointmentApprovalFragment;

/**
 * Merged click listener: kind 7 is the approval screen's approve button.
 */
public final class ClickListeners implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListeners(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 7:
                // For kind 7, target must be an AppointmentApprovalFragment, or the cast throws
                // ClassCastException.
                AppointmentApprovalFragment.onApproveClick((AppointmentApprovalFragment) this.target, view);
                return;
            default:
                return;
        }
    }
}
