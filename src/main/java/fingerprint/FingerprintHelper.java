package fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

import javax.crypto.Cipher;

/**
 * Access to the platform fingerprint reader for the biometric login: hardware and enrolment checks,
 * and authentication with a cipher-backed crypto object.
 */
public final class FingerprintHelper {
    public final Context context;

    public FingerprintHelper(Context context) {
        this.context = context;
    }

    /**
     * False below API 23 or where the device has no fingerprint reader.
     */
    public final boolean isHardwareDetected() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        FingerprintManager fingerprintManager = FingerprintManagerWrapper.getFingerprintManager(context);
        return fingerprintManager != null && FingerprintManagerWrapper.isHardwareDetected(fingerprintManager);
    }

    /**
     * The cipher that a successful fingerprint match unlocks.
     */
    public static final class FingerprintCryptoObject {
        public final Cipher cipher;

        public FingerprintCryptoObject(Cipher cipher) {
            this.cipher = cipher;
        }
    }

    /**
     * Receives the outcome of an authentication started through FingerprintManagerWrapper.authenticate.
     */
    public abstract static class FingerprintCallback {
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
        }

        public void onAuthenticationHelp(CharSequence helpString) {
        }

        public void onAuthenticationSucceeded() {
        }

        public void onAuthenticationFailed() {
        }
    }

    /**
     * Calls into the platform FingerprintManager, which exists from API 23.
     */
    @TargetApi(23)
    public static final class FingerprintManagerWrapper {
        private FingerprintManagerWrapper() {
        }

        /**
         * Null where the device declares no fingerprint feature.
         */
        public static FingerprintManager getFingerprintManager(Context context) {
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                return null;
            }
            return context.getSystemService(FingerprintManager.class);
        }

        public static boolean isHardwareDetected(FingerprintManager fingerprintManager) {
            return fingerprintManager.isHardwareDetected();
        }

        public static boolean hasEnrolled(FingerprintManager fingerprintManager) {
            return fingerprintManager.hasEnrolledFingerprints();
        }

        public static FingerprintManager.CryptoObject toCryptoObject(FingerprintCryptoObject cryptoObject) {
            if (cryptoObject == null || cryptoObject.cipher == null) {
                return null;
            }
            return new FingerprintManager.CryptoObject(cryptoObject.cipher);
        }

        public static void authenticate(FingerprintManager fingerprintManager, FingerprintManager.CryptoObject crypto, CancellationSignal cancel, int flags, FingerprintManager.AuthenticationCallback callback, Handler handler) {
            fingerprintManager.authenticate(crypto, cancel, flags, callback, handler);
        }
    }
}
