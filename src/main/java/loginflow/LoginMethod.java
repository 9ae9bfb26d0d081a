package loginflow;

/**
 * The ways a member can sign in. The login screen's buttons carry these names as tags, and the push
 * registration picks its screen id by ordinal (a weak sign-in, first, registers no push).
 */
public enum LoginMethod {
    WEAK,
    STRONG,
    OTP,
    FINGERPRINT
}
