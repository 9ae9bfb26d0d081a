package app.login.strong;

import android.os.Handler;
import android.os.Looper;

import app.authentication.WeakAuthenticator;
import app.authtoken.AuthTokenManager;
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

import cf0.i_2;

import com.f2prateek.rx.preferences2.Preference;
import com.renletix.obnetec.exceptions.login.GeneralLoginException;
import com.renletix.obnetec.network.JuniperException;

import eg0.j_2;

import java.util.Set;

import app.rx2.q_2;

/**
 * Callback for the weak authenticator. It validates the returned session, stores it, and fetches
 * the auth token. juniperAuthenticationAction and loginAction must both be set before either
 * callback fires.
 */
public final class JuniperAuthPresenter implements WeakAuthenticator.Callback {
    public final WeakAuthenticator authenticator;
    public final AuthTokenManager authTokenManager;
    public final xe0.a_2 compositeDisposable;
    public JuniperCallback callback;
    public LoginAction juniperAuthenticationAction;
    public LoginAction loginAction;
    public final LogoutManager logout;
    public final Preference<String> networkEndpoint;
    public final SessionManager sessionManager;
    public final Set<SessionPredicate> sessionValidators;
    public final FamilyMembersRepository userRepository;

    public interface JuniperCallback {
    }

    /**
     * The authentication action is completed here. handleJuniperFailure then fails and completes
     * loginAction separately.
     */
    @Override
    public void onError(Throwable error) {
        LoginAction loginAction2 = this.juniperAuthenticationAction;
        if (loginAction2 != null) {
            loginAction2.complete();
            handleJuniperFailure(error);
            return;
        }
        j_2.o("juniperAuthenticationAction");
        throw null;
    }

    @Override
    public void onSuccess(JuniperSession juniperSession) {
        LoginAction loginAction2 = this.juniperAuthenticationAction;
        if (loginAction2 != null) {
            loginAction2.complete();
            // A null session is reported as a GeneralLoginException, but only after the
            // authentication action is completed.
            if (juniperSession == null) {
                handleJuniperFailure(new GeneralLoginException());
                return;
            }
            LoginAction loginAction3 = this.loginAction;
            if (loginAction3 != null) {
                LoginAction startStep = LoginActions.startStep("Validating Juniper Session", loginAction3);
                // Every validator must match. The first mismatch reports the session's own error,
                // and the session is not stored. An empty validator set accepts any non-null
                // session.
                for (SessionPredicate sessionPredicate : this.sessionValidators) {
                    if (!sessionPredicate.matches(juniperSession)) {
                        handleJuniperFailure(new JuniperException(juniperSession.error));
                        return;
                    }
                }
                startStep.complete();
                // The session is stored before the token fetch starts.
                this.sessionManager.updateSession(juniperSession);
                LoginAction loginAction4 = this.loginAction;
                if (loginAction4 != null) {
                    LoginAction startStep2 = LoginActions.startStep("Fetch Auth Token", loginAction4);
                    xe0.a_2 compositeDisposable2 = this.compositeDisposable;
                    q_2 authToken = new hf0.e_2<>(this.authTokenManager.fetchAuthToken(), new LoginStepRunnable(startStep2, 2));
                    SwitchCallback switchCallback = new SwitchCallback(this, juniperSession, 2);
                    // JuniperErrorHandler kind 0 replaces any token fetch error with a fixed
                    // AuthTokenException.
                    JuniperErrorHandler juniperErrorHandler = new JuniperErrorHandler(this, 0);
                    i_2 observer = new i_2<>(switchCallback, juniperErrorHandler);
                    authToken.e(observer);
                    compositeDisposable2.b(observer);
                    return;
                }
                j_2.o("loginAction");
                throw null;
            }
            j_2.o("loginAction");
            throw null;
        }
        j_2.o("juniperAuthenticationAction");
        throw null;
    }

    public JuniperAuthPresenter(WeakAuthenticator authenticator, AuthTokenManager authTokenManager, FamilyMembersRepository userRepository, Preference<String> networkEndpoint, SessionManager sessionManager, Set<SessionPredicate> sessionValidators, LogoutManager logout) {
        j_2.g(authenticator, "authenticator");
        j_2.g(authTokenManager, "authTokenManager");
        j_2.g(userRepository, "userRepository");
        j_2.g(networkEndpoint, "networkEndpoint");
        j_2.g(sessionManager, "sessionManager");
        j_2.g(sessionValidators, "sessionValidators");
        j_2.g(logout, "logout");
        this.authenticator = authenticator;
        this.authTokenManager = authTokenManager;
        this.userRepository = userRepository;
        this.networkEndpoint = networkEndpoint;
        this.sessionManager = sessionManager;
        this.sessionValidators = sessionValidators;
        this.logout = logout;
        this.compositeDisposable = new xe0.a_2();
    }

    /**
     * Fetches user info for the session. The result is observed on of0.a_2.b. It goes to
     * CallbackDispatcher2 kind 11, and errors go to JuniperErrorHandler kind 1.
     */
    public final void loadUserAfterLogin(JuniperSession juniperSession) {
        LoginAction loginAction2 = this.loginAction;
        if (loginAction2 == null) {
            j_2.o("loginAction");
            throw null;
        } else {
            LoginAction startStep = LoginActions.startStep("Get User Info", loginAction2);
            xe0.a_2 compositeDisposable2 = this.compositeDisposable;
            q_2 customerInfo = new hf0.e_2<>(this.userRepository.fetchCustomerInfo(juniperSession.idCode, juniperSession.idNumber, true), new LoginStepRunnable(startStep, 3)).q(of0.a_2.b);
            CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(this, 11);
            JuniperErrorHandler juniperErrorHandler = new JuniperErrorHandler(this, 1);
            i_2 observer = new i_2<>(callbackDispatcher2, juniperErrorHandler);
            customerInfo.e(observer);
            compositeDisposable2.b(observer);
        }
    }

    /**
     * Fails and then completes loginAction and requests logout. Only after that is the
     * NavigationManager runnable carrying the error posted to the main looper.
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
            j_2.o("loginAction");
            throw null;
        }
        j_2.o("loginAction");
        throw null;
    }
}
