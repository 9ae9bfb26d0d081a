/*
 * Copies each edit of the password field into the owner and reports field validity to the
 * presenter during strong or fingerprint login.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import loginflow.LoginMethod;

/**
 * Listener for Password text watcher
 *
 */
public final class PasswordTextWatcher implements TextWatcher {
    public final LoginContainerFragment owner;

    public PasswordTextWatcher(LoginContainerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.password = s.toString();
        // Under any other login method the text is still stored, but the presenter gets no update.
        if (owner.loginMethod == LoginMethod.STRONG || owner.loginMethod == LoginMethod.FINGERPRINT) {
            owner.presenter.onStrongLoginFieldsChanged(owner.idNumberView.isValid(), owner.passwordView.isValid());
        }
    }
}
