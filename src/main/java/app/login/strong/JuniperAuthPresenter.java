/*
 * Runs the weak login: it authenticates on a background thread, checks the returned session,
 * stores it, fetches an auth token and can then load the customer record. login must be called
 * first, because it sets the callback and the loginAction and juniperAuthenticationAction that the
 * other methods read; those methods throw UninitializedPropertyAccessException if a needed action
 * is still null. WeakAuthTask reports back through onSuccess or onError, and each failure path
 * ends in handleJuniperFailure, which fails the action, logs out and posts a NavigationManager to
 * the main looper. Subscriptions are kept in one CompositeDisposable.
 */
package app.login.strong;

import android.os.Handler;
import android.os.Looper;

import app.authentication.WeakAuthTask;
import app.authentication.WeakAuthenticator;
import auth.AuthTokenManager;
import app.callbacks.LoginStepRunnable;
import app.callbacks.SwitchCallback;
import app.callbacks2.CallbackDispatcher2;
import app.family.FamilyMembersRepository;
import app.ime.NavigationManager;
import app.juniper.JuniperSession;
import app.juniper.SessionManager;
import app.juniper.SessionPredicate;
import app.logout.LogoutManager;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.f2prateek.rx.preferences2.Preference;
import com.renletix.obnetec.exceptions.login.GeneralLoginException;
import com.renletix.obnetec.network.JuniperException;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Set;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.schedulers.Schedulers;

public final class JuniperAuthPresenter implements WeakAuthenticator.Callback {
    public final WeakAuthenticator authenticator;
    public final AuthTokenManager authTokenManager;
    public final CompositeDisposable compositeDisposable;
    public JuniperCallback callback;
    /**
     * Tracks only the authentication step; both onSuccess and onError complete it before going
     * further.
     */
    public LoginAction juniperAuthenticationAction;
    /**
     * The parent action for the whole weak login; each later step is started under it.
     */
    public LoginAction loginAction;
    public final LogoutManager logout;
    public final Preference<String> networkEndpoint;
    public final SessionManager sessionManager;
    public final Set<SessionPredicate> sessionValidators;
    public final FamilyMembersRepository userRepository;

    public interface JuniperCallback {
    }

    /**
     * Starts the weak login (ID number and birth date). The authentication runs on its own thread
     * (WeakAuthTask) and answers through onSuccess or onError.
     */
    public final void login(int idCode, String idNumber, Date birthDate, JuniperCallback callback) {
        this.callback = callback;
        this.loginAction = LoginActions.start("Weak Login");
        this.juniperAuthenticationAction = LoginActions.startStep("Juniper Authentication", this.loginAction);
        // A fresh thread is started on each call, and a Handler on the main looper is passed to
        // the task along with this presenter as its callback.
        new Thread(new WeakAuthTask(this.authenticator, birthDate, idCode, idNumber, new Handler(Looper.getMainLooper()), this)).start();
    }

