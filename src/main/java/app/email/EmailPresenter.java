/*
 * Contract for validating an email address and showing the result.
 */
package app.email;

import app.ui.base.Presenter;

public interface EmailPresenter extends Presenter {
    void showResult(Boolean validationResult, String email);

    boolean isValidEmail(String email);
}
