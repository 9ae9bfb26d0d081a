/*
 * Receives the OTP validation result. On code 200 it fetches the infosec response with a bearer
 * header built from the returned JWT. That result is mapped by infosecMapper and passed to
 * InfosecConsumer with the same attempt count and code. Errors from the fetch go to SwitchCallback
 * variant 7.
 */
package auth.otp;

import app.callbacks.SwitchCallback;
import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;

import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public final class ValidateOtpConsumer implements Consumer {
    public final OtpController presenter;
    public final OtpSession session;
    public final int attempt;
    public final String code;

    @Override
    public final void accept(Object o) {
        OtpController presenter = this.presenter;
        OtpSession otpSession = this.session;
        int attempt = this.attempt;
        String code = this.code;
        OtpBaseServiceResponse otpBaseServiceResponse = (OtpBaseServiceResponse) o;
        Objects.requireNonNull(presenter);
        // A non-200 validation reply is reported under VALIDATE_OTP_SERVICE and stops the flow
        // here.
        if (otpBaseServiceResponse.responseCode != 200) {
            presenter.deliverResponse(null, otpBaseServiceResponse, otpSession, OtpServiceType.VALIDATE_OTP_SERVICE);
            return;
        }
        // Uses the JWT from this reply, not any earlier one, for the next request.
        String header = presenter.bearerHeader(otpBaseServiceResponse.jwt);
        OtpDependencies services = presenter.services;
        // The fetch runs on the io scheduler, and its result is mapped on the main thread.
        services.apiClient.getInfosec("https://otp-portal.example/infosec/response", header).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(services.infosecMapper)
                .subscribe(new InfosecConsumer(presenter, otpSession, attempt, code), new SwitchCallback(presenter, otpSession, 7));
    }

    public ValidateOtpConsumer(OtpController otpController, OtpSession otpSession, int attempt, String code) {
        this.presenter = otpController;
        this.session = otpSession;
        this.attempt = attempt;
        this.code = code;
    }
}
