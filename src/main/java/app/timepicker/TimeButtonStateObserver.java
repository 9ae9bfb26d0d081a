/*
 * Switches the time button between its normal look and an error look as the observed flag changes.
 * The normal look hides the value text view and shows the plain clock icon. The error look reuses
 * that text view to show the view model's error message, swaps the background and icon, and
 * announces the message to accessibility services.
 */
package app.timepicker;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.time_picker.TimePickerMVVM;

public final class TimeButtonStateObserver implements Observer<Boolean> {
    public final TimePickerMVVM viewModel;

    public TimeButtonStateObserver(TimePickerMVVM timePickerMVVM) {
        this.viewModel = timePickerMVVM;
    }

    @Override
    public final void onChanged(Boolean bool) {
        // The value must not be null, because it is unboxed directly. True hides the error and
        // false shows it.
        if (bool.booleanValue()) {
            TimePickerMVVM timePickerMVVM = this.viewModel;
            timePickerMVVM.container.setBackgroundResource(R.drawable.ic_time_button_state_background);
            timePickerMVVM.valueTextView.setVisibility(View.GONE);
            timePickerMVVM.iconView.setImageResource(R.drawable.ic_time_button_state_clock_icon);
            return;
        }
        TimePickerMVVM timePickerMVVM2 = this.viewModel;
        timePickerMVVM2.container.setBackgroundResource(R.drawable.ic_text_limit_watcher_background_2);
        timePickerMVVM2.valueTextView.setVisibility(View.VISIBLE);
        timePickerMVVM2.valueTextView.setText(timePickerMVVM2.errorMessage);
        timePickerMVVM2.iconView.setImageResource(R.drawable.ic_time_button_state_clock_icon_2);
        // Announced after the text is set and made visible, so the spoken and shown messages
        // match.
        timePickerMVVM2.valueTextView.announceForAccessibility(timePickerMVVM2.errorMessage);
    }
}
