package textinput;

import androidx.lifecycle.MutableLiveData;

import app.ui.textinput.ColoredText;
import app.validation3.InputValidator;

/**
 * State of one single-line input field, held by a view model and bound to a SingleLineTextInput.
 * text is the field's current value (it starts as initialText and the screen writes each edit
 * into it); the LiveData fields are what the bound view shows: the typed length, the frame
 * drawable, the end drawable and the helper or error message.
 */
public final class SingleLineUiModel {
    public final String initialText;
    /** Null means any value, blank included, passes. */
    public final InputValidator validator;
    public String text;
    public final MutableLiveData<Integer> counter = new MutableLiveData<>();
    public final MutableLiveData<Integer> command = new MutableLiveData<>();
    public final MutableLiveData<Integer> validation = new MutableLiveData<>();
    public final MutableLiveData<ColoredText> message = new MutableLiveData<>();

    public SingleLineUiModel(String initialText, InputValidator validator) {
        this.initialText = initialText;
        this.validator = validator;
        this.text = initialText;
    }

    public final boolean validate(String value) {
        return this.validator == null || this.validator.validate(value == null ? "" : value);
    }

    /** Null clears the message. */
    public final void setMessage(ColoredText coloredText) {
        this.message.setValue(coloredText);
    }

    public final void setFrameDrawable(int drawableRes) {
        this.command.setValue(drawableRes);
    }

    public final void setEndDrawable(int drawableRes) {
        this.validation.setValue(drawableRes);
    }
}
