/*
 * Receives each wrapped OTP service result; the value may be null.
 */
package auth.otp;

import com.renletix.obnetec.api.model.otp.OtpServiceResponse;

public interface OtpResponseCallback {
    void onResponse(OtpServiceResponse otpServiceResponse);
}
