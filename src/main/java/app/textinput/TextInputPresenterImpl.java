package app.textinput;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.internal.$Gson$Preconditions;

import java.util.Locale;

/**
 * Implementation of {@link TextInputPresenter}
 */
public final class TextInputPresenterImpl implements TextInputPresenter {

    public final TextInputView view;
    public final int maxLength;
    public String initialText;
    public String text;
    public Listener listener;

    /**
     * view is required. initText fills an empty field and is the baseline for deciding whether
     * there are unsaved changes.
     */
    public TextInputPresenterImpl(TextInputView view, int maxLength, String initText) {
        this.view = $Gson$Preconditions.checkNotNull(view);
        this.initialText = initText;
        this.maxLength = maxLength;
    }

    @Override
    public void start() {
        // Fills the field only when it is empty, so text typed before a pause is kept on resume.
        if (TextUtils.isEmpty(view.getInputText())) {
            view.setInputText(initialText);
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public void attach(Context context) {
        try {
            // The host context must implement Listener; otherwise attach fails with a
            // ClassCastException that has an explanatory message.
            listener = (Listener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("The activity must implement TextInputComponentPresenter.TextInputComponentListener");
        }
    }

    @Override
    public void onSaveClicked() {
        // text holds the last value seen by onTextChanged, or null if no change has been seen yet.
        listener.onResult(text);
        listener.onFinish();
    }

    @Override
    public void confirmClose(boolean clearData) {
        // Finishes directly when clearData is set, when no change has been seen, or when the text
        // equals the initial text. Otherwise it asks before discarding.
        if (clearData
                || text == null
                || initialText.equals(text)) {
            listener.onFinish();
        } else {
            view.showDiscardDialog();
        }
    }


    // ----------------------------------------------------------------------------------------------------------
    // TextWatcher Callbacks
    // ----------------------------------------------------------------------------------------------------------

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        text = s.toString();
        // Three bands: below 980 (or maxLength if smaller) is valid, from 980 to just below maxLength is near the limit, and
        // maxLength or more is over it. With maxLength 1000, 500 is valid, 990 is near and 1000 is
        // over.
        if (text.length() < Math.min(980, maxLength)) {
            // The counter reads length/max, for example "42/1000".
            view.showValid(String.format(new Locale("iw"),"%d/%d", text.length(), maxLength));
            // Only the valid band updates the spoken counter description.
            view.setCounterDescription(text.length(), maxLength);
        } else if (text.length() < maxLength) {
            view.showNearLimit(String.format(new Locale("iw"),"%d/%d", text.length(), maxLength), String.valueOf(maxLength));
        } else {
            view.showOverLimit(String.format(new Locale("iw"),"%d/%d", text.length(), maxLength), String.valueOf(maxLength));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    // ----------------------------------------------------------------------------------------------------------
    // TextInputPresenterImpl Class
    // ----------------------------------------------------------------------------------------------------------

    /**
     * A listener implemented on Host activity for this Text Input Component
     */
    public interface Listener {
        /**
         * Called when the message is saved
         *
         * @param text the entered text
         */
        void onResult(String text);

        /**
         * Called when the input should be closed
         */
        void onFinish();
    }
}
