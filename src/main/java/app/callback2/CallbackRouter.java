/*
 * Routes callbacks from several listener interfaces to one stored target object, with an integer
 * kind that picks the dialog-button behaviour. Each interface method casts the target to the
 * single type it expects and calls into that screen, view model or view. Only onDialogButtonClick
 * reads kind. The other methods ignore it, so the creator must pair each target with the callback
 * that will actually fire on it. A target of the wrong type fails with a ClassCastException when
 * the callback runs, not when the router is built.
 */
package app.callback2;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.ui.appointments.files.view.AppointmentFilesActivity;
import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;
import com.renletix.obnetec.ui.zenteria.view.ZenteRiaActivity;
import com.renletix.obnetec.ui.cardiology.CardiologyActivity;
import com.renletix.obnetec.ui.custom.autocompletemvvm.AutoCompleteView;
import com.renletix.obnetec.ui.navigation.exceptions.ui.PermissionRejectedException;

import addfiles.AddFilesFragment;
import android.Manifest;
import app.appointments.approval.AppointmentApprovalFragment;
import obrilix.ZenteRiaFragment;
import app.telnorel.ZenteRiaSummaryFragment;
import app.landevex.BiLogger;
import ralmelio.BubbleViewModel;
import callbacks.ConfirmCallback;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.lanrirex.AppointmentFilesFragment;
import app.documents.PdfUploadViewModel;
import app.errordialog.ErrorDialogAction;
import app.errordialog.InAppUpdateListener;
import app.insurance2.InsuranceCoverageFragment;
import app.navigation3.ActivityResultListener;
import app.patientdetails.PatientDetailsViewModel;
import app.common2.PermissionRejection;
import app.common2.PermissionsManager;
import summary.SummaryStateHolder;
import app.textinput.TextInputFragment;
import app.update.UpdateListener;
import appointments.visit.VisitTypeViewModel;
import app.appointments.visittype.AppointmentVisitTypeFragment;
import app.appointments.visittype.VisitTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Shared callback target; {@code kind} selects the behaviour for interfaces used by several callers.
 */
