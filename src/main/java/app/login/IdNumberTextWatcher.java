/*
 * Keeps the owner's id number in step with the field and, after every edit, reports field validity
 * to the presenter for the active login method.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;

import loginflow.LoginMethod;

/**
 * Listener for identity number text watcher
 *
 */
public final class IdNumberTextWatcher implements TextWatcher {
    public final LoginContainerFragment owner;

    public IdNumberTextWatcher(LoginContainerFragment owner) {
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
        owner.idNumber = s.toString();
        // Strong and fingerprint login check the id and the password; any other method checks the
        // id and whether a birth date has been picked.
        if (owner.loginMethod == LoginMethod.STRONG || owner.loginMethod == LoginMethod.FINGERPRINT) {
            owner.presenter.onStrongLoginFieldsChanged(owner.idNumberView.isValid(), owner.passwordView.isValid());
        } else {
            owner.presenter.onOtpLoginFieldsChanged(owner.idNumberView.isValid(), owner.birthDate != null);
        }
    }
}
