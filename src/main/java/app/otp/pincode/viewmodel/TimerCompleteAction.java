package app.otp.pincode.viewmodel;

import android.util.Log;
import io.reactivex.functions.Action;
import timber.log.Timber;

/** Runs when the resend cooldown timer completes. */
public enum TimerCompleteAction implements Action {
    INSTANCE;

    @Override
    public void run() {
        Timber.tag("PinCodeFragment").log(Log.DEBUG, "resend cooldown complete");
    }
}
