package app.ime;

import app.login.LoginContainerPresenter;
import app.login.WeakLoginCallback;
import app.login.strong.JuniperAuthPresenter;

/**
 * Runnable that JuniperAuthPresenter.handleJuniperFailure posts to the main looper (kind 9): it
 * hands the weak-login error to the waiting callback, as e_2 kind 18 hands it the success.
 */
public final class NavigationManager implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public NavigationManager(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void run() {
        JuniperAuthPresenter presenter = (JuniperAuthPresenter) this.first;
        Throwable error = (Throwable) this.second;
        JuniperAuthPresenter.JuniperCallback listener = presenter.callback;
        // Nothing waits when no callback was set.
        if (listener != null) {
            LoginContainerPresenter.handleLoginError(((WeakLoginCallback) listener).presenter, error, false);
        }
    }
}
