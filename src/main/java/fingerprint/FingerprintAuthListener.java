/*
 * Adapts the platform's authentication callback to the app's own FingerprintCallback by forwarding
 * each of the four platform events to the matching method.
 */
package fingerprint;

import android.annotation.TargetApi;
import android.hardware.fingerprint.FingerprintManager;

/**
 * Hands the platform's authentication results on to a FingerprintHelper.FingerprintCallback.
 */
@TargetApi(23)
public final class FingerprintAuthListener extends FingerprintManager.AuthenticationCallback {
    public final FingerprintHelper.FingerprintCallback callback;

    public FingerprintAuthListener(FingerprintHelper.FingerprintCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        callback.onAuthenticationError(errMsgId, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // The help id is dropped, so only the text reaches the callback.
        callback.onAuthenticationHelp(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // The result, and with it the crypto object's cipher, is not passed on. The callback
        // learns only that the match succeeded.
        callback.onAuthenticationSucceeded();
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onAuthenticationFailed();
    }
}
