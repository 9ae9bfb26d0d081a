/*
 * Observer for SplashActivity that picks its action by variant. Variant 0 ignores the value and
 * calls navigateToMain. Other variants cast the value to ErrorType and show it through the
 * activity's error handler, so they must only observe live data that emits ErrorType.
 */
package app.startup;

import androidx.lifecycle.Observer;

import app.errordialog.ErrorType;

import com.renletix.obnetec.ui.splash.SplashActivity;

public final class SplashStateObserver implements Observer {

    public final int variant;

    public final SplashActivity activity;

    public SplashStateObserver(final SplashActivity activity, final int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        // variant 0 continues to the main screen, any other variant reports the received error
        switch (variant) {
            case 0:
                activity.navigateToMain();
                return;
            default:
                activity.errorHandler.showErrorDialog((ErrorType) value, activity, activity.viewModel);
                return;
        }
    }
}
