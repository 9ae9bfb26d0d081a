/*
 * Success consumer for the two token steps of the strong login, chosen by kind. Kind 0 takes the
 * auth token response and, if the token is not blank, fetches the Couchbase tokens and passes them
 * to a new TokenHandler of kind 1. Any other kind checks those tokens, stores them in the static
 * CouchbaseTokensHolder.tokens and continues with loadUserInfo for the session. Rejected tokens of
 * either kind end the login through handleError.
 */
package app.login.strong;

import android.util.Log;
import app.couchbase.CouchbaseTokensHolder;

import app.callbacks.LoginActionRunnable;
import app.juniper.JuniperSession;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.authtoken.AuthTokenResponse;
import com.renletix.obnetec.api.model.couchbase.CouchbaseTokens;
import com.renletix.obnetec.exceptions.login.InvalidCouchbaseTokensException;
import com.renletix.obnetec.network.AuthTokenException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import io.reactivex.Single;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleDoFinally;

public final class TokenHandler implements Consumer {
    public final int kind;

    public final StrongLoginPresenter presenter;
    /**
     * The session from onSessionReceived, passed on unchanged until loadUserInfo needs its idCode
     * and idNumber.
     */
    public final JuniperSession session;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(session, "$session");
                AuthTokenResponse authTokenResponse = (AuthTokenResponse) obj;
                Intrinsics.checkNotNullExpressionValue(authTokenResponse, "authTokenResponse");
                // isBlank is true for an empty or whitespace-only token, so a token of "  " is
                // rejected with AuthTokenException.
                if (!StringsKt.isBlank(authTokenResponse.getAuthToken())) {
                    LoginAction loginAction = presenter.loginAction;
                    if (loginAction != null) {
                        LoginAction startStep = LoginActions.startStep("Fetch CouchBase Tokens", loginAction);
                        CompositeDisposable compositeDisposable = presenter.compositeDisposable;
                        // doFinally runs LoginActionRunnable kind 5 with the Couchbase step after
                        // the fetch succeeds, fails or is disposed.
                        Single couchbaseTokens = new SingleDoFinally<>(presenter.fetchCouchbaseTokens.fetchTokens(), new LoginActionRunnable(startStep, 5));
                        TokenHandler tokenHandler = new TokenHandler(presenter, session, 1);
                        // ErrorHandler kind 1 replaces a failed fetch with
                        // InvalidCouchbaseTokensException.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(tokenHandler, new ErrorHandler(presenter, 1));
                        couchbaseTokens.subscribe(observer);
                        compositeDisposable.add(observer);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                    throw null;
                }
                presenter.handleError(new AuthTokenException());
                return;
            default:
                CouchbaseTokens couchbaseTokens = (CouchbaseTokens) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(session, "$session");
                // A null result skips the checks and falls straight through to
                // InvalidCouchbaseTokensException.
                if (couchbaseTokens != null) {
                    try {
                        // Both the session name and the session id must be non-blank; the
                        // IllegalArgumentException is caught below, logged, and then turned into
                        // InvalidCouchbaseTokensException. Example: a session id of "" leads to
                        // that exception and loadUserInfo is never called.
                        if (StringsKt.isBlank(couchbaseTokens.getSyncGatewaySessionName()) || StringsKt.isBlank(couchbaseTokens.getSyncGatewaySessionId())) {
                            throw new IllegalArgumentException("Couchbase private tokens cannot be null or contain blank values");
                        }
                        CouchbaseTokensHolder.tokens = couchbaseTokens;
                        Timber.tag("CouchbaseTokensHolder").log(Log.INFO, "New Couchbase tokens are set!");
                        CouchbaseTokensHolder.tokens = couchbaseTokens;
                        // Reached only once valid tokens are stored.
                        presenter.loadUserInfo(session);
                        return;
                    } catch (IllegalArgumentException e) {
                        Timber.tag("StrongLogin").log(Log.ERROR, e);
                    }
                }
                presenter.handleError(new InvalidCouchbaseTokensException());
                return;
        }
    }

    public TokenHandler(StrongLoginPresenter presenter, JuniperSession session, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.session = session;
    }
}
