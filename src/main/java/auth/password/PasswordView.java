/*
 * View type that accepts a PasswordPresenter through setPresenter.
 */
package auth.password;

import app.ui.base.PresenterView;

public interface PasswordView extends PresenterView<PasswordPresenter> {
}
