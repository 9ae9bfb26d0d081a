/*
 * Forwards login-mediator calls to four collaborators. The biometric helper handles fingerprint
 * and stored-credential checks, the strong login presenter handles id and password login, the
 * Juniper presenter handles birth-date login, and the OTP controller handles OTP login. The only
 * work added along the way is formatting the birth date for OTP login. Callbacks pass through
 * unchanged, so results reach the caller straight from those collaborators.
 */
package app.login;

import app.common2.BiometricAuthHelper;
import app.login.strong.JuniperAuthPresenter;
import app.login.strong.StrongLoginPresenter;
import auth.otp.OtpController;

import java.util.Date;

public final class LoginDelegate implements LoginMediator {

    public BiometricAuthHelper settings;
    public StrongLoginPresenter loginPresenter;
    public JuniperAuthPresenter loginStore;
    public OtpController prefs;

    public LoginDelegate(BiometricAuthHelper settings, StrongLoginPresenter loginPresenter,
            JuniperAuthPresenter loginStore, OtpController prefs) {
        this.settings = settings;
        this.loginPresenter = loginPresenter;
        this.loginStore = loginStore;
        this.prefs = prefs;
    }

    public final boolean isFingerprintAvailable() {
        return settings.isFingerprintAvailable();
    }

    public final void clearRememberedUser() {
        settings.clearStoredCredentials();
    }

    public final void performLogin(int branch, String idNumber, String password,
            StrongLoginPresenter.LoginCallback callback) {
        loginPresenter.performLogin(branch, idNumber, password, callback);
    }

    public final void weakLogin(int idCode, String idNumber, Date birthDate, WeakLoginCallback callback) {
        loginStore.login(idCode, idNumber, birthDate, callback);
    }

    /**
     * OTP login with the birth date as the password, in the ddMMyyyy form the weak login sends.
     */
    public final void otpLogin(int idCode, String idNumber, Date birthDate, OtpCallback callback) {
        // Building a formatter on each call avoids sharing a SimpleDateFormat, which is not
        // thread-safe; Locale.US keeps the digits ASCII, giving a two-digit day, a two-digit month
        // and a four-digit year with no separators.
        prefs.login(idCode, idNumber, new java.text.SimpleDateFormat("ddMMyyyy", java.util.Locale.US).format(birthDate), callback);
    }

    /**
     * Returns the result of initCipher on the biometric helper.
     */
    public final boolean isRememberMe() {
        return settings.initCipher();
    }

    /**
     * True when the biometric helper reports enrolled fingerprints.
     */
    public final boolean isPinSet() {
        return settings.hasEnrolledFingerprints();
    }
}
