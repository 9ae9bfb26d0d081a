/*
 * Authentication error codes, each paired with the text form that fromText maps back to its
 * constant.
 */
package app.juniper;

public enum AuthErrorCode {
    NONE("none"),
    FAILED("failed"),
    FORCED_OFF("forced-off"),
    ACCOUNT_DISABLED("account-disabled"),
    ACCOUNT_LOCKED_OUT("account-locked-out"),
    PASSWORD_EXPIRATION("passwordExpiration"),
    UNKNOWN("unknown"),
    TOO_MANY("too-many");

    public String code;

    AuthErrorCode(String code) {
        this.code = code;
    }

    /**
     * Case-insensitive linear scan in declaration order; text matching no code, null included,
     * throws IllegalArgumentException, which JuniperUtils turns into UNKNOWN.
     */
    public static AuthErrorCode fromText(String text) throws IllegalArgumentException {
        for (AuthErrorCode authErrorCode : AuthErrorCode.values()) {
            if (authErrorCode.code.equalsIgnoreCase(text)) {
                return authErrorCode;
            }
        }

        throw new IllegalArgumentException("No constant with text " + text + " found");
    }
}
