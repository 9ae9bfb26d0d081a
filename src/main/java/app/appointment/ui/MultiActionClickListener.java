/*
 * Forwards button clicks to a view model, with kind choosing the action. Kind 0 resets filters and
 * kind 1 shows filters on appointmentViewModel. Any other kind calls the credit check on
 * owner.viewModel, a different view model field.
 */
package app.appointment.ui;

import android.view.View;

import okhttp.tracing.ClickTrace;

/*
    Click listener that forwards clicks of several buttons to the view model.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final AppointmentFragment owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ClickTrace.enter(view);
                // Each call sits between ClickTrace.enter and exit, and the finally block makes
                // exit run even if the view model throws.
                try {
                    this.owner.appointmentViewModel.resetFilters();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            case 1: {
                ClickTrace.enter(view);
                try {
                    this.owner.appointmentViewModel.showFilters();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            // Every kind other than 0 and 1 ends here, so a mistyped kind runs the credit check.
            default: {
                ClickTrace.enter(view);
                try {
                    this.owner.viewModel.onCreditCheckClick();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
        }
    }

    public MultiActionClickListener(AppointmentFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }
}
