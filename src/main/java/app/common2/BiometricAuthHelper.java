/*
 * Runs fingerprint login. The constructor picks a state from the stored preferences, initCipher
 * prepares this.cipher for encryption or decryption to match that state, and startAuthentication
 * hands the cipher to FingerprintManager inside a crypto object. FingerprintAuthListener reports
 * back into the onAuthentication* methods, which either encrypt plainText and store it or decrypt
 * the stored value and pass it to the LoginFragment held in callback. initCipher must succeed
 * before startAuthentication, and plainText must be set before a success in state 1 or 3.
 */
package app.common2;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.preference.PreferenceManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import com.renletix.obnetec.ObnetecApp;
import com.renletix.obnetec.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import app.compat.CancelSignalHolder;
import app.login.DialogClickAction;
import familymembers2.GetAuthenticatedUser;
import fingerprint.FingerprintAuthListener;
import fingerprint.FingerprintHelper;
import timber.log.Timber;
import fingerprint.LoginFragment;
import app.customer.SignedInCustomer;

/**
 * Keeps login credentials encrypted under the keystore key "obnetec_key", which is usable only
 * after a fingerprint match. In states 1 and 3 it encrypts plainText, and in state 2 it decrypts
 * the stored value.
 */
@TargetApi(23)
public final class BiometricAuthHelper extends FingerprintHelper.FingerprintCallback {
    /**
     * Always cast to LoginFragment when used. While it is null, results change nothing on screen,
     * and a success in state 1 or 3 stores the value without enabling biometric login.
     */
    public AuthCallback callback;
    /**
     * Set when a lockout cancels the scan, so the error that the cancel itself produces is
     * ignored; startAuthentication resets it.
     */
    public boolean cancelled;
    /**
     * Created anew by each startAuthentication and set to null after a lockout cancel.
     */
    public CancelSignalHolder cancellationHolder;
    public Cipher cipher;
    /**
     * Wraps this.cipher at startAuthentication; the success handler reads the cipher back from
     * here.
     */
    public FingerprintHelper.FingerprintCryptoObject cryptoObject;
    public FingerprintHelper fingerprintHelper;
    public KeyGenerator keyGenerator;
    public KeyguardManager keyguardManager;
    /**
     * Notified through postOnFingerprintButton whenever the key is found invalidated and the
     * stored credentials are wiped.
     */
    public DialogClickAction keyInvalidatedListener;
    public KeyStore keyStore;
    /**
     * Encrypted on success in states 1 and 3. handleDecryptedValue later splits the decrypted text
     * as "<int>/<text>/<text>", so it must follow that form.
     */
    public String plainText;
    public SharedPreferences prefs;
    // 1: nothing stored, 2: biometric login enabled, 3: credentials stored but biometric login disabled
    public int state;
    public ResourceHelper userSession;
    public GetAuthenticatedUser userInfoProvider;

    public interface AuthCallback {

    }

