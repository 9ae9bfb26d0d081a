/*
 * Reacts to LiveData updates for AppointmentApprovalFragment, with the kind number choosing one of
 * four reactions: opening the appointments screen, filling the phone field, forwarding the loading
 * flag, or showing a plan-code dialog. Branches that need a host activity check getActivity first.
 * When it is null, they ask the approval view model for a technical error with EXIT_ACTIVITY. The
 * plan dialog is wired to DismissHandler kind 0, so closing it clears the approval view model's
 * warning code.
 */
package app.appointments.approval;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import appointment.PhoneValidationInput;
import appointment.PlanResources;

import app.callback2.CallbackRouter;

import com.renletix.obnetec.R;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import app.errordialog.ErrorDialogAction;

import app.navigation3.CallbackActivity;

import kotlin.Pair;

import app.appointments3.AppointmentSetupViewModel;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class LiveDataObserver implements Observer {
    /**
     * 0 opens appointments, 1 fills the phone input, 2 forwards loading, and any other value shows
     * the plan dialog.
     */
    public final int f$kind;
    public final AppointmentApprovalFragment f$owner;

    @Override
    public final void onChanged(Object it) {
        // Built once per call and used by each technical-error path below.
        ErrorDialogAction errorDialogAction = ErrorDialogAction.EXIT_ACTIVITY;
        switch (this.f$kind) {
            case 0:
                AppointmentApprovalFragment this$04 = this.f$owner;
                Void it2 = (Void) it;
                if (this$04.getActivity() != null) {
                    Bundle extras = new Bundle();
                    // The flag travels in the extras handed to openAppointments. The host activity
                    // is cast to CallbackActivity, so a host of another type throws
                    // ClassCastException.
                    extras.putBoolean("CLOSE_ON_NAVIGATION", true);
                    this$04.navigator.openAppointments((CallbackActivity) this$04.getActivity(), extras);
                    return;
                }
                this$04.approvalViewModel.showTechnicalError("activity == null", errorDialogAction);
                return;
            case 1:
                AppointmentApprovalFragment this$05 = this.f$owner;
                PhoneValidationInput input = (PhoneValidationInput) it;
                Objects.requireNonNull(this$05);
                // A null input leaves the phone field and info text as they are.
                if (input != null) {
                    this$05.phoneInput.setVisibility(View.VISIBLE);
                    this$05.infoText.setVisibility(View.VISIBLE);
                    // Every shown field is filled from the same input. validLength and maxLength
                    // are passed to getString, so they act as string resource ids rather than
                    // lengths.
                    this$05.phoneInput.setPrefixInvalidationList(input.preFixValidList);
                    this$05.infoText.setText(this$05.getString(input.validLength));
                    this$05.phoneInput.setText(input.phoneNumber);
                    this$05.phoneInput.setEmptyErrorText(this$05.getString(input.maxLength));
                    return;
                }
                return;
            case 2:
                AppointmentApprovalFragment this$06 = this.f$owner;
                Boolean loading = (Boolean) it;
                // Passes the value straight through to the setup view model, null included.
                this$06.viewModel.setLoading(loading);
                return;
            default:
                AppointmentApprovalFragment this$07 = this.f$owner;
                String planCode = (String) it;
                Objects.requireNonNull(this$07);
                // A null plan code shows nothing, and a non-null code still needs a live activity
                // before a dialog can be built.
                if (planCode != null) {
                    if (this$07.getActivity() != null) {
                        DialogButton.Builder builder = new DialogButton.Builder(R.string.screen_event_dialog_button);
                        builder.listener = new CallbackRouter(this$07, 19);
                        DialogButton onClickListener = new DialogButton(builder);
                        CustomDialog.Builder builder2 = new CustomDialog.Builder(this$07.getActivity());
                        builder2.iconResId = R.drawable.ic_appointment_files_value_of;
                        LinkedHashMap linkedHashMap = PlanResources.plans;
                        LinkedHashMap plans = PlanResources.plans;
                        // Title and message resources are looked up by plan code
                        Pair titlePair = (Pair) plans.get(planCode);
                        // For a code with no entry in PlanResources.plans, 0 is passed as the
                        // title and message resource. With an entry, the pair's first value is the
                        // title id and its second is the message id.
                        builder2.setTitle(titlePair != null ? ((Number) titlePair.getFirst()).intValue() : 0);
                        Pair messagePair = (Pair) plans.get(planCode);
                        builder2.setMessage(messagePair != null ? ((Number) messagePair.getSecond()).intValue() : 0);
                        builder2.negativeButton = onClickListener;
                        CustomDialog customDialog = new CustomDialog(builder2);
                        // Closing the dialog in any way runs DismissHandler kind 0, which sets
                        // warningCodeLiveData to null.
                        customDialog.setOnDismissListener(new DismissHandler(this$07, 0));
                        customDialog.show();
                        return;
                    }
                    this$07.approvalViewModel.showTechnicalError("activity == null", errorDialogAction);
                    return;
                }
                return;
        }
    }

    public LiveDataObserver(AppointmentApprovalFragment appointmentApprovalFragment, int i) {
        this.f$kind = i;
        this.f$owner = appointmentApprovalFragment;
    }
}
