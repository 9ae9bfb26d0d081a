package app.doctorrequest.handlers;

import com.renletix.obnetec.ui.rensarel.requestfromdoctor.RequestFromDoctorFragment;

import app.requests.CalendarData;
import callbacks.ErrorCallback;

public final class RequestErrorDialogHandler implements ErrorCallback {
    public final RequestFromDoctorFragment fragment;

    public RequestErrorDialogHandler(RequestFromDoctorFragment fragment) {
        this.fragment = fragment;
    }
    
    public final void showErrorDialog(int errorCode) {
        fragment.clearFocus2();
        // Only codes 10 and 11 pick a message. Any other code passes a null message to
        // CalendarData, and the rest of the reset still runs.
        String message = errorCode == 10 ? fragment.getString(2132018053) : errorCode == 11 ? fragment.getString(2132019172) : null;
        CalendarData calendarData = new CalendarData(message , 2131100360, fragment.getString(2132019550), 2131099744);
        fragment.viewModel.setDateRange(calendarData);

        fragment.viewModel.setMessageRes(2131100332);
        fragment.calendarView.reset();
        fragment.setDescriptionAllowEmpty(true);
    }
}
