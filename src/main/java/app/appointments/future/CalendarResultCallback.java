/*
 * Receives the result of adding an appointment to the calendar and logs its name under the
 * CalendarDebug tag. It shows a short toast for the first two enum outcomes.
 */
package app.appointments.future;

import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.common.StringBuilders;
import app.calendar.callback.CalendarEventListener;
import app.calendar.callback.CalendarResult;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import com.renletix.obnetec.R;
public final class CalendarResultCallback implements CalendarEventListener {
    public final SubsidiaryFutureAppointmentsFragment fragment;

    @Override
    public final void onResult(CalendarResult calendarResult) {
        Timber.tag("CalendarDebug")
                .log(Log.INFO, StringBuilders.of("SubsidiaryFutureAppointmentsFragment - Add event result: ").append(calendarResult.name()).toString());
        // Branches on enum position, not on name. Ordinal 0 shows the success toast, ordinal 1
        // shows the failure toast, and any other ordinal is only logged. Reordering the enum
        // constants would change which message appears.
        int ordinal = calendarResult.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                Fragment fragment = this.fragment;
                String string = fragment.getString(R.string.add_to_calendar_failure);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.add_to_calendar_failure)");
                // requireActivity throws if the fragment is no longer attached when the result
                // arrives.
                Toast.makeText(fragment.requireActivity(), string, Toast.LENGTH_SHORT).show();
            }
        } else {
            Fragment fragment = this.fragment;
            String string = fragment.getString(R.string.add_to_calendar_success);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.add_to_calendar_success)");
            Toast.makeText(fragment.requireActivity(), string, Toast.LENGTH_SHORT).show();
        }
    }

    public CalendarResultCallback(SubsidiaryFutureAppointmentsFragment fragment) {
        this.fragment = fragment;
    }
}