    @Override
    public void onError(Throwable error) {
        // The authentication step is completed before the whole action is failed, so it does not
        // stay open on this path.
        LoginAction loginAction2 = this.juniperAuthenticationAction;
        if (loginAction2 != null) {
            loginAction2.complete();
            handleJuniperFailure(error);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("juniperAuthenticationAction");
        throw null;
    }

    @Override
    public void onSuccess(JuniperSession juniperSession) {
        LoginAction loginAction2 = this.juniperAuthenticationAction;
        if (loginAction2 != null) {
            loginAction2.complete();
            // A null session counts as a failure and is reported as GeneralLoginException.
            if (juniperSession == null) {
                handleJuniperFailure(new GeneralLoginException());
                return;
            }
            LoginAction loginAction3 = this.loginAction;
            if (loginAction3 != null) {
                LoginAction startStep = LoginActions.startStep("Validating Juniper Session", loginAction3);
                // Every validator must accept the session; the first that rejects it stops the
                // loop, and the session's own error is wrapped in a JuniperException. With an
                // empty set every session passes. The validation step is left open on rejection.
                for (SessionPredicate sessionPredicate : this.sessionValidators) {
                    if (!sessionPredicate.test(juniperSession)) {
                        handleJuniperFailure(new JuniperException(juniperSession.error));
                        return;
                    }
                }
                startStep.complete();
                // The session is stored only after all validators pass, and before the auth token
                // request starts.
                this.sessionManager.updateSession(juniperSession);
                LoginAction loginAction4 = this.loginAction;
                if (loginAction4 != null) {
                    LoginAction startStep2 = LoginActions.startStep("Fetch Auth Token", loginAction4);
                    CompositeDisposable compositeDisposable = this.compositeDisposable;
                    // SingleDoFinally runs LoginStepRunnable kind 2 with the token step after the
                    // request succeeds, fails or is disposed.
                    Single authToken = new SingleDoFinally<>(this.authTokenManager.fetchAuthToken(), new LoginStepRunnable(startStep2, 2));
                    SwitchCallback switchCallback = new SwitchCallback(this, juniperSession, 2);
                    // A token result goes to SwitchCallback kind 2, built with this presenter and
                    // the session; a failure goes to JuniperErrorHandler kind 0, which discards it
                    // and reports AuthTokenException.
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(switchCallback, new JuniperErrorHandler(this, 0));
                    authToken.subscribe(observer);
                    compositeDisposable.add(observer);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginAction");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("juniperAuthenticationAction");
        throw null;
    }

    public JuniperAuthPresenter(WeakAuthenticator authenticator, AuthTokenManager authTokenManager, FamilyMembersRepository userRepository, Preference<String> networkEndpoint, SessionManager sessionManager, Set<SessionPredicate> sessionValidators, LogoutManager logout) {
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        Intrinsics.checkNotNullParameter(authTokenManager, "authTokenManager");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(networkEndpoint, "networkEndpoint");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(sessionValidators, "sessionValidators");
        Intrinsics.checkNotNullParameter(logout, "logout");
        this.authenticator = authenticator;
        this.authTokenManager = authTokenManager;
        this.userRepository = userRepository;
        this.networkEndpoint = networkEndpoint;
        this.sessionManager = sessionManager;
        this.sessionValidators = sessionValidators;
        this.logout = logout;
        // Created once here, so subscriptions made by any method are held together in it.
        this.compositeDisposable = new CompositeDisposable();
    }

    public final void loadUserAfterLogin(JuniperSession juniperSession) {
        LoginAction loginAction2 = this.loginAction;
        if (loginAction2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loginAction");
            throw null;
        } else {
            LoginAction startStep = LoginActions.startStep("Get User Info", loginAction2);
            CompositeDisposable compositeDisposable2 = this.compositeDisposable;
            // observeOn(Schedulers.computation()) means CallbackDispatcher2 receives the customer
            // info on a computation thread, not the main thread.
            Single customerInfo = new SingleDoFinally<>(this.userRepository.fetchCustomerInfo(juniperSession.idCode, juniperSession.idNumber, true), new LoginStepRunnable(startStep, 3)).observeOn(Schedulers.computation());
            CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(this, 11);
            // JuniperErrorHandler kind 1 passes the fetch error to handleJuniperFailure unchanged.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(callbackDispatcher2, new JuniperErrorHandler(this, 1));
            customerInfo.subscribe(observer);
            compositeDisposable2.add(observer);
        }
    }

    /**
     * The order is fail, then complete, then logout on the calling thread; only the
     * NavigationManager carrying the error is posted to the main looper.
     */
    public final void handleJuniperFailure(Throwable error) {
        LoginAction loginAction2 = this.loginAction;
        if (loginAction2 != null) {
            loginAction2.fail(error);
            LoginAction loginAction3 = this.loginAction;
            if (loginAction3 != null) {
                loginAction3.complete();
                Handler handler = new Handler(Looper.getMainLooper());
                this.logout.logout();
                handler.post(new NavigationManager(this, error, 9));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("loginAction");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginAction");
        throw null;
    }
}
