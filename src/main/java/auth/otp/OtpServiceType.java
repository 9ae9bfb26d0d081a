/*
 * Labels which OTP service call an OtpServiceResponse reports, or an overload.
 */
package auth.otp;

public enum OtpServiceType {
    INITIAL_JWT_SERVICE,
    AUTH_SERVICE,
    DETAILS_SERVICE,
    GENERATE_SMS_SERVICE,
    VALIDATE_OTP_SERVICE,
    INFOSEC_SERVICE,
    NOTIFY_PULSE_SERVICE,
    JUNIPER_OVERLOAD
}
