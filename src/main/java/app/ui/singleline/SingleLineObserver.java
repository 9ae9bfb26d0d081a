/*
 * One observer class serves two LiveData streams of the same view, chosen by kind: kind 0 renders
 * a count into the counter, and any other kind renders a ColoredText into the helper line.
 */
package app.ui.singleline;

import android.text.InputFilter;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import app.ui.textinput.ColoredText;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.singlelinetextinput.SingleLineTextInput;

/**
 * Shows a SingleLineUiModel's values on its view: kind 0 the typed length in the counter (against
 * the field's length limit), kind 1 the helper or error message (null hides it).
 */
public final class SingleLineObserver implements Observer<Object> {
    public final SingleLineTextInput view;
    public final int kind;

    public SingleLineObserver(SingleLineTextInput view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            // A null count leaves the counter as it was.
            if (value == null) {
                return;
            }
            // The last LengthFilter among the field's filters sets the limit, and with none the
            // counter shows 0; for example, value 5 with a 40-character filter formats the counter
            // string with "5" and "40".
            int max = 0;
            for (InputFilter filter : view.editText.getFilters()) {
                if (filter instanceof InputFilter.LengthFilter) {
                    max = ((InputFilter.LengthFilter) filter).getMax();
                }
            }
            view.counterView.setText(view.getContext().getString(R.string.single_line_text_input_counter,
                    String.valueOf(value), String.valueOf(max)));
            return;
        }
        ColoredText message = (ColoredText) value;
        // Null only hides the helper; its previous text and colour stay set but out of view until
        // a new message replaces them.
        if (message == null) {
            view.helperView.setVisibility(View.GONE);
            return;
        }
        view.helperView.setText(message.text);
        view.helperView.setTextColor(ContextCompat.getColor(view.getContext(), message.colorRes));
        view.helperView.setVisibility(View.VISIBLE);
    }
}
