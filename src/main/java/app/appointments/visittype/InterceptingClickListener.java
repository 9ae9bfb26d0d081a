/*
 * Two shared click listeners that wrap each click in ClickTrace enter and exit calls. Mode 0, set
 * on the visit type banner, also writes a debug log, and any other mode does nothing besides the
 * tracing.
 */
package app.appointments.visittype;

import android.util.Log;
import android.view.View;

import com.renletix.obnetec.ui.custom.familymemberpicker.FamilyMemberPicker;

import timber.log.Timber;
import okhttp.tracing.ClickTrace;

public final class InterceptingClickListener implements View.OnClickListener {
    public static final InterceptingClickListener appointmentClick = new InterceptingClickListener(0);
    public static final InterceptingClickListener memberPickerClick = new InterceptingClickListener(1);
    public final int mode;

    public InterceptingClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                int defaultIndex = AppointmentVisitTypeFragment.DEFAULT_INDEX;
                ClickTrace.onClickEnter(view);
                // The finally block calls onClickExit even if the logging throws, which keeps
                // enter and exit paired.
                try {
                    Timber.tag("AppointmentVisitTypeFragment").log(Log.DEBUG, "interceptor view click consumed");
                    break;
                } finally {
                    ClickTrace.onClickExit();
                }
            default:
                int tabCount = FamilyMemberPicker.DEFAULT_TAB_COUNT;
                ClickTrace.onClickEnter(view);
                try {
                    break;
                } finally {
                    ClickTrace.onClickExit();
                }
        }
    }
}
