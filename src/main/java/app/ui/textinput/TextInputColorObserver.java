/*
 * Observes LiveData for a TextInput in one of two modes, picked by the type given at construction.
 * Type 0 takes a colour resource id, resolves it against the input's context and paints the label,
 * max-chars, helper and counter views with the result. Any other type takes a string and has the
 * error view announce it for accessibility.
 */
package app.ui.textinput;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.simpletextinput.TextInput;

import androidx.core.content.ContextCompat;
public final class TextInputColorObserver implements Observer {

    public final int type;
    public final TextInput textInput;

    public TextInputColorObserver(TextInput textInput, final int type) {
        // Both branches store the same fields; the type only matters later in onChanged.
        switch (type) {
            case 0:
                this.type = type;
                this.textInput = textInput;
                break;
            default:
                this.type = type;
                this.textInput = textInput;
        }
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0:
                TextInput textInput = this.textInput;
                // The value must be a non-null colour resource id; a null would fail at
                // intValue().
                Integer colorRes = (Integer) o;
                int initialValue = TextInput.INITIAL_VALUE;

                int color = ContextCompat.getColor(textInput.getContext(), colorRes.intValue());
                textInput.labelView.setTextColor(color);
                textInput.maxCharsView.setTextColor(color);
                textInput.helperView.setTextColor(color);
                textInput.counterView.setTextColor(color);
                break;
            default:
                TextInput textInput2 = this.textInput;
                String errorText = (String) o;
                // Nothing is announced while the error view is invisible or
                // gone.
                if (textInput2.errorView.getVisibility() == View.VISIBLE) {
                    textInput2.errorView.announceForAccessibility(errorText);
                    break;
                } else {
                    break;
                }
        }
    }
}
