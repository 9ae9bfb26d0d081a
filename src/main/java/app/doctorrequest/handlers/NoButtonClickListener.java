/*
 * Click listener for the fragment's own No button. It forwards the click to calendarView's
 * noButton, copies the calendar title into the view model, and then switches the calendar mode.
 * ClickTrace.enter and exit bracket the work, and exit also runs before any exception is rethrown.
 */
package app.doctorrequest.handlers;

import android.view.View;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorViewModel;

import okhttp.tracing.ClickTrace;
import enums.EnumOrdinals;

public final class NoButtonClickListener implements View.OnClickListener {
    public final RequestFromDoctorFragment fragment;

    public NoButtonClickListener(RequestFromDoctorFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            // The calendar's own click runs first, so getTitle below reads the title as it is
            // after that click.
            fragment.calendarView.noButton.performClick();
            RequestFromDoctorViewModel viewModel = fragment.viewModel;
            viewModel.setTitle(fragment.calendarView.getTitle());
            int mode = EnumOrdinals.ordinal(viewModel.calendarMode);
            // Only ordinal 1 keeps mode 1; every other ordinal gives 3. Worked example: 0 gives 3,
            // 1 gives 1, 2 gives 3.
            viewModel.setCalendarMode(mode != 0 && mode == 1 ? 1 : 3);
            ClickTrace.exit();
        } catch (Throwable th) {
            ClickTrace.exit();
            throw th;
        }
    }
}
