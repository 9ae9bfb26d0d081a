/*
 * Holds the state of one text input as LiveData fields and plain settings. One constructor takes a
 * plain TextWatcher and only seeds the text, counter and text colour. The other two go through
 * configure, which links a TextLimitWatcher and this model to each other, hands the watcher the
 * limits and messages, resets it to the normal look and then seeds the text and counter.
 */
package app.ui.textinput;

import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.R;
import livedata.SingleLiveEvent2;

public final class TextInputViewModel {

    public MutableLiveData<Integer> background = new MutableLiveData<>();
    public MutableLiveData<Integer> counterMax = new MutableLiveData<>();
    public SingleLiveEvent2<String> events = new SingleLiveEvent2<>();
    public MutableLiveData<ColoredText> errorLive = new MutableLiveData<>();
    public String helperText;
    public String label;
    public int limit;
    public int maxLength;
    public int padding;
    public TextWatcher textWatcher;
    public MutableLiveData<String> textLive = new MutableLiveData<>();
    public MutableLiveData<Integer> textColor = new MutableLiveData<>();
    public TextLimitWatcher watcher;

    public TextInputViewModel(String label, int i, int limit, int padding, String text, TextWatcher textWatcher) {
        this.label = label;
        this.limit = limit;
        this.padding = padding;
        this.textWatcher = textWatcher;
        setText(text);
        setCounterMax(i);
        setTextColor(R.color.text_input_text_color);
    }

    public TextInputViewModel(String str, String errorMessage, String helperText, String text, TextLimitWatcher textLimitWatcher, int maxLength, int padding) {
        // this.maxLength is not assigned yet, so it is 0 and the ratio branch is taken: a maximum
        // of 50 gives (int) (50 * 0.9f) = 45. configure still forces 63 when the maximum is 70.
        int i = this.maxLength;
        // warns from 90% of the maximum length
        configure(str, errorMessage, i == 70 ? 63 : (int) (((float) maxLength) * 0.9f), helperText, text, textLimitWatcher, maxLength, padding);
    }

    public TextInputViewModel(String str, String errorMessage, int minLength, String helperText, String text, TextLimitWatcher textLimitWatcher, int maxLength, int padding) {
        configure(str, errorMessage, minLength, helperText, text, textLimitWatcher, maxLength, padding);
    }

    public void configure(String label, String errorMessage, int minLength, String helperText, String text, TextLimitWatcher textLimitWatcher, int maxLength, int padding) {
        this.label = label;
        this.limit = maxLength;
        this.padding = padding;
        this.helperText = helperText;
        this.maxLength = maxLength;
        // -1 falls back to a limit of 70
        this.limit = maxLength == -1 ? 70 : maxLength;
        if (maxLength == 70) {
            minLength = 63;
        }
        this.watcher = textLimitWatcher;
        // The view model must be attached before the resetState call below, which writes through
        // it.
        textLimitWatcher.viewModel = this;
        textLimitWatcher.maxLength = this.limit;
        textLimitWatcher.minLength = minLength;
        // Colours are copied from the watcher now, so later changes to its colour fields do not
        // reach these messages.
        textLimitWatcher.errorMessage = new ColoredText(errorMessage, textLimitWatcher.errorTextColor);
        textLimitWatcher.helperMessage = new ColoredText(this.helperText, textLimitWatcher.helperTextColor);
        textLimitWatcher.resetState();
        setText(text);
        // A null text leaves the counter unchanged; otherwise the counter starts at the text's
        // length, for example 12 for a 12-character text.
        if (text != null) {
            setCounterMax(text.length());
        }
    }

    public void setCounterMax(int counterMax) {
        this.counterMax.setValue(counterMax);
    }

    public void setTextColor(int color) {
        this.textColor.setValue(color);
    }

    public void setText(String text) {
        this.textLive.setValue(text);
    }
}
