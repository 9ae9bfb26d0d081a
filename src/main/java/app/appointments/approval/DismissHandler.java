/*
 * Runs one of nine dialog-dismiss reactions, picked by the kind number given at construction,
 * against the screen object passed with it. Most branches push null or FALSE into a LiveData of
 * the target's view model, so whatever observes it sees the dialog as closed. Kind 7 instead
 * clears a plain field on the activity. Each branch casts the target to one fixed class, so kind
 * and target must match, or closing the dialog throws ClassCastException. LiveDataObserver builds
 * kind 0 for its plan-code dialog.
 */
package app.appointments.approval;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.renletix.obnetec.ui.appointmentsmvvm.summary.view.AppointmentSummaryFragment;
import com.renletix.obnetec.ui.associated_doctor.view.BrireRaActivity;
import com.renletix.obnetec.ui.english_report.view.EnglishNameFragment;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;
import com.renletix.obnetec.ui.timeline.views.TimelineActivity;

import app.insurance2.InsuranceCoverageFragment;

import app.obligations.listeners.ObligationEditDateAndPlaceFragment;

import app.evrono.view.EvroNoFragment;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    // Selects which screen's dismiss callback this listener runs
    public final int f$kind;
    /**
     * Screen instance the chosen branch casts and acts on. Branches that call
     * checkNotNullParameter throw if it is null, and the others fail on their first field access.
     */
    public final Object f$target;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.f$kind) {
            case 0:
                ((AppointmentApprovalFragment) this.f$target).approvalViewModel.warningCodeLiveData.setValue(null);
                return;
            case 1:
                EvroNoFragment this$0 = (EvroNoFragment) this.f$target;
                EvroNoFragment.Companion this_run = EvroNoFragment.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getSelectionViewModel().messageState.setValue(null);
                return;
            case 2:
                AppointmentSummaryFragment.onChangeVaccinePopUpDismiss((AppointmentSummaryFragment) this.f$target, dialog);
                return;
            case 3:
                BrireRaActivity this$02 = (BrireRaActivity) this.f$target;
                int i = BrireRaActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getViewModel().subtitle.setValue(null);
                return;
            case 4:
                ((InsuranceCoverageFragment) this.f$target).viewModel.loginVisible.setValue(Boolean.FALSE);
                return;
            case 5:
                EnglishNameFragment this$03 = (EnglishNameFragment) this.f$target;
                EnglishNameFragment.Companion this_run2 = EnglishNameFragment.Companion;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.getNameViewModel().visibilityState.setValue(Boolean.FALSE);
                return;
            case 6:
                ObligationEditDateAndPlaceFragment this$04 = (ObligationEditDateAndPlaceFragment) this.f$target;
                ObligationEditDateAndPlaceFragment.Companion this_run3 = ObligationEditDateAndPlaceFragment.Companion;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                this$04.getViewModel().dateDialogVisible.setValue(Boolean.FALSE);
                return;
            case 7:
                ObligationRequestActivityV2 this$05 = (ObligationRequestActivityV2) this.f$target;
                ObligationRequestActivityV2.Companion this_run4 = ObligationRequestActivityV2.Companion;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // Kind 7 touches no LiveData and only resets the activity's own dialogShown flag
                // to false.
                this$05.dialogShown = false;
                return;
            // Any kind other than 0 to 7, including a negative one, lands here and treats the
            // target as a TimelineActivity.
            default:
                ((TimelineActivity) this.f$target).viewModel.loadingState.setValue(Boolean.FALSE);
                return;
        }
    }

    /**
     * Arguments come target first and kind second, the reverse of the field order.
     */
    public DismissHandler(Object obj, int i) {
        this.f$kind = i;
        this.f$target = obj;
    }
}
