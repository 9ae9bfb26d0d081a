/*
 * Click listener for the fragment's own Yes button, mirroring NoButtonClickListener. It forwards
 * the click to calendarView's yesButton, copies the calendar title into the view model, and
 * switches the calendar mode. ClickTrace.exit runs on both the normal and the throwing path.
 */
package app.doctorrequest.handlers;

import android.view.View;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;
import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorViewModel;

import okhttp.tracing.ClickTrace;
import enums.EnumOrdinals;

public final class YesButtonClickListener implements View.OnClickListener {
    public final RequestFromDoctorFragment fragment;

    public YesButtonClickListener(RequestFromDoctorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            // The calendar's own click runs first, so the title read below reflects it.
            fragment.calendarView.yesButton.performClick();
            RequestFromDoctorViewModel viewModel = fragment.viewModel;
            viewModel.setTitle(fragment.calendarView.getTitle());
            int mode = EnumOrdinals.ordinal(viewModel.calendarMode);
            // Only ordinal 2 gives mode 1; every other ordinal gives 2. Worked example: 0 gives 2,
            // 1 gives 2, 2 gives 1.
            viewModel.setCalendarMode(mode == 0 || mode == 1 || mode != 2 ? 2 : 1);
            ClickTrace.exit();
        } catch (Throwable th) {
            // Keeps the enter and exit calls paired when the work throws, then rethrows the same
            // throwable.
            ClickTrace.exit();
            throw th;
        }
    }
}