public final class CallbackRouter implements OnFailureListener,
        PermissionsManager.PermissionResultCallback, DialogButton.ButtonListener,
        SummaryStateHolder.Callback, VisitTypeAdapter.VisitTypeClickListener,
        ActivityResultListener, ConfirmCallback {

    /**
     * Read only by onDialogButtonClick. Any value without its own case falls through to the
     * default branch, which treats the target as a TextInputFragment.
     */
    public final int kind;
    /**
     * Held as Object and cast again on every call. Nothing checks it at construction.
     */
    public final Object target;

    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The exception is ignored, so any failure is reported as no update being available. The
        // target must implement both UpdateListener and InAppUpdateListener for the second cast to
        // succeed.
        UpdateListener updateCallback = (UpdateListener) this.target;
        Intrinsics.checkNotNullParameter(updateCallback, "$listener");

        ((InAppUpdateListener) updateCallback).onNoUpdateAvailable();
    }

    @Override
    public final void onResult2(boolean z) {
        // A granted permission launches the camera. A denial on API 23 or later, when the system
        // would not show a rationale, reports a camera rejection. Any other denial, including
        // every denial below API 23, does nothing here.
        AppointmentFilesActivity appointmentFilesActivity = (AppointmentFilesActivity) this.target;
        AppointmentFilesActivity.Companion companion = AppointmentFilesActivity.Companion;
        Intrinsics.checkNotNullParameter(appointmentFilesActivity, "this$0");
        if (z) {
            appointmentFilesActivity.launchCamera();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !appointmentFilesActivity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            // Progress is switched off before the error is raised, so the error dialog does not
            // appear over a visible progress indicator.
            PdfUploadViewModel viewModel = appointmentFilesActivity.getViewModel();
            viewModel.progressVisible.setValue(Boolean.FALSE);
            viewModel.handleError(new PermissionRejectedException(PermissionRejection.CAMERA_PERMISSION_REJECTED), ErrorDialogAction.DISMISS_ONLY);
        }
    }

    @Override
    public final void onResult(int n, int n2, Intent intent) {
        // Only finish() is needed, so the cast result is held as a plain Activity.
        Activity brireRaActivity = (BrireRaActivity) this.target;
        int requestCode = BrireRaActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(brireRaActivity, "this$0");
        // Finishes only for request code 1337 with RESULT_OK. Other results leave the
        // activity open.
        if (n == 1337 && n2 == -1) {
            brireRaActivity.finish();
        }
    }

    @Override
    public final void onDialogButtonClick(CustomDialog customDialog) {
        // Only cases 17 and 19 dismiss the dialog themselves. The other cases close, navigate or
        // update state without calling dismiss.
        switch (kind) {
            case 17:
                AppointmentFilesFragment appointmentFilesFragment = (AppointmentFilesFragment) this.target;
                AppointmentFilesFragment.Companion companion2 = AppointmentFilesFragment.Companion;
                Intrinsics.checkNotNullParameter(appointmentFilesFragment, "this$0");
                Intrinsics.checkNotNullParameter(customDialog, "dialog1");
                // Logs the member id code as text together with the member id. It then finishes
                // with a false result and dismisses the dialog.
                BiLogger.logEventWithIds("4229:4230:4261:2265:1611", String.valueOf(appointmentFilesFragment.getMainViewModel().memberIdCode), appointmentFilesFragment.getMainViewModel().getMemberId());
                appointmentFilesFragment.finishWithResult(false);
                customDialog.dismiss();
                return;
            case 18:
                AddFilesFragment addFilesFragment = (AddFilesFragment) this.target;
                AddFilesFragment.Companion companion = AddFilesFragment.Companion;
                Intrinsics.checkNotNullParameter(addFilesFragment, "this$0");
                // The fragment may already be detached, in which case there is no activity to mark
                // as cancelled.
                Activity it = addFilesFragment.getActivity();
                if (it != null) {
                    it.setResult(Activity.RESULT_CANCELED);
                }

                // Setting null still notifies observers, so the emission itself is the close
                // signal and the value carries nothing.
                addFilesFragment.getViewModel().closeScreenEvent.setValue(null);
                return;
            case 19:
                AppointmentApprovalFragment appointmentApprovalFragment = (AppointmentApprovalFragment) this.target;
                // Writes the fixed string "00" into the error-code LiveData.
                appointmentApprovalFragment.approvalViewModel.errorCodeLiveData.setValue("00");
                customDialog.dismiss();
                return;
            case 23:
                PatientDetailsViewModel patientDetailsViewModel = ((ZenteRiaFragment) this.target).viewModel;
                // The confirm flag is cleared before the navigation event fires, so observers see
                // the dialog state reset first.
                patientDetailsViewModel.confirmDialogLiveData.setValue(Boolean.FALSE);
                patientDetailsViewModel.navigateEvent.setValue(null);
                return;
            case 24:
                ZenteRiaSummaryFragment zenteRiaSummaryFragment = (ZenteRiaSummaryFragment) this.target;
                zenteRiaSummaryFragment.viewModel.emptyStateView.setValue(Boolean.FALSE);
                // Hides the empty-state view on the child view model, then tells the parent view
                // model that the summary is confirmed.
                zenteRiaSummaryFragment.parentViewModel.onSummaryConfirmed();
                return;
            case 25:
                Fragment fragment = (InsuranceCoverageFragment) this.target;
                int i = InsuranceCoverageFragment.REQUEST_CODE;
                // Goes through the activity's back handling rather than finishing it directly.
                fragment.getActivity().onBackPressed();
                return;
            case 26:
                ZenteRiaActivity zenteRiaActivity = (ZenteRiaActivity) this.target;
                zenteRiaActivity.registrationViewModel.onExitConfirmed();
                return;
            case 27:
                CardiologyActivity cardiologyActivity = (CardiologyActivity) this.target;
                String memberId = cardiologyActivity.memberId;
                // A null member id is logged as "0". For example, memberId null and memberIdCode 5
                // log the pair "5" and "0".
                if (memberId == null) {
                    memberId = "0";
                }
                String str2 = memberId;
                BiLogger.logEventWithIds("2588:2589:2821:2822:1611", String.valueOf(cardiologyActivity.memberIdCode), str2);
                cardiologyActivity.finish();
                return;
            default:
                // Also reached by kinds 20 to 22 and by any unexpected value.
                TextInputFragment counterInput = (TextInputFragment) this.target;
                counterInput.presenter.confirmClose(true);
                return;
        }
    }

    @Override
    public final void onCodeSelected(String code) {
        VisitTypeViewModel visitTypeViewModel = ((AppointmentVisitTypeFragment) this.target).viewModel;
        // Looks the code up by name in the view model's map. An unknown code gives null and leaves
        // the current selection unchanged.
        VisitType visitType = visitTypeViewModel.visitTypesByName.get(code);

        if (visitType != null) {
            visitTypeViewModel.selectedVisitType.setValue(visitType);
        }
    }

    @Override
    public final void onKeyboardVisibilityChanged(boolean b) {
        // Forwards to a static helper, passing the stored target as the view and the visibility
        // flag unchanged.
        AutoCompleteView.onKeyboardVisibilityChanged((AutoCompleteView) this.target, b);
    }

    /**
     * The confirm result becomes the enabled state directly: true enables, false disables.
     */
    @Override
    public final void onResult(boolean z) {
        ((BubbleViewModel) this.target).enabled.setValue(z);
    }
}
