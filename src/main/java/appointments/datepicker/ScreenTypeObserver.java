/*
 * Observes the edit view model's screen-type LiveData, maps the integer through
 * DisplayFormat.byCode into the fragment's picker mode, and hides the picker that mode does not
 * use.
 */
package appointments.datepicker;

import android.view.View;
import androidx.lifecycle.Observer;

import app.datetimeformat.DisplayFormat;

public final class ScreenTypeObserver implements Observer<Integer> {
    public final DatePickerFragment fragment;

    @Override
    public final void onChanged(Integer num) {
        DatePickerFragment fragment = this.fragment;
        int intValue = num;
        fragment.selectedPickerMode = DisplayFormat.byCode.get(intValue);
        int ordinal = fragment.selectedPickerMode.ordinal();
        // This method only hides pickers; for any mode beyond the first two, both pickers are left
        // as they are.
        if (ordinal == 0) {
            fragment.timePicker.setVisibility(View.GONE);
        } else if (ordinal == 1) {
            fragment.datePicker.setVisibility(View.GONE);
        }
    }

    public ScreenTypeObserver(DatePickerFragment fragment) {
        this.fragment = fragment;
    }
}
