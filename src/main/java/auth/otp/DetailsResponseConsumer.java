/*
 * Handles the user-details stage of the OTP flow. Variant 0 is an error callback that reports a
 * Throwable as an AUTH_SERVICE failure. Any other variant receives the mapped
 * OtpUserDetailsResponse. If the response fails a check, it is rejected through deliverResponse
 * with a reason text. Otherwise SMS generation starts with the response's JWT and phone. The
 * checks run in a fixed order, so the first one that fails decides the message.
 */
package auth.otp;

import com.renletix.obnetec.api.model.otp.OtpUserDetailsResponse;

import java.util.Objects;
import io.reactivex.functions.Consumer;

public final class DetailsResponseConsumer implements Consumer {
    public final int variant;
    public final OtpController presenter;
    public final OtpSmsCallback session;

    @Override
    public final void accept(Object o) {
        switch (this.variant) {
            case 0:
                this.presenter.deliverError((Throwable) o, this.session, OtpServiceType.AUTH_SERVICE);
                return;
            default:
                OtpController otpController = this.presenter;
                OtpSmsCallback otpSmsCallback = this.session;
                OtpUserDetailsResponse otpUserDetailsResponse2 = (OtpUserDetailsResponse) o;
                Objects.requireNonNull(otpController);
                OtpServiceType otpServiceType = OtpServiceType.DETAILS_SERVICE;
                // A non-200 code is reported without a message, before any details field is
                // examined.
                if (otpUserDetailsResponse2.responseCode != 200) {
                    otpController.deliverResponse(null, otpUserDetailsResponse2, otpSmsCallback, otpServiceType);
                    return;
                }
                if (!otpUserDetailsResponse2.allowedAge) {
                    otpController.deliverResponse("Invalid Age", otpUserDetailsResponse2, otpSmsCallback, otpServiceType);
                    return;
                }
                if (!otpUserDetailsResponse2.digitalUser) {
                    otpController.deliverResponse("Not a Digital User", otpUserDetailsResponse2, otpSmsCallback, otpServiceType);
                    return;
                }
                String phone = otpUserDetailsResponse2.phone;
                // A null phone and an empty phone are both treated as missing.
                if (phone == null || phone.isEmpty()) {
                    otpController.deliverResponse("phone is empty", otpUserDetailsResponse2, otpSmsCallback, otpServiceType);
                    return;
                } else if (otpUserDetailsResponse2.isKosherPhone) {
                    // Reached only with a non-empty phone; a phone flagged isKosherPhone is
                    // rejected instead of receiving an SMS.
                    otpController.deliverResponse("Kosher SMS Target", otpUserDetailsResponse2, otpSmsCallback, otpServiceType);
                    return;
                } else {
                    // All checks passed: generateSms continues the flow with the same callback.
                    otpController.generateSms(otpUserDetailsResponse2.jwt, otpUserDetailsResponse2.phone, otpSmsCallback);
                    return;
                }
        }
    }

    public DetailsResponseConsumer(OtpController otpController, OtpSmsCallback otpSmsCallback, int variant) {
        this.variant = variant;
        this.presenter = otpController;
        this.session = otpSmsCallback;
    }
}
