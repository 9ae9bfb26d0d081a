/*
 * Routes clicks from the subsidiary future-appointments fragment to one of its two static
 * handlers, chosen by type. Each call is wrapped in click-trace enter and exit.
 */
package app.appointments.future;

import android.view.View;

import okhttp.tracing.ClickTrace;

public final class FragmentClickListener implements View.OnClickListener {
    public final int type;
    public final SubsidiaryFutureAppointmentsFragment fragment;

    public FragmentClickListener(SubsidiaryFutureAppointmentsFragment subsidiaryFutureAppointmentsFragment, int type) {
        this.type = type;
        this.fragment = subsidiaryFutureAppointmentsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 runs onCallClick. Every other value, not only 1, runs onAddToCalendarClick.
        switch (this.type) {
            case 0: {
                SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
                ClickTrace.onClickEnter(view);
                try {
                    SubsidiaryFutureAppointmentsFragment.onCallClick(fragment);
                    ClickTrace.onClickExit();
                    return;
                } catch (Throwable e) {
                    // Exit runs before rethrowing, so each enter is matched even when the handler
                    // fails.
                    ClickTrace.onClickExit();
                    throw e;
                }
            }
            default: {
                SubsidiaryFutureAppointmentsFragment fragment = this.fragment;
                ClickTrace.onClickEnter(view);
                try {
                    SubsidiaryFutureAppointmentsFragment.onAddToCalendarClick(fragment);
                    ClickTrace.onClickExit();
                    return;
                } catch (Throwable e) {
                    ClickTrace.onClickExit();
                    throw e;
                }
            }
        }
    }
}
