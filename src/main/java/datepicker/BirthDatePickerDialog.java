package datepicker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * The birth-date picker of the login and reset-password screens: a platform date dialog whose
 * listener gets only the picked year, zero-based month and day.
 */
public final class BirthDatePickerDialog extends DatePickerDialog {
    public final DatePicker datePicker;

    public interface OnDateSetListener {
        void onDateSet(int year, int month, int dayOfMonth);
    }

    public BirthDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int month, int dayOfMonth) {
        super(context, themeResId, (view, y, m, d) -> listener.onDateSet(y, m, d), year, month, dayOfMonth);
        this.datePicker = getDatePicker();
    }
}
