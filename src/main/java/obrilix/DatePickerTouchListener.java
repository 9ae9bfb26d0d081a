/*
 * On any touch of the birth-date EditText, focuses the input, shows the picker and disables the
 * EditText until DatePickerDismissListener enables it again.
 */
package obrilix;

import android.view.MotionEvent;
import android.view.View;

public final class DatePickerTouchListener implements View.OnTouchListener {
    public final ZenteRiaFragment fragment;


    public DatePickerTouchListener(ZenteRiaFragment zenteRiaFragment) {
        this.fragment = zenteRiaFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        final ZenteRiaFragment registrationFragment = this.fragment;
        registrationFragment.birthDateInput.requestFocus();
        registrationFragment.datePicker.show();
        registrationFragment.birthDateEdit.setEnabled(false);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
