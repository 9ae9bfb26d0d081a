package auth;

/**
 * The partner app's tokens as the Datos screen hands them to the bound token service.
 */
public final class TokenResponse {
    public final String accessToken;
    public final String expirationTime;
    public final String refreshToken;

    public TokenResponse(String accessToken, String expirationTime, String refreshToken) {
        this.accessToken = accessToken;
        this.expirationTime = expirationTime;
        this.refreshToken = refreshToken;
    }
}
