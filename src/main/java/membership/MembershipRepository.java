package membership;

import javax.inject.Inject;

import app.common2.BiometricAuthHelper;

/**
 * Gives the login screen the member's biometric-login membership, read from the biometric settings.
 */
public final class MembershipRepository {
    public final BiometricAuthHelper biometricAuthHelper;

    @Inject
    public MembershipRepository(BiometricAuthHelper biometricAuthHelper) {
        this.biometricAuthHelper = biometricAuthHelper;
    }

    public final Membership getMembership() {
        return new Membership(this.biometricAuthHelper.isBiometricEnabled() ? Membership.Status.ACTIVE : Membership.Status.INACTIVE);
    }
}
