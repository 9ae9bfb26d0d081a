/*
 * Observes message LiveData for a TextInput, with behaviour fixed by the type given at
 * construction. Type 0 passes a string straight to the input's setText. Any other type takes a
 * ColoredText: null hides the error view, otherwise the view gets the text and its resolved
 * colour, becomes visible and receives a spoken description.
 */
package app.ui.textinput;

import android.view.View;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.simpletextinput.TextInput;

import androidx.core.content.ContextCompat;
public final class TextInputMessageObserver implements Observer {

    public final int type;
    public final TextInput textInput;

    public TextInputMessageObserver(final TextInput textInput, final int type) {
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
                // Returns right away; the error view is left untouched in this mode.
                this.textInput.setText((String) o);
                return;
            default:
                TextInput textInput = this.textInput;
                ColoredText coloredText = (ColoredText) o;
                if (coloredText == null) {
                    // The error view keeps its space in the layout. Its
                    // description is cleared so a hidden message is not read out.
                    textInput.errorView.setVisibility(View.INVISIBLE);
                    textInput.errorView.setContentDescription("");
                } else {
                    textInput.errorView.setText(coloredText.text);
                    textInput.errorView.setTextColor(ContextCompat.getColor(textInput.getContext(), coloredText.colorRes));
                    textInput.errorView.setVisibility(View.VISIBLE);
                    // The description is the error_announcement string directly followed by the
                    // message, with no separator added here.
                    textInput.errorView.setContentDescription(textInput.getContext().getString(R.string.error_announcement) + coloredText.text);
                }
        }
    }
}
