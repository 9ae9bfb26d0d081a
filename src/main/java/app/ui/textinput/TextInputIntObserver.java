/*
 * Observes integer LiveData for a TextInput, and the type chosen at construction decides the
 * target: type 0 writes the number as the label's text and refreshes the input's content
 * description, while any other type applies it as the edit field's background drawable resource.
 */
package app.ui.textinput;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.custom.simpletextinput.TextInput;

public final class TextInputIntObserver implements Observer {

    public final int type;
    public final TextInput textInput;

    public TextInputIntObserver(TextInput textInput, final int type) {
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
                Integer counterMax = (Integer) o;

                // The number is shown as its decimal text, so 42 becomes "42".
                textInput.labelView.setText(String.valueOf(counterMax));
                textInput.updateContentDescription();
                break;
            default:
                TextInput textInput2 = this.textInput;
                Integer backgroundRes = (Integer) o;
                textInput2.editText.setBackgroundResource(backgroundRes.intValue());
                break;
        }
    }
}
