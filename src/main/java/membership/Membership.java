package membership;

/**
 * The member's biometric-login membership: ACTIVE while login by biometrics is enabled.
 */
public final class Membership {
    public final Status status;

    public Membership(Status status) {
        this.status = status;
    }

    public enum Status {
        ACTIVE,
        INACTIVE
    }
}
