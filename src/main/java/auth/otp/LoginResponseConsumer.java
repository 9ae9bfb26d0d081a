/*
 * Handles the result of the OTP login service call. A non-200 code is reported to the host and the
 * shared cookie maps are cleared. A 200 builds a session from the response fields and the cookies
 * gathered earlier, stores it through the flow's session manager, and clears the cookies. It then
 * fetches an auth token and passes the token and session on to the next login step.
 */
package auth.otp;

import app.callbacks.LoginStepRunnable;
import app.callbacks.OtpLoginHelper;
import app.callbacks.StrongLoginInfoConsumer;
import app.callbacks.SwitchCallback;
import app.common.FragmentKt;
import app.juniper.AuthErrorCode;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperCookies;
import app.juniper.JuniperSession;
import app.parcel.ViewUtils;
import io.reactivex.Single;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;
import com.renletix.obnetec.api.model.otp.OtpLoginServiceResponse;
import java.util.HashMap;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoFinally;

public final class LoginResponseConsumer implements Consumer {
    public final int sessionId;
    public final OtpSession host;
    public final OtpController controller;
    public final String idNumber;

    public LoginResponseConsumer(OtpController controller, OtpSession host, int sessionId, String idNumber) {
        this.controller = controller;
        this.host = host;
        this.sessionId = sessionId;
        this.idNumber = idNumber;
    }

    @Override
    public void accept(Object t) {
        final OtpController controller = this.controller;
        final OtpSession host = this.host;
        final int sessionId = this.sessionId;
        final String idNumber = this.idNumber;
        final OtpLoginServiceResponse response = (OtpLoginServiceResponse) t;

        // Only exactly 200 counts as success; any other code, including other 2xx codes, takes the
        // failure branch.
        if (response.responseCode != 200) {
            controller.deliverResponse(null, response, host, OtpServiceType.NOTIFY_PULSE_SERVICE);
            controller.reset();

        } else {
            // Store the Juniper session built from the response and cookies
            final OtpLoginHelper flow = controller.flow;
            // Cookies are read from the static map here, before reset() at the end of this block
            // clears it, so this order must stay.
            final HashMap cookies = OtpController.cookies;
            flow.currentStep = LoginActions.start("OTP Juniper Authentication");
            flow.currentStep.setSessionId(sessionId);
            flow.currentStep.putAttribute("ID Number", idNumber);
            // With danaInfo "d" and port 443 this is ",DanaInfo=d,Port=443". The SSL marker
            // follows only when ssl is true, then ",SSO=" and the sso value.
            String juniperParams = ",DanaInfo=" + response.danaInfo + ",Port=" + response.port;
            // The next line unboxes this Boolean, so a null SSL flag in the response throws
            // NullPointerException.
            Boolean ssl = response.getsSSL();
            String connectionParams = FragmentKt.builderOf(ssl ? ViewUtils.concat(juniperParams, ",SSL") : juniperParams, ",SSO=")
                    .append(response.sso).toString();
            // Kotlin's getValue throws NoSuchElementException for a missing key, so all four
            // cookies must already be in the map.
            JuniperCookies juniperCookies = new JuniperCookies((String) kotlin.collections.MapsKt.getValue(cookies, "DSID"),
                    (String) kotlin.collections.MapsKt.getValue(cookies, "DSFirstAccess"),
                    (String) kotlin.collections.MapsKt.getValue(cookies, "DSASSERTREF"),
                    (String) kotlin.collections.MapsKt.getValue(cookies, "DSSIGNIN"));
            JuniperSession session = new JuniperSession(JuniperSession.SessionState.ACTIVE, AuthErrorCode.NONE, juniperCookies,
                    ConnectionStrength.STRONG, sessionId, idNumber, connectionParams, true);
            flow.sessionManager.updateSession(session);
            flow.currentStep.finish();

            // Runs only after the cookie values have been copied into the session object above.
            controller.reset();

            // Start the OTP login: fetch the auth token, then continue with the stored session
            final OtpLoginHelper loginFlow = controller.flow;
            OtpViewCallbacks callbacks = new OtpViewCallbacks(host);
            LoginAction otpLoginAction = loginFlow.loginAction = LoginActions.start("OTP Login");
            loginFlow.callback = callbacks;
            LoginAction fetchTokenAction = LoginActions.startChild("Fetch Auth Token", otpLoginAction);
            CompositeDisposable disposables = loginFlow.disposables;
            Single tokenRequest = loginFlow.authTokenManager.fetchAuthToken();
            LoginStepRunnable tokenStep = new LoginStepRunnable(fetchTokenAction, 0);
            // The wrapper runs tokenStep once the token request succeeds, fails or is disposed, so
            // the traced child step is closed in every case.
            Single tracedRequest = new SingleDoFinally<>(tokenRequest, tokenStep);
            // On success the token and the stored session go to SwitchCallback kind 0; errors go to
            // StrongLoginInfoConsumer kind 0.
            SwitchCallback onSuccess = new SwitchCallback(loginFlow, session, 0);
            StrongLoginInfoConsumer onError = new StrongLoginInfoConsumer(loginFlow, 0);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            tracedRequest.subscribe(observer);
            // Registering the observer here lets disposing the flow's composite cancel the token
            // request while it is still pending.
            disposables.add(observer);
        }
    }
}
