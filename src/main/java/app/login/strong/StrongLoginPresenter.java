/*
 * Drives the strong login as a chain of asynchronous steps, each recorded as a step of one
 * LoginAction and completed in a doFinally. performLogin authenticates, onSessionReceived
 * validates and stores the session and fetches an auth token, TokenHandler fetches and stores
 * Couchbase tokens, loadUserInfo fetches the customer record, CustomerInfoHandler validates it and
 * fetches family members, TimelineHandler fetches the encryption key and opens the database, and
 * handleLoginSuccess reports the login status. A failure at any step goes to handleError, which
 * ends the chain. Handler classes read this presenter's public fields directly, so loginAction,
 * callback and compositeDisposable are shared state.
 */
package app.login.strong;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import app.authentication.StrongAuthComponent;
import app.authentication.StrongLoginTask;
import auth.AuthTokenManager;
import app.callbacks.LoginActionRunnable;
import app.callbacks2.CallbackDispatcher;
import app.consumer.ActionConsumer;
import app.couchbase.CouchbaseManager;
import couchbase.CouchbaseRemoteDataSource;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSession;
import app.juniper.SessionManager;
import app.juniper.SessionPredicate;
import app.logout.LogoutManager;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import auth.tokens.CouchbaseTokenRepository;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.exceptions.login.GeneralLoginException;
import com.renletix.obnetec.network.JuniperException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.Set;

import notification.counts.NotificationCountsHolder;

import io.reactivex.Single;

import unreadmessages.UnreadMessagesHolder;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.schedulers.Schedulers;

public final class StrongLoginPresenter {
    public static final int INITIAL_STATE = 0;
    public final StrongAuthComponent authenticator;
    public final AuthTokenManager authTokenManager;
    public final CompositeDisposable compositeDisposable;
    public final CouchbaseTokenRepository fetchCouchbaseTokens;
    public final FamilyMembersRepository userRepository;
    public final UnreadMessagesHolder unreadMessagesLoginManager;
    public final CouchbaseManager couchbaseManager;
    public final CouchbaseRemoteDataSource couchbaseRemoteDataSource;
    public final LogoutManager logout;
    public final NotificationCountsHolder timelineRepository;
    /**
     * Set by performLogin; the unread-messages callback and DeferredCallback skip the call when it
     * is null.
     */
    public LoginCallback callback;
    /**
     * Null until performLogin runs; methods that null-check it throw
     * UninitializedPropertyAccessException when it is missing, so performLogin must come first.
     */
    public LoginAction loginAction;
    public final SessionManager sessionManager;
    public final Set<SessionPredicate> sessionValidators;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Listener for the login outcome. onLoginStatusReceived gets the customer's userLoginStatus,
     * which CustomerInfoHandler limits to 0, 1 or 2; onJwtReceived and onJwtComplete relay the
     * unread-messages JWT request.
     */
    public interface LoginCallback {
        void onJwtComplete();

        void onJwtReceived(String jwt);

        void onLoginError(Throwable error);

        void onLoginStatusReceived(int status);
    }

    /**
     * Every dependency is checked for null; the CompositeDisposable is created here and shared by
     * all steps and handlers.
     */
    public StrongLoginPresenter(StrongAuthComponent authenticator, AuthTokenManager authTokenManager, CouchbaseTokenRepository fetchCouchbaseTokens, FamilyMembersRepository userRepository, UnreadMessagesHolder unreadMessagesLoginManager, CouchbaseManager couchbaseManager, CouchbaseRemoteDataSource couchbaseRemoteDataSource, NotificationCountsHolder timelineRepository, SessionManager sessionManager, Set<SessionPredicate> sessionValidators, LogoutManager logout) {
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        Intrinsics.checkNotNullParameter(authTokenManager, "authTokenManager");
        Intrinsics.checkNotNullParameter(fetchCouchbaseTokens, "fetchCouchbaseTokens");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(unreadMessagesLoginManager, "unreadMessagesLoginManager");
        Intrinsics.checkNotNullParameter(couchbaseManager, "couchbaseManager");
        Intrinsics.checkNotNullParameter(couchbaseRemoteDataSource, "couchbaseRemoteDataSource");
        Intrinsics.checkNotNullParameter(timelineRepository, "timelineRepository");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(sessionValidators, "sessionValidators");
        Intrinsics.checkNotNullParameter(logout, "logout");
        this.authenticator = authenticator;
        this.authTokenManager = authTokenManager;
        this.fetchCouchbaseTokens = fetchCouchbaseTokens;
        this.userRepository = userRepository;
        this.unreadMessagesLoginManager = unreadMessagesLoginManager;
        this.couchbaseManager = couchbaseManager;
        this.couchbaseRemoteDataSource = couchbaseRemoteDataSource;
        this.timelineRepository = timelineRepository;
        this.sessionManager = sessionManager;
        this.sessionValidators = sessionValidators;
        this.logout = logout;
        this.compositeDisposable = new CompositeDisposable();
    }

