/*
 * View contract the fragment implements, typed to take a ResetPasswordView presenter.
 */
package app.resetpassword;

import app.ui.base.PresenterView;

public interface ResetPasswordScreen extends PresenterView<ResetPasswordView> {
}
