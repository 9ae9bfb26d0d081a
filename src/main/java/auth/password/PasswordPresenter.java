/*
 * Operations a Password view delegates: visibility toggling, focus handling, and validation with
 * or without showing an error.
 */
package auth.password;

import app.ui.base.Presenter;
import app.validation3.InputValidator;

public interface PasswordPresenter extends Presenter {
    void hidePassword();

    boolean isPasswordValid(String password);

    void onFocusChanged(Boolean hasFocus, String password);

    void showPassword();

    boolean validateAndShowError(String password);

    boolean validateWithRule(InputValidator validator, String password);
}
