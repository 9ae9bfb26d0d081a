/*
 * A pair of Password views, a new password and its confirmation, inflated from one layout and
 * checked against each other. The constructor reaches into each child for its inner field and
 * replaces their focus listeners. It also builds a DefaultPasswordPresenter for each child with a
 * 7 to 30 length range, and the confirmation's presenter also gets a StrongPasswordRule. When the
 * new-password field or the root changes focus, and when checkMatch is called, three values go to
 * the PasswordConfirmationPresenter: the confirmation's validity, its text and the new-password
 * text.
 */
package com.renletix.obnetec.ui.custom.password_confirmation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.password.Password;

import auth.password.DefaultPasswordPresenter;
import auth.password.StrongPasswordRule;
import androidx.core.content.ContextCompat;
import passwordconfirm.PasswordConfirmationFocusListener;
import passwordconfirm.PasswordConfirmationPresenter;
import passwordconfirm.PasswordConfirmationView;

import java.util.Objects;

public class PasswordConfirmation extends LinearLayout implements PasswordConfirmationView {

    public PasswordConfirmationPresenter presenter;
    public Password confirmation;
    public Password password;
    public TextInputEditText confirmInput;
    public TextInputEditText passwordInput;
    public TextInputLayout passwordLayout;
    public Context context;
    public View root;

    public PasswordConfirmation(Context context) {
        this(context, null);
    }

    /**
     * Clears error state on the new-password child only, repeating the steps of
     * Password.clearError on the views this class looked up itself.
     */
    public final void clearError() {
        passwordLayout.setErrorEnabled(false);
        passwordLayout.setError("");
        passwordInput.setTextColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * Shared by the new-password field and the root. It calls confirmation.isValid, which needs
     * the confirmation child's own presenter to be set.
     */
    public View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public final void onFocusChange(View v, boolean hasFocus) {
            if (presenter != null) {
                presenter.onConfirmChanged(hasFocus, confirmation.isValid(), confirmation.getText(), passwordInput.getText().toString());
            }
        }
    };

    /**
     * Unlike the focus listener this has no null check, so setPresenter must run first.
     */
    public final boolean checkMatch() {
        return presenter.isMatching(confirmation.isValid(), confirmation.getText(), passwordInput.getText().toString());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode() && presenter != null) {
            presenter.start();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public PasswordConfirmation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setPresenter(PasswordConfirmationPresenter presenter) {
        this.presenter = Objects.requireNonNull(presenter);
    }

    public PasswordConfirmation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        root = LayoutInflater.from(context).inflate(R.layout.password_confirmation_view, this, true);
        password = (Password) root.findViewById(R.id.new_password_input);
        confirmation = (Password) root.findViewById(R.id.confirmation_input);
        // Both children contain the same ids, so each field is looked up inside its own Password;
        // a lookup from root would return the first match for both.
        passwordInput = (TextInputEditText) password.findViewById(R.id.password_field);
        passwordLayout = (TextInputLayout) password.findViewById(R.id.password_layout);
        confirmInput = (TextInputEditText) confirmation.findViewById(R.id.password_field);

        // A view holds only one focus listener, so the listener Password installed on the
        // confirmation field is read first and passed to its replacement.
        View.OnFocusChangeListener confirmFocusListener = confirmInput.getOnFocusChangeListener();
        confirmInput.setOnFocusChangeListener(new PasswordConfirmationFocusListener(this, confirmFocusListener));
        // This replaces the PasswordFocusListener that Password installed on the new-password
        // field.
        passwordInput.setOnFocusChangeListener(focusListener);
        this.root.setOnFocusChangeListener(focusListener);

        final DefaultPasswordPresenter confirmP = new DefaultPasswordPresenter(confirmation);
        final DefaultPasswordPresenter passP = new DefaultPasswordPresenter(password);
        // Both children accept 7 to 30 characters; only the confirmation child also gets the
        // strong-password rule.
        confirmP.minLength = 7;
        confirmP.maxLength = 30;
        passP.minLength = 7;
        passP.maxLength = 30;
        confirmP.rule = new StrongPasswordRule();
        // The new-password child gets the match error text and the confirmation child the default
        // message.
        confirmation.setErrorString(context.getString(R.string.default_error_message));
        password.setErrorString(context.getString(R.string.confirm_password_match_error));
        confirmation.setHint(context.getString(R.string.password_confirmation_confirm_text_hint));
        password.setHint(context.getString(R.string.password_confirmation_password_text_hint));
    }
}
