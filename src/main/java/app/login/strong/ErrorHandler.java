/*
 * Error consumer for the strong login chain that routes every failure into
 * StrongLoginPresenter.handleError. Kinds 0 and 1 drop the received throwable and report a fixed
 * exception instead, while kinds 2, 3 and every other value forward the throwable unchanged.
 */
package app.login.strong;

import com.renletix.obnetec.exceptions.login.InvalidCouchbaseTokensException;
import com.renletix.obnetec.network.AuthTokenException;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorHandler implements Consumer {
    public final int kind;

    public final StrongLoginPresenter presenter;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            // Used by onSessionReceived for the auth token fetch.
            case 0:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.handleError(new AuthTokenException());
                return;
            // Used by TokenHandler kind 0 for the Couchbase tokens fetch.
            case 1:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                presenter.handleError(new InvalidCouchbaseTokensException());
                return;
            // Kinds 2, 3 and 4 are attached by loadUserInfo, CustomerInfoHandler and
            // TimelineHandler kind 0 respectively, for the customer info, family members and
            // encryption key fetches.
            case 2:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(error, "t");
                presenter.handleError(error);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Throwable familyError = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(familyError, "t");
                presenter.handleError(familyError);
                return;
            default:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Throwable keyError = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(keyError, "t");
                presenter.handleError(keyError);
                return;
        }
    }

    public ErrorHandler(StrongLoginPresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }
}
