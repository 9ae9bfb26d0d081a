/*
 * Runs the part of OTP login that follows authentication as a chain of RxJava requests, each
 * traced as a child step of loginAction. fetchUserInfo requests customer info,
 * StrongLoginInfoConsumer validates it and requests family members, and LoginTimelineConsumer
 * fetches the encryption key, opens the timeline database and calls completeLogin. Any failure
 * lands in onLoginError. loginAction must be assigned before fetchUserInfo, because each stage
 * throws UninitializedPropertyAccessException when it is null. Every subscription is collected in
 * disposables.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.exceptions.login.GeneralLoginException;

import app.juniper.JuniperSession;
import app.juniper.SessionManager;

import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import app.login.strong.StrongLoginPresenter;
import app.logout.LogoutManager;
import app.couchbase.CouchbaseManager;
import app.family.FamilyMembersRepository;
import notification.counts.NotificationCountsHolder;
import auth.tokens.CouchbaseTokenRepository;
import couchbase.CouchbaseRemoteDataSource;
import auth.AuthTokenManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import dispatch.LoginSuccessRunnable;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;
import app.login.strong.LoginErrorRunnable;

public final class OtpLoginHelper {

    public static final int INITIAL_STEP = 0;

    public final AuthTokenManager authTokenManager;

    public final CouchbaseTokenRepository fetchCouchbaseTokens;

    public final FamilyMembersRepository userRepository;

    public final CouchbaseManager couchbaseManager;

    public final CouchbaseRemoteDataSource couchbaseRemoteDataSource;

    public final NotificationCountsHolder timelineRepository;

    public final SessionManager sessionManager;

    public final LogoutManager logout;

    /**
     * Holds the observer of each request in the chain; it is created once per helper.
     */
    public final CompositeDisposable disposables;

    public StrongLoginPresenter.LoginCallback callback;

    public LoginAction currentStep;

    /**
     * Root trace for one login attempt. Each stage creates its child step from it, and
     * onLoginError or completeLogin closes it.
     */
    public LoginAction loginAction;

    static {
        new Companion(null);
    }

    public OtpLoginHelper(AuthTokenManager authTokenManager, CouchbaseTokenRepository couchbaseTokenRepository, FamilyMembersRepository familyMembersRepository, CouchbaseManager couchbaseManager, CouchbaseRemoteDataSource couchbaseRemoteDataSource, NotificationCountsHolder notificationCountsHolder, SessionManager sessionManager, LogoutManager logoutManager) {
        Intrinsics.checkNotNullParameter(authTokenManager, "authTokenManager");
        Intrinsics.checkNotNullParameter(couchbaseTokenRepository, "fetchCouchbaseTokens");
        Intrinsics.checkNotNullParameter(familyMembersRepository, "userRepository");
        Intrinsics.checkNotNullParameter(couchbaseManager, "couchbaseManager");
        Intrinsics.checkNotNullParameter(couchbaseRemoteDataSource, "couchbaseRemoteDataSource");
        Intrinsics.checkNotNullParameter(notificationCountsHolder, "timelineRepository");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(logoutManager, "logout");
        this.authTokenManager = authTokenManager;
        this.fetchCouchbaseTokens = couchbaseTokenRepository;
        this.userRepository = familyMembersRepository;
        this.couchbaseManager = couchbaseManager;
        this.couchbaseRemoteDataSource = couchbaseRemoteDataSource;
        this.timelineRepository = notificationCountsHolder;
        this.sessionManager = sessionManager;
        this.logout = logoutManager;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Starts the chain for an authenticated session. A kind 1 LoginActionRunnable finishes the Get
     * User Info step whatever the outcome. A result goes to the kind 1 StrongLoginInfoConsumer for
     * validation, and a kind 1 LoginErrorConsumer forwards an error unchanged.
     */
    public final void fetchUserInfo(JuniperSession juniperSession) {
        LoginAction loginAction = this.loginAction;
        if (loginAction != null) {
            LoginAction createStep = LoginActions.createStep("Get User Info", loginAction);
            Single customerInfo = this.userRepository.fetchCustomerInfo(juniperSession.idCode, juniperSession.idNumber, true);
            Single withFinally = new SingleDoFinally<>(customerInfo, new LoginActionRunnable(createStep, 1));
            StrongLoginInfoConsumer strongLoginInfoConsumer = new StrongLoginInfoConsumer(this, 1);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(strongLoginInfoConsumer, new LoginErrorConsumer(this, 1));
            // The observer is subscribed before it is added to disposables. If the composite was
            // already disposed, add disposes the observer at once, which cancels the request.
            withFinally.subscribe(observer);
            this.disposables.add(observer);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginAction");
        throw null;
    }

    /**
     * Ends a failed attempt. The error is recorded on the root trace before the trace is finished,
     * logout runs on the calling thread, and only then is the kind 3 LoginErrorRunnable posted to
     * the main looper with the same error.
     */
    public final void onLoginError(Throwable error) {
        LoginAction loginAction = this.loginAction;
        if (loginAction != null) {
            loginAction.fail(error);
            LoginAction loginAction2 = this.loginAction;
            if (loginAction2 != null) {
                loginAction2.finish();
                Handler handler = new Handler(Looper.getMainLooper());
                this.logout.logout();
                handler.post(new LoginErrorRunnable(this, error, 3));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginAction");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginAction");
        throw null;
    }

    /**
     * Ends a successful attempt. The root trace is marked successful and finished, the id number
     * is saved through LoginActions, and the login status (for example 2) is handed to a kind 1
     * LoginSuccessRunnable on the main thread.
     */
    public final void completeLogin(CustomerInfo customerInfo) {
        Handler handler = new Handler(Looper.getMainLooper());
        try {
            Integer userLoginStatus = customerInfo.getUserLoginStatus();
            // checkNotNull throws if the status is null. On the shown path,
            // StrongLoginInfoConsumer has already rejected null statuses and values outside 0 to
            // 2.
            Intrinsics.checkNotNull(userLoginStatus);
            int intValue = userLoginStatus.intValue();
            LoginAction loginAction = this.loginAction;
            if (loginAction != null) {
                loginAction.markSuccess();
                LoginAction loginAction2 = this.loginAction;
                if (loginAction2 != null) {
                    loginAction2.finish();
                    LoginActions.saveIdNumber(customerInfo.getIdNumber());
                    handler.post(new LoginSuccessRunnable(this, intValue, 1));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginAction");
            throw null;
        } catch (NumberFormatException e) {
            Timber.tag("OtpLoginHelper").log(Log.ERROR, e);
            onLoginError(new GeneralLoginException());
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
