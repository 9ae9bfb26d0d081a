/*
 * Handles the continue click on DatePickerFragment. It logs the selection event, builds a date
 * from the date picker, the time picker or both according to the fragment's picker mode, and
 * passes it to the shared view model's requestDate only when the inputs used are valid. ClickTrace
 * enter and exit bracket the work.
 */
package appointments.datepicker;

import android.view.View;

import app.appointments.tracking.CalendarLogPaths;

import com.renletix.obnetec.ui.custom.treatment_date_picker.TreatmentDatePicker;

import java.util.Calendar;

import okhttp.tracing.ClickTrace;

public final class DateSelectionClickListener implements View.OnClickListener {
    public final DatePickerFragment fragment;

    @Override
    public final void onClick(View view) {
        ClickTrace.enter(view);
        try {
            DatePickerFragment fragment = this.fragment;
            fragment.viewModel.openAppointmentLink(CalendarLogPaths.CalendarLogEvent.GALSALIN_DATE_SELECTION_CONTINUE, fragment.sharedViewModel.eligibilityMode);
            // The calendar starts at the current moment, so time-only mode keeps today's date.
            Calendar selectedDate = Calendar.getInstance();
            // Mode 0 picks only a date, mode 1 only a time, any other mode both
            int ordinal = fragment.selectedPickerMode.ordinal();
            // selectedPickerMode must be set by ScreenTypeObserver before a click, since calling
            // ordinal() on null throws.
            if (ordinal == 0) {
                TreatmentDatePicker picker = fragment.datePicker;
                if (picker.presenter.isValid(picker.displayTextView.getText().toString())) {
                    selectedDate.setTime(fragment.datePicker.getDate());
                    fragment.sharedViewModel.requestDate(fragment.selectedPickerMode, selectedDate.getTime());
                }
            } else if (ordinal == 1) {
                if (fragment.timePicker.toggle()) {
                    // Seconds and milliseconds stay from the current moment: tapping at 10:15:42
                    // with 14:30 picked gives today at 14:30:42.
                    selectedDate.set(Calendar.HOUR_OF_DAY, fragment.timePicker.getHour());
                    selectedDate.set(Calendar.MINUTE, fragment.timePicker.getMinute());
                    fragment.sharedViewModel.requestDate(fragment.selectedPickerMode, selectedDate.getTime());
                }
            } else {
                TreatmentDatePicker picker = fragment.datePicker;
                // Both checks run before the combined test, so toggle() is still called when the
                // date is invalid.
                boolean validDate = picker.presenter.isValid(picker.displayTextView.getText().toString());
                boolean validTime = fragment.timePicker.toggle();
                if (validDate && validTime) {
                    // setTime replaces the whole calendar with the picked date, and then hour and
                    // minute overwrite its time fields.
                    selectedDate.setTime(fragment.datePicker.getDate());
                    selectedDate.set(Calendar.HOUR_OF_DAY, fragment.timePicker.getHour());
                    selectedDate.set(Calendar.MINUTE, fragment.timePicker.getMinute());
                    fragment.sharedViewModel.requestDate(fragment.selectedPickerMode, selectedDate.getTime());
                }
            }
        } finally {
            // Runs in finally, so each enter is matched by an exit even if handling the click
            // throws.
            ClickTrace.exit();
        }
    }

    public DateSelectionClickListener(DatePickerFragment fragment) {
        this.fragment = fragment;
    }
}
