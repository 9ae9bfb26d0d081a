/*
 * Serves FutureAppointmentFragment in two roles. As the button of the cancellation-failed popup,
 * it records the approval and closes that dialog. As a permission result callback, it asks the
 * view model to create the calendar entry when access is granted, and reports a rejection error
 * when neither calendar permission needs a rationale.
 */
package app.appointments.ui;

import android.Manifest;
import android.os.Build;
import app.appointments.tracking.AppointmentTrackingMap;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import app.errordialog.ErrorDialogAction;
import app.ui.base.BaseViewModel;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;
import java.util.List;
import java.util.Objects;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

public final class CalendarPermissionCallback implements PermissionsManager.PermissionsResultCallback, DialogButton.ButtonListener {
    public final FutureAppointmentFragment fragment;

    public CalendarPermissionCallback(FutureAppointmentFragment futureAppointmentFragment) {
        this.fragment = futureAppointmentFragment;
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // The tracking event is recorded before dismiss(), so it is sent even if dismissing
        // triggers further listeners.
        this.fragment.viewModel.shareAppointment(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCELLATION_FAILURE_POPUP_APPROVE);
        customDialog.dismiss();
    }

    @Override
    public final void onResult(boolean granted, List list) {
        FutureAppointmentFragment futureAppointmentFragment = this.fragment;
        // When access is denied on API 23 or later and neither permission needs a rationale, an
        // error dialog is raised. Below API 23, or while a rationale is still due for either
        // permission, a denial does nothing.
        if (granted) {
            futureAppointmentFragment.viewModel.createCalendarEntry();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !futureAppointmentFragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR) && !futureAppointmentFragment.shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR)) {
            // both calendar permissions were permanently denied
            BaseViewModel baseViewModel = futureAppointmentFragment.viewModel;
            Objects.requireNonNull(baseViewModel);
            // The error passes through the view model's handleError with
            // ErrorDialogAction.DISMISS_ONLY.
            baseViewModel.handleError(new PermissionRejectedException(PermissionRejection.CALENDAR_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
        }
    }
}
