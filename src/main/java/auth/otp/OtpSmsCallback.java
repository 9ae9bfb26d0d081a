/*
 * Adds onResult, taking a token and phone number, to the response callback.
 */
package auth.otp;

public interface OtpSmsCallback extends OtpResponseCallback {
    void onResult(String token, String phoneNumber);
}
