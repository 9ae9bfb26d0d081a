/*
 * Error consumer for the weak login that sends every failure to
 * JuniperAuthPresenter.handleJuniperFailure. Kind 0, attached to the auth token fetch, drops the
 * throwable and reports AuthTokenException; any other kind, such as 1 for the customer info fetch,
 * forwards the throwable as received.
 */
package app.login.strong;

import com.renletix.obnetec.network.AuthTokenException;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class JuniperErrorHandler implements Consumer {
    public final int kind;

    public final JuniperAuthPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.handleJuniperFailure(new AuthTokenException());
                return;
            default:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(error, "t");
                presenter.handleJuniperFailure(error);
                return;
        }
    }

    public JuniperErrorHandler(JuniperAuthPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
