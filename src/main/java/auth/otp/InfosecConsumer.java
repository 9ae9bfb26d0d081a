/*
 * Receives the mapped infosec response that follows OTP validation. On code 200 it completes login
 * by passing the response's destination, SAML response and relay state to the session store. The
 * login result is mapped by loginMapper and handed to LoginResponseConsumer with the same attempt
 * count and code. Errors go to DispatchingCallback variant 8.
 */
package auth.otp;

import app.callbacks.DispatchingCallback;
import com.renletix.obnetec.api.model.otp.OtpInfosecResponse;

import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class InfosecConsumer implements Consumer {
    public final OtpController presenter;
    public final OtpSession session;
    /**
     * Not read in this class; passed on unchanged, together with code, to LoginResponseConsumer.
     */
    public final int attempt;
    public final String code;

    @Override
    public final void accept(Object o) {
        OtpController otpController = this.presenter;
        OtpSession otpSession = this.session;
        int i = this.attempt;
        String str = this.code;
        OtpInfosecResponse otpInfosecResponse = (OtpInfosecResponse) o;
        Objects.requireNonNull(otpController);
        // A non-200 code ends the flow through deliverResponse under INFOSEC_SERVICE, so no login
        // request is made.
        if (otpInfosecResponse.responseCode != 200) {
            otpController.deliverResponse(null, otpInfosecResponse, otpSession, OtpServiceType.INFOSEC_SERVICE);
            return;
        }
        String destination = otpInfosecResponse.destination;
        String relayState = otpInfosecResponse.relayState;
        String samlResponse = otpInfosecResponse.samlResponse;
        // The login call runs on the io scheduler, and its result is mapped on the main thread.
        OtpDependencies services = otpController.services;
        // Completes the login by posting the SAML response to the given destination
        services.sessionStore.loginWithSaml(destination, samlResponse, relayState).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(services.loginMapper)
                .subscribe(new LoginResponseConsumer(otpController, otpSession, i, str), new DispatchingCallback(otpController, otpSession, 8));
    }

    public InfosecConsumer(OtpController otpController, OtpSession otpSession, int attempt, String code) {
        this.presenter = otpController;
        this.session = otpSession;
        this.attempt = attempt;
        this.code = code;
    }
}
