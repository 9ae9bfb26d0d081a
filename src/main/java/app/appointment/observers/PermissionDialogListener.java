/*
 * Serves as both a dialog button handler and a calendar-permission callback for the
 * future-appointment fragment. As a button, action 0 tracks and dismisses, and any other action
 * tracks, fires retryEvent and dismisses. As a permission callback it creates the calendar entry
 * when access is granted. On denial it raises a permission error only when Android would no longer
 * show a rationale for either calendar permission.
 */
package app.appointment.observers;

import android.Manifest;
import android.os.Build;

import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import app.errordialog.ErrorDialogAction;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import java.util.List;

public final class PermissionDialogListener implements DialogButton.ButtonListener, PermissionsManager.PermissionsResultCallback {
    public final int action;
    public final FutureAppointmentFragment fragment;

    public PermissionDialogListener(FutureAppointmentFragment appointment, int action) {
        this.action = action;
        this.fragment = appointment;
    }

    @Override // ui.dialog2.DialogButton.ButtonListener
    public final void onDialogButtonClick(CustomDialog customDialog) {
        FutureAppointmentFragment appointment = this.fragment;
        switch (this.action) {
            case 0:
                appointment.trackEvent("1671:1723:4313:1828:1611");
                customDialog.dismiss();
                return;
            default:
                appointment.trackEvent("1671:1723:4260:2004:1611");
                // Setting null on retryEvent signals observers of the event without carrying a
                // payload.
                appointment.viewModel.retryEvent.setValue(null);
                customDialog.dismiss();
                return;
        }
    }

    @Override // app.common2.PermissionsManager.PermissionsResultCallback
    public final void onResult(boolean z, List list) {
        FutureAppointmentFragment appointment = this.fragment;

        // On a grant the calendar entry is created straight away, and the list of permissions is
        // not examined.
        if (z) {
            appointment.createCalendarEntry();
            return;
        }
        // Android reports no rationale after a denial with "don't ask again", which is when the
        // error dialog appears. Below API 23 a denial is silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !appointment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR) && !appointment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
            appointment.viewModel.handleError(new PermissionRejectedException(PermissionRejection.CALENDAR_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
