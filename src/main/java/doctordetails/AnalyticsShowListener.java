/*
 * Logs one fixed BiLogger event whenever a dialog using it is shown; the send-error dialog in
 * FragmentNavigationObserver uses INSTANCE.
 */
package doctordetails;

import android.content.DialogInterface;

import app.landevex.BiLogger;

public final class AnalyticsShowListener implements DialogInterface.OnShowListener {
    public static final AnalyticsShowListener INSTANCE = new AnalyticsShowListener();

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = DoctorRequestDetailsFragment.TAG;
        BiLogger.logEvent("1972:1975:2821:4167:1611");
    }
}
