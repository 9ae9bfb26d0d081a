/*
 * Focus listener for one SingleLineTextInput that clears its error on focus and validates it
 * through the fragment when focus leaves.
 */
package updatepersonaldetails.listeners;

import android.view.View;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final UpdatePersonalDetailsFragment fragment;
    public final int errorResId;
    public final SingleLineTextInput input;
    public final int labelResId;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        UpdatePersonalDetailsFragment fragment = this.fragment;
        int DEFAULT_RESULT = UpdatePersonalDetailsFragment.DEFAULT_RESULT;
        if (hasFocus) {
            fragment.clearError(this.input);
        } else {
            // validateInput receives the two resource ids fixed in the constructor, whichever
            // input this listener watches.
            fragment.validateInput(this.input, this.errorResId, this.labelResId);
        }
    }

    public InputFocusListener(UpdatePersonalDetailsFragment updatePersonalDetailsFragment, SingleLineTextInput singleLineTextInput) {
        this.fragment = updatePersonalDetailsFragment;
        this.input = singleLineTextInput;
        // The constructor takes no resource arguments, so every instance uses email_is_required
        // and vitality_dialog_actions_input_error.
        this.errorResId = R.string.email_is_required;
        this.labelResId = R.string.vitality_dialog_actions_input_error;
    }
}
