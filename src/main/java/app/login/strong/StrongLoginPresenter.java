package app.login.strong;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.w_2;

import app.authentication.StrongAuthComponent;
import app.authtoken.AuthTokenManager;
import app.callbacks.LoginActionRunnable;
import app.callbacks2.CallbackDispatcher;
import app.consumer.ActionConsumer;
import app.couchbase.CouchbaseManager;
import app.couchbase.remote.CouchbaseRemoteDataSource;
import app.family.FamilyMembersRepository;
import app.juniper.JuniperSession;
import app.juniper.SessionManager;
import app.juniper.SessionPredicate;
import app.logout.LogoutManager;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import auth.tokens.CouchbaseTokenRepository;

import cf0.i_2;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.exceptions.login.GeneralLoginException;

import eg0.j_2;

import java.util.Objects;
import java.util.Set;

import notification.counts.NotificationCountsHolder;

import app.rx2.q_2;

import unreadmessages.UnreadMessagesHolder;

/**
 * Runs the strong login chain: tokens, user info, validation, family members, encryption key,
 * timeline, success. Each step is traced as a child of loginAction, and every failure goes through
 * handleError.
 */
public final class StrongLoginPresenter {
    public static final int INITIAL_STATE = 0;
    public final StrongAuthComponent authenticator;
    public final AuthTokenManager authTokenManager;
    public final xe0.a_2 compositeDisposable;
    public final CouchbaseTokenRepository fetchCouchbaseTokens;
    public final FamilyMembersRepository userRepository;
    public final UnreadMessagesHolder unreadMessagesLoginManager;
    public final CouchbaseManager couchbaseManager;
    public final CouchbaseRemoteDataSource couchbaseRemoteDataSource;
    public final LogoutManager logout;
    public final NotificationCountsHolder timelineRepository;
    /**
     * May be null. Every delivery checks it and drops the event when it is null.
     */
    public LoginCallback callback;
    /**
     * Nothing in this class assigns it. The caller must set it before loadUserInfo or any handler
     * runs.
     */
    public LoginAction loginAction;
    public final SessionManager sessionManager;
    public final Set<SessionPredicate> sessionValidators;

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion(eg0.e_2 defaultConstructorMarker) {
        }
    }

    /**
     * onJwtReceived and onJwtComplete come from the unread messages request. onLoginStatusReceived
     * comes from the final success step.
     */
    public interface LoginCallback {
        void onJwtComplete();

        void onJwtReceived(String jwt);

        void onLoginError(Throwable error);

        void onLoginStatusReceived(int status);
    }

    public StrongLoginPresenter(StrongAuthComponent authenticator, AuthTokenManager authTokenManager, CouchbaseTokenRepository fetchCouchbaseTokens, FamilyMembersRepository userRepository, UnreadMessagesHolder unreadMessagesLoginManager, CouchbaseManager couchbaseManager, CouchbaseRemoteDataSource couchbaseRemoteDataSource, NotificationCountsHolder timelineRepository, SessionManager sessionManager, Set<SessionPredicate> sessionValidators, LogoutManager logout) {
        j_2.g(authenticator, "authenticator");
        j_2.g(authTokenManager, "authTokenManager");
        j_2.g(fetchCouchbaseTokens, "fetchCouchbaseTokens");
        j_2.g(userRepository, "userRepository");
        j_2.g(unreadMessagesLoginManager, "unreadMessagesLoginManager");
        j_2.g(couchbaseManager, "couchbaseManager");
        j_2.g(couchbaseRemoteDataSource, "couchbaseRemoteDataSource");
        j_2.g(timelineRepository, "timelineRepository");
        j_2.g(sessionManager, "sessionManager");
        j_2.g(sessionValidators, "sessionValidators");
        j_2.g(logout, "logout");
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
        this.compositeDisposable = new xe0.a_2();
    }

    /**
     * Starts the Get User Info step for the session's idCode and idNumber. The result goes to
     * CustomerInfoHandler kind 1, and errors go to ErrorHandler kind 2.
     */
    public final void loadUserInfo(JuniperSession juniperSession) {
        LoginAction loginAction2 = this.loginAction;
        if (loginAction2 != null) {
            LoginAction startStep = LoginActions.startStep("Get User Info", loginAction2);
            xe0.a_2 compositeDisposable2 = this.compositeDisposable;
            q_2 customerInfo = new hf0.e_2<>(this.userRepository.fetchCustomerInfo(juniperSession.idCode, juniperSession.idNumber, true), new LoginActionRunnable(startStep, 6));
            CustomerInfoHandler customerInfoHandler = new CustomerInfoHandler(this, 1);
            ErrorHandler errorHandler = new ErrorHandler(this, 2);
            i_2 observer = new i_2<>(customerInfoHandler, errorHandler);
            customerInfo.e(observer);
            compositeDisposable2.b(observer);
            return;
        }
        j_2.o("loginAction");
        throw null;
    }

    /**
     * fail is called before complete. Logout is requested before the w_2 runnable carrying the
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
                uj0.a_2.b("StrongLogin").e(5, error);
                this.logout.logout();
                handler.post(new w_2(this, error, 4));
                return;
            }
            j_2.o("loginAction");
            throw null;
        }
        j_2.o("loginAction");
        throw null;
    }

    /**
     * Starts the unread messages JWT request, then closes the login action and posts the status.
     * The status is posted without waiting for the JWT result.
     */
    public final void handleLoginSuccess(CustomerInfo customerInfo) {
        UnreadMessagesHolder unreadMessagesHolder = this.unreadMessagesLoginManager;
        xe0.a_2 compositeDisposable2 = this.compositeDisposable;
        int idCode = customerInfo.getIdCode();
        String idNumber = customerInfo.getIdNumber();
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
                j_2.g(jwt, "jwt");
                LoginCallback loginCallback = StrongLoginPresenter.this.callback;
                if (loginCallback != null) {
                    loginCallback.onJwtReceived(jwt);
                }
            }
        };
        Objects.requireNonNull(unreadMessagesHolder);
        j_2.g(compositeDisposable2, "compositeDisposable");
        j_2.g(idNumber, "idNumber");
        q_2<String> userAppCountersJwt = unreadMessagesHolder.apiHolder.api.service.getUserAppCountersJwt(idCode, idNumber);
        j_2.f(userAppCountersJwt, "service.getUserAppCountersJwt(idCode, idNumber)");
        q_2 scheduledJwt = userAppCountersJwt.w(of0.a_2.b).q(we0.a_2.a());
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(unreadMessagesCallback, 8);
        ActionConsumer actionConsumer = new ActionConsumer(unreadMessagesCallback, 9);
        i_2 observer = new i_2<>(callbackDispatcher, actionConsumer);
        scheduledJwt.e(observer);
        compositeDisposable2.b(observer);
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Integer userLoginStatus = customerInfo.getUserLoginStatus();
            // On the path through CustomerInfoHandler, this status was already checked to be 0, 1
            // or 2.
            j_2.d(userLoginStatus);
            int intValue = userLoginStatus.intValue();
            LoginAction loginAction2 = this.loginAction;
            if (loginAction2 != null) {
                loginAction2.begin();
                LoginAction loginAction3 = this.loginAction;
                if (loginAction3 != null) {
                    loginAction3.complete();
                    // The logged-in user is recorded only after loginAction completes.
                    LoginActions.setLoggedInUser(customerInfo.getIdNumber());
                    // DeferredCallback kind 0 forwards intValue to onLoginStatusReceived on the
                    // main looper.
                    handler.post(new DeferredCallback(this, intValue, 0));
                    return;
                }
                j_2.o("loginAction");
                throw null;
            }
            j_2.o("loginAction");
            throw null;
        } catch (NumberFormatException e) {
            uj0.a_2.b("StrongLogin").e(6, e);
            handleError(new GeneralLoginException());
        }
    }
}
