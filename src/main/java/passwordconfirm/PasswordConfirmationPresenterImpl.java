package passwordconfirm;

import com.renletix.obnetec.ui.custom.password_confirmation.PasswordConfirmation;

/**
 * Registers itself on the view when built. A mismatch is shown on the password field, with that
 * field's error string, once focus leaves a field whose confirmation is not empty.
 */
public final class PasswordConfirmationPresenterImpl implements PasswordConfirmationPresenter {
    public final PasswordConfirmation view;

    public PasswordConfirmationPresenterImpl(PasswordConfirmation view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isMatching(boolean confirmationValid, String confirmationText, String passwordText) {
        return confirmationValid && confirmationText != null && confirmationText.equals(passwordText);
    }

    @Override
    public void onConfirmChanged(boolean hasFocus, boolean confirmationValid, String confirmationText, String passwordText) {
        if (hasFocus) {
            return;
        }
        if (confirmationText == null || confirmationText.isEmpty() || isMatching(confirmationValid, confirmationText, passwordText)) {
            view.clearError();
        } else {
            view.password.showError(view.password.errorString);
        }
    }
}
