/*
 * Declares OtpSession as an OtpResponseCallback that adds no members of its own.
 */
package auth.otp;

public interface OtpSession extends OtpResponseCallback {
}
