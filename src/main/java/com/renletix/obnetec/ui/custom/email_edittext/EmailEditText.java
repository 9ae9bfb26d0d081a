/*
 * Wraps a Material text field for an email address and reports focus changes to an EmailPresenter.
 * Two styled attributes set it up at construction: an optional maximum length, and a flag that
 * swaps the focus listener. Without the flag, each focus gain or loss passes the focus state and
 * the current text to the presenter's showResult. With the flag, a KeyListenerFocusListener built
 * from the field's original key listener handles focus instead. If a presenter is set, it is
 * started on attach; on detach it is destroyed.
 */
package com.renletix.obnetec.ui.custom.email_edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.obnetec.R;

import java.util.Objects;

import app.email.EmailPresenter;
import app.email.EmailView;
import email.KeyListenerFocusListener;

import androidx.core.content.ContextCompat;
public class EmailEditText extends LinearLayout implements EmailView {
    public View inflatedView;
    /**
     * -1 means no length limit. Any value of 0 or more becomes a LengthFilter, so 0 allows only
     * empty text.
     */
    public int maxLength;
    public Context context;
    /**
     * When true, the constructor installs a KeyListenerFocusListener instead of focusListener.
     */
    public boolean keyListenerOnFocus;
    public EmailPresenter presenter;
    public TextInputEditText editText;
    public TextInputLayout inputLayout;

    public EmailEditText(Context context) {
        this(context, null);
    }

    public final void clearError() {
        // Turns the error off and sets the text colour back to yale_blue.
        this.inputLayout.setErrorEnabled(false);
        this.inputLayout.setError("");
        this.editText.setTextColor(ContextCompat.getColor(this.context, R.color.yale_blue));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode() && this.presenter != null) {
            this.presenter.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // setPresenter must have run before detach, because destroy is called here with no null
        // check.
        this.presenter.destroy();
    }

    @Override
    public void setPresenter(EmailPresenter emailPresenter) {
        // A null presenter throws here, not later in a focus or lifecycle call.
        Objects.requireNonNull(emailPresenter);
        this.presenter = emailPresenter;
    }

    /**
     * Looks up the presenter at each focus change, so a presenter set after construction is used,
     * and focus changes before that are ignored. As a field initializer, it is assigned before the
     * constructor body runs, so it exists by the time the constructor installs it.
     */
    public OnFocusChangeListener focusListener = (view, hasFocus) -> {
        EmailPresenter emailPresenter = EmailEditText.this.presenter;
        if (emailPresenter != null) {
            emailPresenter.showResult(hasFocus, editText.getText().toString());
        }
    };

    public EmailEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public EmailEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, 0);
    }

    public EmailEditText(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.maxLength = -1;
        this.context = context;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.EmailEditText, defStyleAttr, defStyleRes);
        // Attribute index 1 is the length limit and index 0 is the focus flag; they default to no
        // limit and false.
        this.maxLength = obtainStyledAttributes.getInt(1, -1);
        this.keyListenerOnFocus = obtainStyledAttributes.getBoolean(0, false);
        obtainStyledAttributes.recycle();
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.view_email_edit_text, this, true);
        this.inflatedView = inflate;
        this.editText = (TextInputEditText) inflate.findViewById(R.id.edit_text_2);
        this.inputLayout = (TextInputLayout) this.inflatedView.findViewById(R.id.input_layout);
        if (this.maxLength >= 0) {
            // The filter goes on the layout's own EditText and replaces any filters it had; if the
            // layout has no EditText, no limit is applied.
            EditText innerEditText = this.inputLayout.getEditText();
            if (innerEditText != null) {
                innerEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
            }
        }
        if (this.keyListenerOnFocus) {
            // The field's original key listener is captured here and handed to the new focus
            // listener.
            KeyListener keyListener = this.editText.getKeyListener();
            this.editText.setOnFocusChangeListener(new KeyListenerFocusListener(this, keyListener, 0));
            // Returning skips installing the default focus listener, which would replace this one.
            return;
        }
        this.editText.setOnFocusChangeListener(this.focusListener);
    }

    public String getText() {
        return this.editText.getText().toString();
    }

    public void setHint(String str) {
        this.inputLayout.setHint(str);
    }

    public void setText(String str) {
        this.editText.setText(str);
    }
}
