/*
 * Acts on the int extra BUNDLE_APPOINTMENTS_RESULT of a returned intent. Code 1 opens
 * appointments, code 2 navigates to the SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER destination, and
 * code 4 finishes the activity. A missing extra reads as -1, and that or any other code does
 * nothing. Codes 1 and 2 cast activity to CallbackActivity, which throws ClassCastException if it
 * is another type.
 */
package appointments;

import android.app.Activity;
import android.content.Intent;

import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import com.renletix.obnetec.R;

public final class AppointmentResultHandler {
    public Activity activity;

    public AppointmentResultHandler(Activity activity) {
        this.activity = activity;
    }

    public final void handleAppointmentResult(Intent intent, NavigationManager navigationManager) {
        int resultCode = intent.getIntExtra("BUNDLE_APPOINTMENTS_RESULT", -1);

        if (resultCode == 1) {
            navigationManager.openAppointments((CallbackActivity) activity, null);
        } else if (resultCode == 2) {
            navigationManager.navigateWithRequest((CallbackActivity) activity, Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER, R.id.appointment_result_handler_view, null);
        } else if (resultCode == 4) {
            activity.finish();
        }
    }
}
