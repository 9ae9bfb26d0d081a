package app.insuranceaccess;

/**
 * The member's access to the travel insurance purchase site: the token the server issued and the
 * worker type that picks the site's address.
 */
public final class InsuranceAccess {
    public final String accessToken;
    public final int workerType;

    public InsuranceAccess(String accessToken, int workerType) {
        this.accessToken = accessToken;
        this.workerType = workerType;
    }
}
