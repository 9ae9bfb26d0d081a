/*
 * Only afterTextChanged does work: after each edit it rebuilds the counter text from a string
 * resource, and the other two callbacks are empty.
 */
package app.ui.singleline;

import android.text.Editable;
import android.text.TextWatcher;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;

/**
 * Keeps a SingleLineTextInput's counter ("typed of max") in step with its text.
 */
public final class SingleLineTextWatcher implements TextWatcher {
    public final SingleLineTextInput view;
    public final int maxChars;

    public SingleLineTextWatcher(SingleLineTextInput view, int maxChars) {
        this.view = view;
        this.maxChars = maxChars;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both numbers go in as strings, so after typing "abc" with maxChars 50 the resource gets
        // "3" and "50". maxChars is only shown here and never limits the input.
        view.counterView.setText(view.getContext().getString(R.string.single_line_text_input_counter,
                String.valueOf(s.length()), String.valueOf(maxChars)));
    }
}
