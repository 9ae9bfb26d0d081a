package app.login.strong;

import com.renletix.obnetec.exceptions.login.InvalidCouchbaseTokensException;
import com.renletix.obnetec.network.AuthTokenException;

import eg0.j_2;

/**
 * Error consumer for the strong login chain. Kinds 0 and 1 ignore the incoming value and report a
 * fixed AuthTokenException or InvalidCouchbaseTokensException. Every other kind passes the
 * received Throwable to handleError.
 */
public final class ErrorHandler implements ye0.e_2 {
    public final int kind;

    public final StrongLoginPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                j_2.g(presenter, "this$0");
                presenter.handleError(new AuthTokenException());
                return;
            case 1:
                j_2.g(presenter, "this$0");
                presenter.handleError(new InvalidCouchbaseTokensException());
                return;
            case 2:
                j_2.g(presenter, "this$0");
                // For kinds 2 and above, obj must be a Throwable, or the cast fails.
                Throwable error = (Throwable) obj;
                j_2.f(error, "t");
                presenter.handleError(error);
                return;
            case 3:
                j_2.g(presenter, "this$0");
                Throwable familyError = (Throwable) obj;
                j_2.f(familyError, "t");
                presenter.handleError(familyError);
                return;
            default:
                j_2.g(presenter, "this$0");
                Throwable keyError = (Throwable) obj;
                j_2.f(keyError, "t");
                presenter.handleError(keyError);
                return;
        }
    }

    public ErrorHandler(StrongLoginPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
