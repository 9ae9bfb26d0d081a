/*
 * Error callback that resets the request-from-doctor form after a failure. It clears focus, picks
 * an error message from the code, and pushes a CalendarData with that message and fixed colours
 * into the view model. It then sets the indicator colour, resets the calendar, and allows an empty
 * description, in that order.
 */
package app.doctorrequest.handlers;

import com.renletix.obnetec.R;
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
        // Code 10 and code 11 each pick their own string. Any other code gives a null message, and
        // CalendarData is still built with it.
        String message = errorCode == 10 ? fragment.getString(R.string.request_error_dialog_handler_text) : errorCode == 11 ? fragment.getString(R.string.request_error_dialog_handler_text_2) : null;
        CalendarData calendarData = new CalendarData(message , R.color.prescriptions_ui_colored_text, fragment.getString(R.string.request_error_dialog_handler_calendar_data), R.color.davy_grey);
        fragment.viewModel.setDateRange(calendarData);

        // Passes a colour resource to setMessageRes rather than a string.
        fragment.viewModel.setMessageRes(R.color.request_error_dialog_handler_indicator_color);
        fragment.calendarView.reset();
        // Runs after the calendar reset, so the description may then be left empty.
        fragment.setDescriptionAllowEmpty(true);
    }
}
