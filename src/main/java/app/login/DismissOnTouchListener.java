/*
 * Touch listener that opens the date picker only when the owner's picker field is null or its
 * dialog is not showing, so a second picker is never stacked on the first.
 */
package app.login;

import android.view.MotionEvent;
import android.view.View;

/**
 * Opens the birth date picker on touch unless it is already showing.
 */
public final class DismissOnTouchListener implements View.OnTouchListener {

    public final LoginContainerFragment owner;

    public DismissOnTouchListener(LoginContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN counts, so a single tap opens the picker once instead of on every move
        // or up event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (owner.datePickerDialog == null || !owner.datePickerDialog.isShowing()) {
                owner.showBirthDatePicker();
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
