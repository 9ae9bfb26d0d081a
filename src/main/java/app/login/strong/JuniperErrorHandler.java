package app.login.strong;

import com.renletix.obnetec.network.AuthTokenException;

import eg0.j_2;

/**
 * Kind 0 ignores the incoming error and reports a fixed AuthTokenException. Any other kind passes
 * the received Throwable to handleJuniperFailure.
 */
public final class JuniperErrorHandler implements ye0.e_2 {
    public final int kind;

    public final JuniperAuthPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                j_2.g(presenter, "this$0");
                presenter.handleJuniperFailure(new AuthTokenException());
                return;
            default:
                j_2.g(presenter, "this$0");
                Throwable error = (Throwable) obj;
                j_2.f(error, "t");
                presenter.handleJuniperFailure(error);
                return;
        }
    }

    public JuniperErrorHandler(JuniperAuthPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
