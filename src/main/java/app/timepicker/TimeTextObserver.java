/*
 * Copies each emitted time string straight into the view model's title text view, with no
 * formatting or null check.
 */
package app.timepicker;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.time_picker.TimePickerMVVM;

public final class TimeTextObserver implements Observer<String> {
    public final TimePickerMVVM viewModel;

    public TimeTextObserver(TimePickerMVVM timePickerMVVM) {
        this.viewModel = timePickerMVVM;
    }

    @Override
    public final void onChanged(String str) {
        this.viewModel.titleTextView.setText(str);
    }
}
