/*
 * Handles the reply to the OTP auth post. Variant 0 reports an error as a GENERATE_SMS_SERVICE
 * failure. Other variants take the mapped OtpBaseServiceResponse and, on code 200, request the
 * user details with a header derived from that response. Success is wired to
 * DetailsResponseConsumer variant 1 and errors to AuthErrorConsumer variant 1.
 */
package auth.otp;

import com.renletix.obnetec.api.model.otp.OtpBaseServiceResponse;

import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;

public final class GenerateSmsConsumer implements Consumer {
    public final int variant;
    public final OtpController presenter;
    public final OtpSmsCallback session;

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0:
                this.presenter.deliverError((Throwable) o, this.session, OtpServiceType.GENERATE_SMS_SERVICE);
                return;
            default:
                OtpController otpController = this.presenter;
                OtpSmsCallback otpSmsCallback = this.session;
                OtpBaseServiceResponse otpBaseServiceResponse2 = (OtpBaseServiceResponse) o;
                Objects.requireNonNull(otpController);
                if (otpBaseServiceResponse2.responseCode != 200) {
                    // A non-200 reply is reported under AUTH_SERVICE with no message, and the
                    // chain stops here.
                    otpController.deliverResponse(null, otpBaseServiceResponse2, otpSmsCallback, OtpServiceType.AUTH_SERVICE);
                    return;
                }
                String header = otpController.jwtHeader(otpBaseServiceResponse2);
                OtpDependencies services = otpController.services;
                // The request runs on the io scheduler and its result returns on the main thread.
                // The result passes through cacheStore before either consumer sees it.
                Single details = services.apiClient.getDetails("https://otp-portal.example/infosec/otp/details", header).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(services.cacheStore);
                DetailsResponseConsumer detailsResponseConsumer = new DetailsResponseConsumer(otpController, otpSmsCallback, 1);
                // Subscribing starts the request. The observer is not stored here, so this class
                // cannot dispose it.
                details.subscribe(new ConsumerSingleObserver<>(detailsResponseConsumer, new AuthErrorConsumer(otpController, otpSmsCallback, 1)));
                return;
        }
    }

    public GenerateSmsConsumer(OtpController otpController, OtpSmsCallback otpSmsCallback, int variant) {
        this.variant = variant;
        this.presenter = otpController;
        this.session = otpSmsCallback;
    }
}
