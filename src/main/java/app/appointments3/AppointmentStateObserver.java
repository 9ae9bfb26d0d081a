/*
 * Second multi-stream observer for the appointment activity. The kind given at construction picks
 * one branch of onChanged, which casts the emitted value to that stream's type. The branch then
 * does one of these: presses Back, replaces the container fragment with a summary, shows or
 * delegates an error dialog, passes triage data to the doctor-request router, opens the
 * eligibility popup or finishes the activity. Every branch acts on the same activity reference,
 * and nothing is kept between calls.
 */
package app.appointments3;

import androidx.fragment.app.FragmentTransaction;
import app.common.AlertDialogHelper;

import android.app.Activity;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.ui.appointmentsmvvm.ObnetecAppointmentActivityMvvm;
import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;

import app.appointments.tracking.AppointmentTriajData;
import app.common2.Analytics;
import app.errordialog.ErrorType;
import app.navigation2.VisitTypeRegistry;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.callback2.MultiTypeCallback;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.DialogModel;

import java.util.ArrayList;
import java.util.Objects;

public final class AppointmentStateObserver implements Observer {
    public final ObnetecAppointmentActivityMvvm activity;
    /**
     * 0 to 6 select their own branch; any other value runs the default branch, which finishes the
     * activity.
     */
    public final int kind;

    public AppointmentStateObserver(ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm, int kind) {
        this.kind = kind;
        this.activity = obnetecAppointmentActivityMvvm;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm = this.activity;
                Void value = (Void) obj;
                int i = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                // A Void emission is handled as a Back press, through the activity's normal
                // onBackPressed handling.
                obnetecAppointmentActivityMvvm.onBackPressed();
                return;
            case 1:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm2 = this.activity;
                String str = (String) obj;
                EligibilityFragmentNavigator navigator = obnetecAppointmentActivityMvvm2.appointmentApi;
                long j = obnetecAppointmentActivityMvvm2.lastAppointmentTime;
                Objects.requireNonNull(navigator);
                // The summary is built from the activity's lastAppointmentTime and the emitted string.
                // It is added to the navigator's container under the tag
                // "AppointmentSummaryFragment".
                AppointmentSummaryFragment newInstance = AppointmentSummaryFragment.newInstance(j, str);
                FragmentTransaction transaction = navigator.fragmentManager.beginTransaction();
                transaction.replace(navigator.containerId, newInstance, "AppointmentSummaryFragment");
                // No back-stack entry is added, so after the replace, Back does not bring back the
                // previous fragment.
                transaction.commit();
                return;
            case 2:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm3 = this.activity;
                Void value2 = (Void) obj;
                int i1 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                Objects.requireNonNull(obnetecAppointmentActivityMvvm3);
                DialogButton.Builder builder = new DialogButton.Builder(R.string.common_error_button_ok);
                // The single OK button gets a MultiTypeCallback built with the activity and the
                // argument 22. There is no negative button, and AlertDialogHelper.show receives
                // the builder rather than a finished dialog.
                builder.listener = new MultiTypeCallback(obnetecAppointmentActivityMvvm3, 22);
                DialogButton dialogButton = new DialogButton(builder);
                CustomDialog.Builder builder2 = new CustomDialog.Builder(obnetecAppointmentActivityMvvm3);
                builder2.iconResId = R.drawable.ic_sad_emoji;
                builder2.setTitle(R.string.approval_dialog_error_title);
                builder2.setMessage(R.string.approval_dialog_error_body);
                builder2.positiveButton = dialogButton;
                AlertDialogHelper.show(builder2);
                return;
            case 3:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm7 = this.activity;
                ErrorType errorType = (ErrorType) obj;
                // Choosing and showing the dialog for each ErrorType is delegated to
                // resourceProvider, which also receives the view model.
                obnetecAppointmentActivityMvvm7.resourceProvider.showErrorDialog(errorType, obnetecAppointmentActivityMvvm7, obnetecAppointmentActivityMvvm7.viewModel);
                return;
            case 4:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm4 = this.activity;
                AppointmentTriajData appointmentTriajData = (AppointmentTriajData) obj;
                AppointmentSetupViewModel appointmentSetupViewModel = obnetecAppointmentActivityMvvm4.viewModel;
                ArrayList<VisitType> visitTypes = appointmentTriajData.visitTypes;
                Objects.requireNonNull(appointmentSetupViewModel);
                Objects.requireNonNull(VisitTypeRegistry.companion);
                // A null visit-type list fails here with an exception naming visitTypeArray,
                // before the shared field is written.
                Intrinsics.checkNotNullParameter(visitTypes, "visitTypeArray");
                // visitTypeArray is static, so this list replaces any earlier one for the whole
                // process, and it is set before the router is opened.
                VisitTypeRegistry.visitTypeArray = visitTypes;
                // The first content id and the triage module come from the same emission, and the
                // flag passed is true on every call.
                obnetecAppointmentActivityMvvm4.openDoctorRequestRouter(appointmentTriajData.firstContentId, appointmentTriajData.triajModule, true);
                return;
            case 5:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm5 = this.activity;
                Void value3 = (Void) obj;
                int i2 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                Analytics.openApp("com.example.videoapp", obnetecAppointmentActivityMvvm5);
                return;
            case 6:
                ObnetecAppointmentActivityMvvm obnetecAppointmentActivityMvvm6 = this.activity;
                Pair pair = (Pair) obj;
                int i3 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                Objects.requireNonNull(obnetecAppointmentActivityMvvm6);
                // pair.second is unboxed, so a null second value throws NullPointerException.
                // pair.first must be the popup's DialogModel.
                obnetecAppointmentActivityMvvm6.appointmentApi.showEligibilityFragment((DialogModel) pair.first, ((Boolean) pair.second).booleanValue(), null);
                return;
            default:
                Activity activity = this.activity;
                Void value4 = (Void) obj;
                int i4 = ObnetecAppointmentActivityMvvm.DEFAULT_VALUE;
                // Default branch: any Void emission on this stream closes the activity.
                activity.finish();
                return;
        }
    }
}
