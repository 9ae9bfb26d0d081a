/*
 * Watches edits to a text field and drives a TextInputViewModel from them. beforeTextChanged saves
 * the old text, and afterTextChanged acts only when the new text differs. It first resets the
 * normal colour and background and clears the error, then either switches to the error state or
 * pushes the text on, and finally notifies the listener if one is set. The view model must be set,
 * as configure does, before any edit or reset.
 */
package app.ui.textinput;

import android.text.Editable;
import android.text.TextWatcher;
import com.renletix.obnetec.R;

public final class TextLimitWatcher implements TextWatcher {
    public ColoredText errorMessage;
    public ColoredText helperMessage;
    public Listener listener;
    public int maxLength;
    public int minLength;
    public int normalBackground;
    public int normalTextColor;
    public String previousText;
    public int helperTextColor;
    public int errorTextColor;
    public int errorBackground;
    public TextInputViewModel viewModel;

    public interface Listener {
        void onTextEdited();
    }

    public TextLimitWatcher(int normalTextColor, int errorTextColor, int helperTextColor, int normalBackground, int errorBackground) {
        this.normalTextColor = normalTextColor;
        this.errorTextColor = errorTextColor;
        this.helperTextColor = helperTextColor;
        this.normalBackground = normalBackground;
        this.errorBackground = errorBackground;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        this.previousText = charSequence.toString();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String obj = editable.toString();
        // An edit that leaves the text the same, such as replacing a character with itself,
        // updates nothing and does not notify the listener.
        if (!obj.equals(this.previousText)) {
            resetState();
            int length = obj.length();
            // With minLength 63 and maxLength 70, 65 characters show the error and a counter of
            // 65, while 75 characters keep the counter at 70.
            if (length >= this.minLength) {
                this.viewModel.errorLive.setValue(this.errorMessage);
                this.viewModel.setTextColor(this.errorTextColor);
                this.viewModel.background.setValue(this.errorBackground);
                int maxLength = this.maxLength;
                if (length <= maxLength) {
                    updateCounter(length);
                } else {
                    updateCounter(maxLength);
                }
            } else {
                // Only text below the threshold is written back to textLive.
                this.viewModel.textLive.setValue(obj);
                updateCounter(length);
                resetState();
            }
            Listener listener = this.listener;
            if (listener != null) {
                listener.onTextEdited();
            }
        }
    }

    public void resetState() {
        this.viewModel.setTextColor(this.normalTextColor);
        this.viewModel.background.setValue(this.normalBackground);
        this.viewModel.errorLive.setValue(null);
    }

    public void updateCounter(int i) {
        this.viewModel.setCounterMax(i);
    }

    public TextLimitWatcher() {
        this(R.color.davy_grey, R.color.yale_blue, R.color.prescriptions_ui_colored_text, R.drawable.ic_text_limit_watcher_background, R.drawable.ic_text_limit_watcher_background_2);
    }
}
