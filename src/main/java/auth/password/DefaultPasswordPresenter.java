/*
 * Presenter for a single Password view. It checks text against a length range and an optional
 * InputValidator, shows or clears the view's error, and switches between masked and visible text.
 * The constructor attaches it to its view through setPresenter, and every method casts view to
 * Password, so the view must be a Password. Defaults are lengths 1 to 30, no rule and no fallback
 * message, and callers set the public fields after construction.
 */
package auth.password;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.ViewParent;

import app.common2.AppUtils;
import app.validation3.InputValidator;

import com.google.android.material.textfield.TextInputEditText;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.password.Password;

public final class DefaultPasswordPresenter implements PasswordPresenter {
    public String fallbackError;
    public int maxLength;
    public int minLength;
    public InputValidator rule;
    public PasswordView view;

    public DefaultPasswordPresenter(PasswordView passwordView) {
        this.minLength = 1;
        this.maxLength = 30;
        this.fallbackError = null;
        this.view = passwordView;
        passwordView.setPresenter(this);
    }

    @Override
    public void hidePassword() {
        Password password = (Password) this.view;
        password.toggleButton.setImageResource(R.drawable.password_show);
        password.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        TextInputEditText textInputEditText = password.passwordField;
        // Puts the cursor back at the end of the text after the transformation change;
        // showPassword does the same.
        textInputEditText.setSelection(textInputEditText.getText().length());
    }

    @Override
    public void onFocusChanged(Boolean hasFocus, String password) {
        // Gaining focus clears any error, and losing focus validates and shows an error if needed.
        // A null hasFocus throws on unboxing.
        if (hasFocus.booleanValue()) {
            ((Password) this.view).clearError();
        } else {
            validateAndShowError(password);
        }
    }

    @Override
    public boolean validateWithRule(InputValidator validator, String password) {
        // Fails only for non-empty text that a non-null validator rejects. Empty or null text, or
        // a missing validator, clears the error and returns true.
        if ((AppUtils.isNullOrEmpty(password) || validator == null || validator.validate(password)) ? false : true) {
            Password passwordView = (Password) this.view;
            passwordView.showError(passwordView.errorString);
            return false;
        }
        ((Password) this.view).clearError();
        return true;
    }

    @Override
    public final boolean isPasswordValid(String password) {
        // Both bounds are inclusive. Example with defaults: "" has length 0, below minLength 1, so
        // it fails before the rule runs.
        if (password.length() < this.minLength || password.length() > this.maxLength || !(this.rule == null || this.rule.validate(password))) {
            return false;
        }
        return true;
    }

    @Override
    public void showPassword() {
        Password password = (Password) this.view;
        ViewParent parent = password.getParent();
        if (parent != null) {
            // Stops a parent, such as a scrolling container, from taking over the current touch
            // gesture.
            parent.requestDisallowInterceptTouchEvent(true);
        }
        password.toggleButton.setImageResource(R.drawable.password_hide);
        password.passwordField.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        TextInputEditText textInputEditText = password.passwordField;
        textInputEditText.setSelection(textInputEditText.getText().length());
    }

    @Override
    public boolean validateAndShowError(String password) {
        if (isPasswordValid(password)) {
            ((Password) this.view).clearError();
            return true;
        }
        boolean isEmpty = password.isEmpty();
        PasswordView passwordView = this.view;
        // The fallback message is used only for empty text and only when one is set. Every other
        // failure shows the view's own errorString.
        if (!isEmpty || this.fallbackError == null) {
            Password passwordField = (Password) passwordView;
            passwordField.showError(passwordField.errorString);
        } else {
            ((Password) passwordView).showError(this.fallbackError);
        }
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void start() {
    }
}
