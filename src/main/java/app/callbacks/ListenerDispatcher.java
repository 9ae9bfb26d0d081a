package app.callbacks;

import app.appointments.tracking.CalendarLogPaths;
import app.ui.appointments.AppointmentViewModel;

import summary.SummaryStateHolder;

/**
 * The provider details card of the appointment choice screen reports each expand or collapse;
 * every report is logged as a click on the card, whatever its new state.
 */
public final class ListenerDispatcher implements SummaryStateHolder.Callback {
    public final int kind;
    public final Object target;

    public ListenerDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(boolean expanded) {
        ((AppointmentViewModel) this.target).openAppointment(CalendarLogPaths.CalendarLogEvent.EXPANDABLE_PROVIDER_GALSALIN_CHOICE_CLICK, false);
    }
}
