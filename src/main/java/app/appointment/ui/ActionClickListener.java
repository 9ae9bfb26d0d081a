/*
 * Routes a click on one of the fragment's action buttons according to kind. Kind 0 asks
 * owner.viewModel for details, and any other kind goes to the fragment's static hours handler with
 * the clicked view.
 */
package app.appointment.ui;

import android.view.View;

import okhttp.tracing.ClickTrace;

/*
    Click listener for the appointment action buttons.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final AppointmentFragment owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        // Only the details branch is wrapped in ClickTrace. The finally block runs exit even if
        // the view model call throws.
        switch (this.kind) {
            case 0: {
                ClickTrace.enter(view);
                try {
                    this.owner.viewModel.onDetailsButtonClick();
                } finally {
                    ClickTrace.exit();
                }
                break;
            }
            default: {
                AppointmentFragment.onHoursButtonClick(this.owner, view);
                break;
            }
        }
    }

    public ActionClickListener(AppointmentFragment owner2, int kind) {
        this.kind = kind;
        this.owner = owner2;
    }
}
