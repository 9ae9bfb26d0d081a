package updatepersonaldetails.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

/**
 * Watches a phone input: each edit is copied into the input's UI model text, and a bound input's
 * error is cleared once the user types again.
 */
public final class PhoneTextWatcher implements TextWatcher {
    public final UpdatePersonalDetailsFragment fragment;
    public final SingleLineTextInput input;

    public PhoneTextWatcher(UpdatePersonalDetailsFragment fragment, SingleLineTextInput input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // Unbound inputs have no model to update.
        if (input.getUiModel() != null) {
            input.getUiModel().text = editable.toString();
            fragment.clearError(input);
        }
    }
}
