/*
 * A PhoneEditText variant whose hint and error message live on a TextInputLayout instead of a
 * separate error line. It overrides init and bindViews, which the parent constructor calls, so its
 * own layout is inflated and its views bound during super(). The min_height attribute is not read.
 * Error states turn the text red and set the layout's error, and the valid state clears the error
 * and restores the accent color. Tapping the root focuses the field and asks for the soft
 * keyboard.
 */
package com.renletix.obnetec.ui.custom.phoneedittext.phone_edit_text_floating_label;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputLayout;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditTextFocusListener;

import okhttp.tracing.ClickTrace;
import androidx.core.content.ContextCompat;
public class PhoneEditTextFloatingLabel extends PhoneEditText {
    public TextInputLayout inputLayout;
    public Context context;

    public PhoneEditTextFloatingLabel(Context context) {
        this(context, null);
    }

    public PhoneEditTextFloatingLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneEditTextFloatingLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(Context context, AttributeSet attrs) {
        // Set here because this runs from the parent constructor, before this class's constructor
        // body; this field hides the parent's context.
        this.context = context;
        root = LayoutInflater.from(context).inflate(R.layout.phone_edit_text_floating_label, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PhoneEditText);
        invalidErrorText = ta.getString(R.styleable.PhoneEditText_invalid_message);
        emptyErrorText = ta.getString(R.styleable.PhoneEditText_empty_message);
        ta.recycle();
        bindViews();
        editText.addTextChangedListener(textWatcher);
        editText.setOnFocusChangeListener(new PhoneEditTextFocusListener(this));
    }

    /**
     * Shared first step of showInvalid and showEmpty; each then sets its own message.
     */
    private void applyErrorStyle() {
        inputLayout.setErrorEnabled(true);
        editText.setTextColor(ContextCompat.getColor(context, R.color.red));
    }

    @Override
    public final void showInvalid() {
        applyErrorStyle();
        inputLayout.setError(invalidErrorText);
        // Announces the message alone, while showEmpty puts the assertive string before it.
        inputLayout.announceForAccessibility(invalidErrorText);
    }

    @Override
    public final void showEmpty() {
        applyErrorStyle();
        inputLayout.setError(emptyErrorText);
        inputLayout.announceForAccessibility(context.getString(R.string.form_accessibility_assertive) + emptyErrorText);
    }

    @Override
    public final void showValid() {
        inputLayout.setErrorEnabled(false);
        inputLayout.setError("");
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    @Override
    public final void bindViews() {
        editText = root.findViewById(R.id.phone_edit_text_edit);
        inputLayout = root.findViewById(R.id.password_layout);
        // Lets a tap anywhere on the root move focus to the field and request the soft keyboard.
        root.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // enter and exit are paired through finally, so exit still runs if focusing
                // throws.
                ClickTrace.enter(v);
                try {
                    PhoneEditTextFloatingLabel.this.editText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getSystemService can return null; focus still moves then, but no keyboard is
                    // requested.
                    if (imm != null) {
                        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                    }
                } finally {
                    ClickTrace.exit();
                }
            }
        });
    }

    /**
     * Sets the floating hint on the TextInputLayout rather than on the EditText.
     */
    @Override
    public void setHint(String hint) {
        inputLayout.setHint(hint);
    }
}
