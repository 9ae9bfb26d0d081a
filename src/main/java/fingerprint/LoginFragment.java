package fingerprint;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.appointments3.DismissListener;
import app.common2.BiometricAuthHelper;
import app.compat.CancelSignalHolder;

/**
 * The fingerprint login dialog. While it shows, settings listens for a fingerprint and reports
 * back through this dialog to its target fragment, the Callback.
 */
public class LoginFragment extends DialogFragment implements BiometricAuthHelper.AuthCallback {

    /**
     * The target fragment's side of a fingerprint login.
     */
    public interface Callback {
        /** Stored credentials were read back after a fingerprint: civil code, id number, password. */
        void onCredentialsSubmitted(int civilCode, String idNumber, String password);

        /** An attempt failed; the next post-login dialog is about the fingerprint login. */
        void requestPostLoginDialog();

        /** The user closed the dialog and turns to the one-time-password login. */
        void onOtpLoginRequested();

        /** A fingerprint stored the credentials of the login with this status. */
        void showFingerprintLoginSuccessDialog(int loginStatus);

        /** Too many attempts locked the fingerprint sensor. */
        void showPostLoginDialog(int loginStatus);
    }

    public int loginStatus;
    /** The login status that the callbacks report; set from loginStatus when the dialog starts. */
    public int user;
    public BiometricAuthHelper settings;
    public BiometricAuthHelper biometricHelper;
    public Callback listener;
    public Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable timeoutRunnable = () -> updateLoginState(true, false);
    public TextView messageView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        Fragment target = getTargetFragment();
        if (target instanceof Callback) {
            listener = (Callback) target;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        messageView = new TextView(requireContext());
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(messageView);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        user = loginStatus;
        biometricHelper = settings;
        // Without a usable key nothing can be read, so the dialog closes.
        if (settings == null || !settings.initCipher()) {
            updateLoginState(true, false);
            return;
        }
        settings.startAuthentication();
    }

    @Override
    public void onStop() {
        super.onStop();
        handler.removeCallbacks(timeoutRunnable);
        // Stops listening; the cancellation's own error callback is ignored.
        if (biometricHelper != null && biometricHelper.cancellationHolder != null) {
            CancelSignalHolder holder = biometricHelper.cancellationHolder;
            biometricHelper.cancelled = true;
            holder.cancel();
            biometricHelper.cancellationHolder = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        new DismissListener(this, 5).onDismiss(dialog);
    }

    public final void showMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Closes the dialog; allowStateLoss lets it close after the host saved its state.
     * fromOnDismiss is set when the dialog is already going away.
     */
    public final void updateLoginState(boolean allowStateLoss, boolean fromOnDismiss) {
        if (fromOnDismiss || getFragmentManager() == null) {
            return;
        }
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