    public BiometricAuthHelper(ResourceHelper userSession, GetAuthenticatedUser userInfoProvider) {
        this.userSession = userSession;
        this.userInfoProvider = userInfoProvider;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(ObnetecApp.instance);
        // Below API 23 nothing else is set up: fingerprintHelper stays null and state stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = ObnetecApp.instance;
            this.fingerprintHelper = new FingerprintHelper(context);
            this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            if (!(this.fingerprintHelper == null || this.fingerprintHelper.isHardwareDetected())) {
                Timber.tag("BiometricHelper").log(Log.DEBUG, "!isHardwareDetected");
            }
            if (!(ObnetecApp.instance.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) == PackageManager.PERMISSION_GRANTED)) {
                Timber.tag("BiometricHelper").log(Log.DEBUG, "!permissionGranted");
            }
            // With no enrolled fingerprints the credentials and the enabled flag are wiped, which
            // leads to state 1 below.
            if (!hasEnrolledFingerprints()) {
                clearStoredCredentials();
            } else {
                Timber.tag("BiometricHelper").log(Log.DEBUG, "!hasEnrolledFingerprints");
            }
            if (!this.keyguardManager.isKeyguardSecure()) {
                Timber.tag("BiometricHelper").log(Log.DEBUG, "!isKeyguardSecure");
            }
            // State 2 when the enabled flag is on; otherwise state 3 if credentials are stored and
            // state 1 if not.
            if (!this.prefs.getString(this.userSession.getString(R.string.user_credentials_key), "").isEmpty() || isBiometricEnabled()) {
                this.state = isBiometricEnabled() ? 2 : 3;
            } else {
                this.state = 1;
            }
        }
    }

    /**
     * Returns true only when the cipher was initialised. A failure to obtain the keystore, the key
     * generator or the cipher throws RuntimeException instead of returning false.
     */
    public final boolean initCipher() {
        try {
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e13) {
            throw new RuntimeException("Failed to get an instance of KeyStore", e13);
        }
        try {
            this.keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        } catch (NoSuchAlgorithmException e11) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e11);
        } catch (NoSuchProviderException e12) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e12);
        }
        try {
            this.cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException e9) {
            throw new RuntimeException("Failed to get an instance of Cipher", e9);
        } catch (NoSuchPaddingException e10) {
            throw new RuntimeException("Failed to get an instance of Cipher", e10);
        }
        // States 1 and 3 encrypt with a newly generated key. Every other state, including the 0
        // left below API 23, takes the decrypt branch.
        if (this.state == 1 || this.state == 3) {
            try {
                this.keyStore.load(null);
                SecretKey key = createKey();
                if (key == null) {
                    return false;
                }
                // The cipher picks a random IV, which onAuthenticationSucceeded stores with the
                // ciphertext.
                this.cipher.init(Cipher.ENCRYPT_MODE, key);
            } catch (KeyPermanentlyInvalidatedException e) {
                // Reached when the key has been invalidated, for example by a new fingerprint
                // enrollment. This catch must stay ahead of InvalidKeyException, its superclass;
                // the credentials are wiped and the listener is told.
                clearStoredCredentials();
                if (this.keyInvalidatedListener != null) {
                    this.keyInvalidatedListener.postOnFingerprintButton();
                }
                return false;
            } catch (CertificateException e2) {
                throw new RuntimeException("Failed to init Cipher", e2);
            } catch (IOException e3) {
                throw new RuntimeException("Failed to init Cipher", e3);
            } catch (NoSuchAlgorithmException e4) {
                throw new RuntimeException("Failed to init Cipher", e4);
            } catch (InvalidKeyException e5) {
                throw new RuntimeException("Failed to init Cipher", e5);
            }
        } else {
            try {
                this.keyStore.load(null);
                SecretKey key2 = (SecretKey) this.keyStore.getKey("obnetec_key", null);
                String encryptedString = this.prefs.getString(this.userSession.getString(R.string.user_credentials_key), "");
                // With nothing stored there is nothing to decrypt.
                if (encryptedString.equals("")) {
                    return false;
                }
                // Stored value is "<iv>]<ciphertext>", both Base64
                this.cipher.init(Cipher.DECRYPT_MODE, key2, new IvParameterSpec(Base64.decode(encryptedString.split("]")[0], Base64.DEFAULT)));
            } catch (KeyPermanentlyInvalidatedException e6) {
                clearStoredCredentials();
                if (this.keyInvalidatedListener != null) {
                    this.keyInvalidatedListener.postOnFingerprintButton();
                }
                return false;
            } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException | NoSuchAlgorithmException | InvalidKeyException e7) {
                // Keystore and key problems report false without wiping anything.
                return false;
            } catch (InvalidAlgorithmParameterException e8) {
                Timber.tag("BiometricHelper").log(Log.ERROR, e8);
                return false;
            }
        }
        return true;
    }

    /**
     * Generates an AES key under the alias "obnetec_key" and reads it back from AndroidKeyStore.
     * Any failure returns null, which initCipher turns into false.
     */
    public final SecretKey createKey() {
        try {
            this.keyStore.load(null);
            // Because user authentication is required, the cipher works only inside a
            // fingerprint-authenticated crypto object.
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("obnetec_key", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setBlockModes(KeyProperties.BLOCK_MODE_CBC).setUserAuthenticationRequired(true).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // From API 24 a new fingerprint enrollment invalidates the key, which later shows up
            // as KeyPermanentlyInvalidatedException in initCipher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(true);
            }
            // The CBC mode and PKCS7 padding set here must match the "AES/CBC/PKCS7Padding"
            // transformation used in initCipher, or cipher.init rejects the key.
            this.keyGenerator.init(builder.build());
            this.keyGenerator.generateKey();
            return (SecretKey) this.keyStore.getKey("obnetec_key", null);
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException | CertificateException | IOException | UnrecoverableKeyException | KeyStoreException e) {
            return null;
        }
    }

    /**
     * True only when the hardware check passes and the enabled flag is set.
     */
    public final boolean canUseFingerprintLogin() {
        boolean isSdkCompatible = true;
        if (!isFingerprintAvailable()) {
            return false;
        }
        if (!isBiometricEnabled()) {
            isSdkCompatible = false;
        }
        return isSdkCompatible;
    }

    /** API level and fingerprint hardware only. */
    public final boolean isFingerprintAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.fingerprintHelper != null && this.fingerprintHelper.isHardwareDetected();
    }

    /** False until the biometrics prompt flag that login reads (default true) is turned off. */
    public final boolean wasBiometricPromptShown() {
        return !this.prefs.getBoolean(this.userSession.getString(R.string.login_container_is_enabled_biometrics), true);
    }

    public final boolean hasEnrolledFingerprints() {
        boolean hasEnrolled = false;
        // Any exception is logged and counts as no enrolled fingerprints.
        try {
            FingerprintHelper helper = this.fingerprintHelper;
            if (helper != null) {
                FingerprintManager fingerprintManager;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (fingerprintManager = FingerprintHelper.FingerprintManagerWrapper.getFingerprintManager(helper.context)) != null && FingerprintHelper.FingerprintManagerWrapper.hasEnrolled(fingerprintManager)) {
                    hasEnrolled = true;
                }
            }
        } catch (Exception e) {
            Timber.tag("BiometricHelper").log(40, e);
        }
        return hasEnrolled;
    }

    /**
     * Must follow a successful initCipher, because the crypto object wraps this.cipher as it is at
     * that moment. Without the USE_FINGERPRINT permission it returns after the reset and never
     * starts a scan.
     */
    public final void startAuthentication() {
        this.cancelled = false;
        this.cryptoObject = new FingerprintHelper.FingerprintCryptoObject(this.cipher);
        this.cancellationHolder = new CancelSignalHolder();
        if (ObnetecApp.instance.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        FingerprintHelper helper = this.fingerprintHelper;
        FingerprintHelper.FingerprintCryptoObject crypto = this.cryptoObject;
        CancelSignalHolder cancellationSignal = this.cancellationHolder;
        // fingerprintHelper is null below API 23, so the call throws there.
        Objects.requireNonNull(helper);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = FingerprintHelper.FingerprintManagerWrapper.getFingerprintManager(helper.context);
            if (fingerprintManager != null) {
                CancellationSignal signal;
                if (cancellationSignal != null) {
                    synchronized (cancellationSignal) {
                        // The platform signal is created lazily under the holder's lock. If the
                        // holder was cancelled first, the new signal is cancelled at once, so no
                        // scan keeps running.
                        if (cancellationSignal.signal == null) {
                            CancellationSignal newSignal = cancellationSignal.signal = CancelSignalHolder.SignalCompat.createSignal();
                            if (cancellationSignal.cancelled) {
                                CancelSignalHolder.SignalCompat.cancelSignal(newSignal);
                            }
                        }
                        signal = cancellationSignal.signal;
                    }
                } else {
                    signal = null;
                }
                // Results come back through FingerprintAuthListener into this object's
                // onAuthentication* methods.
                FingerprintHelper.FingerprintManagerWrapper.authenticate(fingerprintManager, FingerprintHelper.FingerprintManagerWrapper.toCryptoObject(crypto), signal, 0, new FingerprintAuthListener(this), null);
            }
        }
    }

    @Override
    public final void onAuthenticationSucceeded() {
        boolean result = false;
        Timber.tag("BiometricHelper").log(Log.DEBUG, "onAuthenticationSucceeded");
        // States 1 and 3 encrypt plainText and store it as "<iv>]<ciphertext>", using the IV the
        // cipher chose itself.
        if (this.state == 1 || this.state == 3) {
            Cipher cipher = this.cryptoObject.cipher;
            try {
                // getBytes() uses the platform default charset, and decryption rebuilds the text
                // with new String(), which uses the same default.
                byte[] encryptedBytes = cipher.doFinal(this.plainText.getBytes());
                storeEncryptedValue(Base64.encodeToString(cipher.getIV(), Base64.DEFAULT) + "]" + Base64.encodeToString(encryptedBytes, Base64.DEFAULT));
                result = true;
            } catch (BadPaddingException e) {
            } catch (IllegalBlockSizeException e2) {
                clearStoredCredentials();
                if (this.keyInvalidatedListener != null) {
                    this.keyInvalidatedListener.postOnFingerprintButton();
                }
            }
            // A BadPaddingException leaves result false, so nothing more happens.
            if (result) {
                // Only when a callback is present is the flag turned on and state moved to 2;
                // handleDecryptedValue(null) then shows the success dialog.
                if (this.callback != null) {
                    setBiometricEnabled(true);
                    this.state = 2;
                }
                handleDecryptedValue(null);
            }
        } else if (this.state == 2) {
            Cipher cipher3 = this.cryptoObject.cipher;
            String result2 = "";
            try {
                String encryptedString = this.prefs.getString(this.userSession.getString(R.string.user_credentials_key), "");
                Timber.tag("BiometricHelper").log(Log.DEBUG, "encryptedString:" + encryptedString);
                // An empty or malformed stored value throws here, lands in a catch and leaves
                // result2 empty.
                byte[] enc = Base64.decode(encryptedString.split("]")[1], Base64.DEFAULT);
                if (!"".equals(encryptedString)) {
                    result2 = new String(cipher3.doFinal(enc));
                }
            } catch (IllegalBlockSizeException e3) {
                clearStoredCredentials();
                if (this.keyInvalidatedListener != null) {
                    this.keyInvalidatedListener.postOnFingerprintButton();
                }
            } catch (Exception e4) {
            }
            // An empty result ends the attempt by resetting the login screen state.
            if ("".equals(result2)) {
                if (this.callback != null) {
                    ((LoginFragment) this.callback).updateLoginState(false, false);
                    return;
                }
                return;
            }
            handleDecryptedValue(result2);
        }
    }

    /**
     * Cancels the login timeout before anything else. Non-null text is passed to
     * onCredentialsSubmitted, null shows the success dialog for loginFragment.user, and the screen
     * state is reset in both cases.
     */
    public final void handleDecryptedValue(String str) {
        if (this.callback != null) {
            LoginFragment loginFragment = (LoginFragment) this.callback;
            loginFragment.handler.removeCallbacks(loginFragment.timeoutRunnable);
            if (loginFragment.listener != null) {
                if (str != null) {
                    // The limit of three lets the last part keep its slashes, so "7/name/pa/ss"
                    // gives 7, "name" and "pa/ss".
                    String[] vals = str.split("/", 3);
                    loginFragment.listener.onCredentialsSubmitted(Integer.parseInt(vals[0]), vals[1], vals[2]);
                } else {
                    loginFragment.listener.showFingerprintLoginSuccessDialog(loginFragment.user);
                }
            }
            loginFragment.updateLoginState(false, false);
        }
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        Timber.tag("BiometricHelper").log(Log.DEBUG, "onAuthenticationError");
        // Errors that arrive after this helper cancelled the scan itself are ignored.
        if (this.callback != null && !this.cancelled) {
            String helpString = errString.toString();
            LoginFragment loginFragment = (LoginFragment) this.callback;
            // On lockout the scan is cancelled through the fragment's biometricHelper and marked
            // cancelled, so the follow-up cancel error is ignored. The post-login dialog is shown
            // instead of a message.
            if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT || errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT_PERMANENT) {
                BiometricAuthHelper helper = loginFragment.biometricHelper;
                CancelSignalHolder holder = helper.cancellationHolder;
                if (holder != null) {
                    helper.cancelled = true;
                    holder.cancel();
                    helper.cancellationHolder = null;
                }
                if (loginFragment.listener != null) {
                    loginFragment.listener.showPostLoginDialog(loginFragment.user);
                }
                loginFragment.updateLoginState(false, false);
                return;
            }
            // Other errors ask for the post-login dialog and show the platform's error text.
            if (loginFragment.listener != null) {
                loginFragment.listener.requestPostLoginDialog();
            }
            loginFragment.showMessage(helpString);
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        Timber.tag("BiometricHelper").log(Log.DEBUG, "onAuthenticationFailed");
        if (this.callback != null) {
            LoginFragment loginFragment = (LoginFragment) this.callback;
            if (loginFragment.listener != null) {
                loginFragment.listener.requestPostLoginDialog();
            }
            // A fingerprint that doesn't match shows the fingerprint_not_recognized text.
            loginFragment.showMessage(loginFragment.context.getResources().getString(R.string.fingerprint_not_recognized));
        }
    }

    @Override
    public final void onAuthenticationHelp(CharSequence helpString) {
        Timber.tag("BiometricHelper").log(Log.DEBUG, "onAuthenticationHelp");
        // The sensor's help text is shown exactly as given.
        if (this.callback != null) {
            ((LoginFragment) this.callback).showMessage(helpString.toString());
        }
    }

    /**
     * An empty value means nothing is stored: the constructor then picks state 1, and initCipher
     * in decrypt mode returns false.
     */
    public final void storeEncryptedValue(String value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(this.userSession.getString(R.string.user_credentials_key), value);
        edit.apply();
    }

    /**
     * Turns the flag off (which also clears synced), empties the stored credentials, last user
     * name and unread messages, and puts state back to 1.
     */
    public final void clearStoredCredentials() {
        setBiometricEnabled(false);
        storeEncryptedValue("");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("LAST_BIOMETRIC_SUCCESSSFUL_LOGIN_USER_NAME", "");
        edit.apply();
        setLastUnreadMessages("");
        this.state = 1;
    }

    /**
     * False until the settings screen has loaded the biometric state; a change of the enabled
     * flag clears it again.
     */
    public boolean synced;

    public final boolean isSynced() {
        return synced;
    }

    public final void markSynced() {
        synced = true;
    }

    public final void setBiometricEnabled(boolean isEnabled) {
        // Every write, even of the same value, marks the settings screen as out of date.
        synced = false;
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(this.userSession.getString(R.string.key_fingerprint_checked), isEnabled);
        edit.apply();
    }

    public final boolean isBiometricEnabled() {
        // Defaults to false when the flag has never been written.
        return this.prefs.getBoolean(this.userSession.getString(R.string.key_fingerprint_checked), false);
    }

    /**
     * Does nothing while SignedInCustomer.info is null.
     */
    public final void setLastLoggedInUserName() {
        Objects.requireNonNull(this.userInfoProvider);
        if (SignedInCustomer.info != null) {
            Objects.requireNonNull(this.userInfoProvider);
            String userName = SignedInCustomer.info.getFirstNameHebrew();
            SharedPreferences.Editor edit = this.prefs.edit();
            edit.putString("LAST_BIOMETRIC_SUCCESSSFUL_LOGIN_USER_NAME", userName);
            edit.apply();
        }
    }

    /**
     * clearStoredCredentials writes an empty string here.
     */
    public final void setLastUnreadMessages(String unreadMessages) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("LAST_BIOMETRIC_SUCCESSSFUL_LOGIN_USER_UNREAD_MESSAGES", unreadMessages);
        edit.apply();
    }
}
