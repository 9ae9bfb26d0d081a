/*
 * A password input view that picks one of two layouts from a styled boolean, wires focus and
 * toggle-button listeners to its field, and shows or clears error state on a TextInputLayout.
 * Validation is not done here: isValid and validateWith pass the field's current text to the
 * PasswordPresenter. setPresenter must therefore be called before either is used. The presenter is
 * started when the view is attached, except in the layout editor. It is destroyed when the view is
 * detached, and any messages queued on the handler are dropped at the same time.
 */
package com.renletix.obnetec.ui.custom.password;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textfield.c_2;
import com.renletix.obnetec.R;

import java.util.Objects;

import app.validation3.InputValidator;
import auth.password.PasswordFocusListener;
import auth.password.PasswordPresenter;
import auth.password.PasswordView;
import androidx.core.content.ContextCompat;
public class Password extends ConstraintLayout implements PasswordView {

    /**
     * Used both as the index of the one attribute read from the Password styleable and as the
     * default style attribute and resource, where 0 means none.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Bound to the looper of the thread that constructs the view, so posted work runs there; it is
     * emptied on detach.
     */
    public Handler handler = new Handler();
    public String errorString;
    public PasswordPresenter presenter;
    public View root;
    public TextInputEditText passwordField;
    public ImageButton toggleButton;
    public Context context;
    public TextInputLayout inputLayout;

    /**
     * Puts the layout into error state, colors the typed text red and announces the message to
     * accessibility services, prefixed with the assertive string; clearError undoes the first two
     * steps.
     */
    public final void showError(String error) {
        inputLayout.setErrorEnabled(true);
        inputLayout.setError(error);
        passwordField.setTextColor(ContextCompat.getColor(context, R.color.red));
        inputLayout.announceForAccessibility(context.getString(R.string.form_accessibility_assertive) + error);
    }

    public final void clearError() {
        inputLayout.setErrorEnabled(false);
        inputLayout.setError("");
        passwordField.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // In the layout preview no presenter exists, and a view attached before setPresenter
        // simply skips start.
        if (!isInEditMode() && presenter != null) {
            presenter.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending callback and message, so nothing queued on this
        // handler runs against a detached view.
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public Password(Context context) {
        this(context, null);
    }

    public Password(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setPresenter(final PasswordPresenter presenter) {
        // Rejects null at once, because onAttachedToWindow, isValid and validateWith otherwise hit
        // a missing presenter only later.
        this.presenter = Objects.requireNonNull(presenter);
    }

    public Password(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Password, DEFAULT_INDEX, DEFAULT_INDEX);
        // Reads the first attribute of the Password styleable as a boolean; when it is absent the
        // value is false and the English layout is used.
        final boolean isHebrewMode = ta.getBoolean(DEFAULT_INDEX, false);
        // The TypedArray must be recycled once its value has been copied out.
        ta.recycle();
        final int layoutFile;
        if (isHebrewMode) {
            layoutFile = R.layout.password_view_hebrew;
        } else {
            layoutFile = R.layout.password_view_english;
        }
        // Inflated with attachToRoot true, so the returned root is this view and the ids below are
        // looked up among its new children.
        root = LayoutInflater.from(getContext()).inflate(layoutFile, this, true);
        passwordField = (TextInputEditText) root.findViewById(R.id.password_field);
        inputLayout = (TextInputLayout) root.findViewById(R.id.password_layout);
        toggleButton = (ImageButton) root.findViewById(R.id.password_toggle_button);
        errorString = context.getString(R.string.default_error_message);

        passwordField.setOnFocusChangeListener(new PasswordFocusListener(this));
        toggleButton.setOnClickListener(new c_2(this, 25));
    }

    /**
     * Returns the presenter's verdict for the given rule on the current text; throws if no
     * presenter has been set.
     */
    public final boolean validateWith(InputValidator rule) {
        return presenter.validateWithRule(rule, passwordField.getText().toString());
    }

    public final boolean isValid() {
        return presenter.isPasswordValid(passwordField.getText().toString());
    }

    public String getText() {
        return passwordField.getText().toString();
    }

    public void setErrorString(String errorString){
        this.errorString = errorString;
    }

    public void setHint(String hint) {
        this.inputLayout.setHint(hint);
    }

    public void setText(String text) {
        this.passwordField.setText(text);
    }
}
