package app.timepicker;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.time_picker.TimePickerMVVM;

public final class TimeButtonStateObserver implements Observer<Boolean> {
    public final TimePickerMVVM viewModel;

    public TimeButtonStateObserver(TimePickerMVVM timePickerMVVM) {
        this.viewModel = timePickerMVVM;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // The value must not be null, because it is unboxed directly. True hides the error (8 is
        // GONE) and false shows it (0 is VISIBLE).
        if (bool.booleanValue()) {
            TimePickerMVVM timePickerMVVM = this.viewModel;
            timePickerMVVM.timeContainer.setBackgroundResource(2131231424);
            timePickerMVVM.errorTextView.setVisibility(8);
            timePickerMVVM.clockIcon.setImageResource(2131231663);
            return;
        }
        TimePickerMVVM timePickerMVVM2 = this.viewModel;
        timePickerMVVM2.timeContainer.setBackgroundResource(2131231426);
        timePickerMVVM2.errorTextView.setVisibility(0);
        timePickerMVVM2.errorTextView.setText(timePickerMVVM2.errorMessage);
        timePickerMVVM2.clockIcon.setImageResource(2131231665);
        // Announced so that accessibility users hear the error when it appears.
        timePickerMVVM2.errorTextView.announceForAccessibility(timePickerMVVM2.errorMessage);
    }
}
