package app.login;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the birth-date picker when the picker-driven field is tapped, unless a picker is already
 * showing (focusing the field may have opened one). Returning false lets the field still handle
 * the touch.
 */
public final class BirthDateTouchListener implements View.OnTouchListener {
    public final LoginContainerFragment fragment;

    public BirthDateTouchListener(LoginContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP
                && (fragment.datePickerDialog == null || !fragment.datePickerDialog.isShowing())) {
            fragment.showBirthDatePicker();
        }
        return false;
    }
}
