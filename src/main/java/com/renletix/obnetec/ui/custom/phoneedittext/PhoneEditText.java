/*
 * A phone-number field with its own error line, built from a layout and three styled attributes: a
 * minimum height and texts for the invalid and empty cases. Every edit goes through a TextWatcher
 * to the PhoneInputPresenter, which receives the new and previous text and then formats it as
 * typed. Losing focus triggers presenter validation through PhoneEditTextFocusListener. showValid,
 * showInvalid and showEmpty set the background and the error line for each outcome. The presenter
 * is used without null checks outside edit mode, so setPresenter must come before the view is
 * attached or edited. Subclasses replace layout and bindings by overriding init and bindViews.
 */
package com.renletix.obnetec.ui.custom.phoneedittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.obnetec.R;

import java.util.List;
import java.util.Objects;

import phoneinput.PhoneInputPresenter;
import phoneinput.PhoneInputView;

public class PhoneEditText extends LinearLayout implements PhoneInputView {
    public PhoneInputPresenter presenter;

    public View root;

    public EditText editText;
    public TextView errorView;
    public Context context;

    public int minHeight;

    public String invalidErrorText;
    public String emptyErrorText;

    @Override
    public void showValid() {
        editText.setBackgroundResource(R.drawable.edittext_background_shape);
        errorView.setVisibility(GONE);
    }

    /**
     * Removes only the final character and leaves empty text alone; for example 050- becomes 050.
     */
    public final void deleteLastCharacter(Editable s) {
        if (!s.toString().isEmpty()) {
            s.delete(s.length() - 1, s.length());
        }
    }

    /**
     * beforeTextChanged saves the text as it was, so afterTextChanged can hand the presenter both
     * versions; the presenter hears of the change before it formats.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        String previousS = null;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousS = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            presenter.onTextChanged(s, previousS);
            presenter.formatAsTyped(s);
        }
    };

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPresenter(PhoneInputPresenter presenter) {
        this.presenter = Objects.requireNonNull(presenter);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // init can be overridden and runs inside this constructor, before any subclass constructor
        // body.
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        root = LayoutInflater.from(context).inflate(R.layout.phone_edit_text, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditText);
        // A value of 0 means the attribute was not set, and bindViews then keeps the layout's own
        // minimum height.
        minHeight = ta.getDimensionPixelSize(R.styleable.PhoneEditText_min_height, 0);
        invalidErrorText = ta.getString(R.styleable.PhoneEditText_invalid_message);
        emptyErrorText = ta.getString(R.styleable.PhoneEditText_empty_message);
        ta.recycle();
        // Must follow the read of minHeight, which bindViews uses, and come before the listeners
        // are added to editText, which bindViews assigns.
        bindViews();
        editText.addTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(new PhoneEditTextFocusListener(this));
    }

    public void bindViews() {
        errorView = root.findViewById(R.id.phone_edit_text_error_view);
        editText = root.findViewById(R.id.phone_edit_text_edit);
        if (minHeight != 0) {
            editText.setMinHeight(minHeight);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout preview no presenter is set, so start and destroy are skipped; in any
        // other case a missing presenter throws.
        if (!isInEditMode()) {
            presenter.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            presenter.destroy();
        }
    }

    /**
     * Optional outside observer of focus changes; it may be null.
     */
    public FocusListener listener;

    public void setPhoneEditTextListener(FocusListener listener) {
        this.listener = listener;
    }

    public String getText() {
        return editText.getText().toString();
    }

    /**
     * Returns the presenter's formatted number rather than the raw field text.
     */
    public String getTextWithDashInCorrectPlace() {
        return presenter.getFormattedNumber();
    }

    @Override
    public String getTextWithoutDash() {
        // Trims outer whitespace, then drops every dash, so " 050-1234567 " gives 0501234567;
        // inner spaces are kept.
        return editText.getText().toString().trim().replace("-", "");
    }

    @Override
    public void setText(String text) {
        editText.setText(text);
    }

    @Override
    public void setSelection(int position) {
        editText.setSelection(position);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    public void setEmptyErrorText(String emptyErrorText) {
        this.emptyErrorText = emptyErrorText;
    }

    public void setInvalidErrorText(String invalidErrorText) {
        this.invalidErrorText = invalidErrorText;
    }

    /**
     * Reads back whatever showInvalid or showEmpty last put on the error line.
     */
    public String getPresentedErrorText() {
        return errorView.getText().toString();
    }

    @Override
    public void showInvalid() {
        editText.setBackgroundResource(R.drawable.edittext_background_shape_error);
        errorView.setVisibility(VISIBLE);
        errorView.setText(invalidErrorText);
        // The content description puts the assertive string and a space before the message.
        errorView.setContentDescription(context.getString(R.string.form_accessibility_assertive) + " " + invalidErrorText);
    }

    @Override
    public void showEmpty() {
        editText.setBackgroundResource(R.drawable.edittext_background_shape_error);
        errorView.setVisibility(VISIBLE);
        errorView.setText(emptyErrorText);
        errorView.setContentDescription(context.getString(R.string.form_accessibility_assertive) + " " + emptyErrorText);
    }

    public final boolean isValid() {
        return presenter.hasValidNumber();
    }

    /**
     * Forwards the list unchanged to the presenter's setValidPrefixes.
     */
    public void setPrefixInvalidationList(List<String> prefixList) {
        presenter.setValidPrefixes(prefixList);
    }

    /**
     * Implemented by callers that need focus changes and registered through
     * setPhoneEditTextListener.
     */
    public interface FocusListener {
        void onFocusChanged(boolean hasFocus);
    }
}
