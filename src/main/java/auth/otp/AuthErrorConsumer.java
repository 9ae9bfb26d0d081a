/*
 * Reports an RxJava error to OtpController.deliverError. Variant 0 tags it as INITIAL_JWT_SERVICE
 * and any other variant as DETAILS_SERVICE, so one class serves as the error callback for two
 * request stages.
 */
package auth.otp;

import io.reactivex.functions.Consumer;

public final class AuthErrorConsumer implements Consumer {
    public final int variant;
    public final OtpController presenter;
    public final OtpSmsCallback session;

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0:
                // The emitted object is cast to Throwable, since this runs as an error callback.
                this.presenter.deliverError((Throwable) o, this.session, OtpServiceType.INITIAL_JWT_SERVICE);
                return;
            default:
                this.presenter.deliverError((Throwable) o, this.session, OtpServiceType.DETAILS_SERVICE);
                return;
        }
    }

    public AuthErrorConsumer(OtpController otpController, OtpSmsCallback otpSmsCallback, int variant) {
        this.variant = variant;
        this.presenter = otpController;
        this.session = otpSmsCallback;
    }
}