    /**
     * Starts the strong login for the member. The portal authentication (StrongLoginTask) runs on
     * the io scheduler; the session it returns goes to onSessionReceived, and any failure to
     * handleError.
     */
    public final void performLogin(int idCode, String idNumber, String password, LoginCallback callback) {
        this.callback = callback;
        this.loginAction = LoginActions.start("Strong Login");
        // doFinally completes the authentication step whichever way the task ends: success,
        // failure or disposal.
        final LoginAction authStep = LoginActions.startStep("Strong Authentication", this.loginAction);
        Single<JuniperSession> session = Single.fromCallable(new StrongLoginTask(this.authenticator, idCode, idNumber, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(authStep::complete);
        ConsumerSingleObserver<JuniperSession> observer = new ConsumerSingleObserver<>(this::onSessionReceived, this::handleError);
        session.subscribe(observer);
        // Adding the observer keeps every step of the login in this one container so they can be
        // disposed together.
        this.compositeDisposable.add(observer);
    }

    /**
     * Every validator must accept the session, as in the weak login. The session is stored before
     * the auth token is fetched; TokenHandler kind 0 continues the chain.
     */
    public final void onSessionReceived(JuniperSession juniperSession) {
        for (SessionPredicate sessionPredicate : this.sessionValidators) {
            if (!sessionPredicate.test(juniperSession)) {
                handleError(new JuniperException(juniperSession.error));
                return;
            }
        }
        this.sessionManager.updateSession(juniperSession);
        // The token step is completed by doFinally whichever way the request ends.
        final LoginAction tokenStep = LoginActions.startStep("Fetch Auth Token", this.loginAction);
        Single authToken = new SingleDoFinally<>(this.authTokenManager.fetchAuthToken(), tokenStep::complete);
        // TokenHandler kind 0 checks the token and fetches Couchbase tokens; ErrorHandler kind 0
        // discards the original failure and reports AuthTokenException.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new TokenHandler(this, juniperSession, 0), new ErrorHandler(this, 0));
        authToken.subscribe(observer);
        this.compositeDisposable.add(observer);
    }

    /**
     * Called by TokenHandler once valid Couchbase tokens are stored; the session supplies the
     * idCode and idNumber used for the lookup.
     */
    public final void loadUserInfo(JuniperSession juniperSession) {
        LoginAction loginAction2 = this.loginAction;
        if (loginAction2 != null) {
            LoginAction startStep = LoginActions.startStep("Get User Info", loginAction2);
            CompositeDisposable compositeDisposable = this.compositeDisposable;
            Single customerInfo = new SingleDoFinally<>(this.userRepository.fetchCustomerInfo(juniperSession.idCode, juniperSession.idNumber, true), new LoginActionRunnable(startStep, 6));
            // CustomerInfoHandler kind 1 validates the record and continues the chain;
            // ErrorHandler kind 2 forwards a failed fetch unchanged.
            CustomerInfoHandler customerInfoHandler = new CustomerInfoHandler(this, 1);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(customerInfoHandler, new ErrorHandler(this, 2));
            customerInfo.subscribe(observer);
            compositeDisposable.add(observer);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginAction");
        throw null;
    }

    /**
     * fail is called before complete. Logout is requested before the LoginErrorRunnable carrying the
     * error is posted to the main looper.
     */
    public final void handleError(Throwable error) {
        LoginAction loginAction2 = this.loginAction;
        if (loginAction2 != null) {
            loginAction2.fail(error);
            LoginAction loginAction3 = this.loginAction;
            if (loginAction3 != null) {
                loginAction3.complete();
                Handler handler = new Handler(Looper.getMainLooper());
                Timber.tag("StrongLogin").log(Log.WARN, error);
                this.logout.logout();
                handler.post(new LoginErrorRunnable(this, error, 4));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginAction");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginAction");
        throw null;
    }

    /**
     * Final step, called by TimelineHandler kind 1 after the database is initialised. It starts
     * the unread-messages JWT request without waiting for it, then completes the login action and
     * posts the status, so the JWT callbacks may arrive before or after onLoginStatusReceived.
     */
    public final void handleLoginSuccess(CustomerInfo customerInfo) {
        UnreadMessagesHolder unreadMessagesHolder = this.unreadMessagesLoginManager;
        CompositeDisposable compositeDisposable2 = this.compositeDisposable;
        int idCode = customerInfo.getIdCode();
        String idNumber = customerInfo.getIdNumber();
        // onMessageReceived forwards the JWT to onJwtReceived and onComplete calls onJwtComplete,
        // each skipped when no LoginCallback is set.
        UnreadMessagesHolder.UnreadMessagesCallback unreadMessagesCallback = new UnreadMessagesHolder.UnreadMessagesCallback() {
            @Override
            public void onComplete() {
                LoginCallback loginCallback = StrongLoginPresenter.this.callback;
                if (loginCallback != null) {
                    loginCallback.onJwtComplete();
                }
            }

            @Override
            public void onMessageReceived(String jwt) {
                Intrinsics.checkNotNullParameter(jwt, "jwt");
                LoginCallback loginCallback = StrongLoginPresenter.this.callback;
                if (loginCallback != null) {
                    loginCallback.onJwtReceived(jwt);
                }
            }
        };
        Objects.requireNonNull(unreadMessagesHolder);
        Intrinsics.checkNotNullParameter(compositeDisposable2, "compositeDisposable");
        Intrinsics.checkNotNullParameter(idNumber, "idNumber");
        // The JWT is requested directly from the holder's api service with the customer's idCode
        // and idNumber.
        Single<String> userAppCountersJwt = unreadMessagesHolder.apiHolder.api.service.getUserAppCountersJwt(idCode, idNumber);
        Intrinsics.checkNotNullExpressionValue(userAppCountersJwt, "service.getUserAppCountersJwt(idCode, idNumber)");
        // The request runs on a computation thread and its result is delivered on the main thread.
        Single scheduledJwt = userAppCountersJwt.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(unreadMessagesCallback, 8);
        // Both the success consumer, CallbackDispatcher kind 8, and the error consumer,
        // ActionConsumer kind 9, are built around the same anonymous callback.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(callbackDispatcher, new ActionConsumer(unreadMessagesCallback, 9));
        scheduledJwt.subscribe(observer);
        compositeDisposable2.add(observer);
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Integer userLoginStatus = customerInfo.getUserLoginStatus();
            // Throws NullPointerException if the status is null; CustomerInfoHandler has already
            // rejected a null status earlier in the chain.
            Intrinsics.checkNotNull(userLoginStatus);
            int intValue = userLoginStatus.intValue();
            LoginAction loginAction2 = this.loginAction;
            if (loginAction2 != null) {
                loginAction2.begin();
                LoginAction loginAction3 = this.loginAction;
                if (loginAction3 != null) {
                    loginAction3.complete();
                    // The logged-in user is recorded by idNumber after the action is completed.
                    LoginActions.setLoggedInUser(customerInfo.getIdNumber());
                    // The status is delivered through DeferredCallback kind 0 on the main looper;
                    // for example a userLoginStatus of 2 ends in onLoginStatusReceived(2).
                    handler.post(new DeferredCallback(this, intValue, 0));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginAction");
            throw null;
        } catch (NumberFormatException e) {
            Timber.tag("StrongLogin").log(Log.ERROR, e);
            // A NumberFormatException is logged at ERROR and reported as GeneralLoginException
            // through handleError.
            handleError(new GeneralLoginException());
        }
    }
}
