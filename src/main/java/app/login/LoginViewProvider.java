/*
 * Presenter-view contract specialized to the login screen's LoginView type.
 */
package app.login;

import app.ui.base.PresenterView;

public interface LoginViewProvider extends PresenterView<LoginView> {}
