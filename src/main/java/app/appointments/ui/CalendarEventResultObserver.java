/*
 * Receives the result of adding the appointment to the device calendar, logs the result's name
 * under the CalendarDebug tag, and shows a short toast: one text for the first CalendarResult
 * constant, another for the second, and nothing for any other.
 */
package app.appointments.ui;

import android.util.Log;
import android.widget.Toast;
import app.calendar.callback.CalendarEventListener;
import app.calendar.callback.CalendarResult;
import timber.log.Timber;
public final class CalendarEventResultObserver implements CalendarEventListener {
    public final FutureAppointmentFragment fragment;

    public CalendarEventResultObserver(FutureAppointmentFragment futureAppointmentFragment) {
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onResult(CalendarResult calendarResult) {
        FutureAppointmentFragment futureAppointmentFragment = this.fragment;
        Timber.tag("CalendarDebug").log(Log.INFO, "GalsalinFutureAppointmentFragment - Add event result: " + calendarResult.name());
        // The result is handled by ordinal, so reordering CalendarResult's constants changes which
        // toast appears.
        int ordinal = calendarResult.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Toast.makeText(futureAppointmentFragment.requireActivity(), "ההוספה נכשלה", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        Toast.makeText(futureAppointmentFragment.requireActivity(), "נשמר בהצלחה", Toast.LENGTH_SHORT).show();
    }
}
