/*
 * Reports the outcome of adding an appointment to the device calendar. It logs the result name
 * under the CalendarDebug tag and shows a short toast. Action 0 serves the future-appointment
 * fragment, and any other action serves the summary fragment. In both, the toast is chosen by the
 * result's enum ordinal, not by its name.
 */
package app.appointment.observers;

import android.util.Log;
import androidx.fragment.app.Fragment;

import android.widget.Toast;

import app.calendar.callback.CalendarEventListener;
import app.calendar.callback.CalendarResult;
import app.common.StringBuilders;
import timber.log.Timber;
import appointment.summary.AppointmentSummaryFragment2;

public final class CalendarResultHandler implements CalendarEventListener {
    public final int action;
    /**
     * The field must be a FutureAppointmentFragment for action 0 and an
     * AppointmentSummaryFragment2 for any other action. Otherwise the cast in onResult throws
     * ClassCastException.
     */
    public final Fragment fragment;

    @Override // app.calendar.listeners.CalendarEventListener
    public final void onResult(CalendarResult calendarResult) {
        switch (this.action) {
            case 0: {
                Fragment futureAppointmentFragment = (FutureAppointmentFragment) this.fragment;
                Timber.tag("CalendarDebug").log(Log.INFO, StringBuilders.of("ObnetecFutureAppointmentFragment - Add event result: ").append(calendarResult.name()).toString());
                // The branch depends on the declaration order of CalendarResult, where ordinal 0
                // gets the first toast text and ordinal 1 the second. Reordering the enum would
                // swap the toasts.
                int ordinal = calendarResult.ordinal();
                if (ordinal == 0) {
                    Toast.makeText(futureAppointmentFragment.getActivity(), "נשמר בהצלחה", Toast.LENGTH_SHORT).show();
                    return;
                } else if (ordinal == 1) {
                    Toast.makeText(futureAppointmentFragment.getActivity(), "ההוספה נכשלה", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Any ordinal above 1 is only logged, and no toast appears.
                    return;
                }
            }
            default: {
                Fragment appointmentSummaryFragment2 = (AppointmentSummaryFragment2) this.fragment;
                Timber.tag("CalendarDebug").log(Log.INFO, StringBuilders.of("GalsalinSummaryFragment - Add event result: ").append(calendarResult.name()).toString());
                int ordinal2 = calendarResult.ordinal();
                if (ordinal2 == 0) {
                    Toast.makeText(appointmentSummaryFragment2.getActivity(), "נשמר בהצלחה", Toast.LENGTH_SHORT).show();
                    return;
                } else if (ordinal2 == 1) {
                    Toast.makeText(appointmentSummaryFragment2.getActivity(), "ההוספה נכשלה", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    return;
                }
            }
        }
    }

    public CalendarResultHandler(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
