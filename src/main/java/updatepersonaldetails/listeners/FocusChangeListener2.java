/*
 * Ties focus on one SingleLineTextInput to the fragment's validation: gaining focus clears the
 * input's error, and losing focus validates it with the fixed startIndex and endIndex given at
 * construction.
 */
package updatepersonaldetails.listeners;

import android.view.View;

import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;
import com.renletix.obnetec.ui.updatepersonaldetails.view.UpdatePersonalDetailsFragment;

public final class FocusChangeListener2 implements android.view.View.OnFocusChangeListener {
    public final UpdatePersonalDetailsFragment fragment;
    public final SingleLineTextInput input;
    /**
     * startIndex and endIndex are only passed through to fragment.validateInput; this class puts
     * no rule on their range.
     */
    public final int startIndex;
    public final int endIndex;

    public FocusChangeListener2(final UpdatePersonalDetailsFragment fragment,
                                final SingleLineTextInput input,
                                final int startIndex,
                                final int endIndex) {
        this.fragment = fragment;
        this.input = input;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            // The error stays hidden while the user edits and is recomputed only on the next loss
            // of focus.
            fragment.clearError(input);
        } else {
            fragment.validateInput(input, startIndex, endIndex);
        }
    }
}
