/*
 * Opens a 24-hour time picker dialog on click and feeds the chosen time back into the view model.
 * The chosen hour and minute are stored as fields, then formatted as HH:mm and posted to the
 * presenter's timeText, after which timeSelected is set to true.
 */
package app.timepicker;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.time_picker.TimePickerMVVM;

import java.util.Calendar;

import okhttp.tracing.ClickTrace;

public final class TimePickerClickListener implements View.OnClickListener {
    public final TimePickerMVVM viewModel;

    public TimePickerClickListener(TimePickerMVVM timePickerMVVM) {
        this.viewModel = timePickerMVVM;
    }

    @Override
    public final void onClick(View view) {
        // onClickEnd sits in the finally block, so the trace is closed even if building or showing
        // the dialog throws.
        ClickTrace.onClickStart(view);
        try {
            Calendar instance = Calendar.getInstance();
            // The dialog always opens at the current time, not at the last chosen one.
            int currentHour = instance.get(Calendar.HOUR_OF_DAY);
            int currentMinute = instance.get(Calendar.MINUTE);
            TimePickerDialog timePickerDialog = new TimePickerDialog(this.viewModel.context, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                    TimePickerClickListener.this.viewModel.hour = hourOfDay;
                    TimePickerClickListener.this.viewModel.minute = minute;
                    // Pad single digits with a leading zero
                    String hourText = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                    String minuteText = minute < 10 ? "0" + minute : String.valueOf(minute);
                    TimeSelectionState timeSelectionState = TimePickerClickListener.this.viewModel.presenter;
                    // For 9 and 5 this gives "09:05"; for 14 and 30 it gives "14:30".
                    String time = hourText + ":" + minuteText;
                    timeSelectionState.timeText.setValue(time);
                    // The text is posted before the flag, so anything reacting to the flag can
                    // already read the new time.
                    timeSelectionState.timeSelected.setValue(Boolean.TRUE);
                }
            }, currentHour, currentMinute, true);
            timePickerDialog.setTitle(this.viewModel.context.getString(R.string.choosing_time));
            timePickerDialog.show();
        } finally {
            ClickTrace.onClickEnd();
        }
    }
}
