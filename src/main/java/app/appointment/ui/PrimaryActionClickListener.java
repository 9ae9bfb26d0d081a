/*
 * Sends a click on one of two buttons to appointmentViewModel. Kind 0 confirms, and any other kind
 * calls onStop. Both calls are wrapped in ClickTrace enter and exit.
 */
package app.appointment.ui;

import android.view.View;

import okhttp.tracing.ClickTrace;

/*
    Click listener that forwards button clicks to the view model.
 */
public final class PrimaryActionClickListener implements View.OnClickListener {
    public final AppointmentFragment owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ClickTrace.enter(view);
                // Exit is in a finally block, so the trace is closed even when the confirm handler
                // throws.
                try {
                    this.owner.appointmentViewModel.onConfirmClicked();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
            default: {
                ClickTrace.enter(view);
                try {
                    // Any kind other than 0 reaches this branch.
                    this.owner.appointmentViewModel.onStop();
                } finally {
                    ClickTrace.exit();
                }
                return;
            }
        }
    }

    /**
     * Kind is fixed per instance, so each button needs its own listener.
     */
    public PrimaryActionClickListener(AppointmentFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }
}
