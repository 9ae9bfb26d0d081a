/*
 * Carries the container presenter into the weak login request that setLoginMethod starts for WEAK.
 */
package app.login;

import app.login.strong.JuniperAuthPresenter;

public final class WeakLoginCallback implements JuniperAuthPresenter.JuniperCallback {

    public final LoginContainerPresenter presenter;

    public WeakLoginCallback(LoginContainerPresenter presenter) {
        this.presenter = presenter;
    }
}
