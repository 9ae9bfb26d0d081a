/*
 * Opens the date picker whenever the birth-date input gains focus. If focus leaves while the input
 * is empty, it asks the view model to mark the date field as missing.
 */
package obrilix;

import android.view.View;

public final class DatePickerFocusListener implements View.OnFocusChangeListener {
    public final ZenteRiaFragment fragment;


    public DatePickerFocusListener(ZenteRiaFragment zenteRiaFragment) {
        this.fragment = zenteRiaFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.fragment.datePicker.show();
        } else if (this.fragment.birthDateInput.getInputText().isEmpty()) {
            this.fragment.viewModel.setDateFieldError();
        }
    }
}
