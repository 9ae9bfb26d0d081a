/*
 * Handles four kinds of AppointmentApprovalFragment events: opening the usage guidelines screen,
 * voicing an invalid phone number for accessibility, acting on the result code of saving the
 * appointment, and continuing to visit-type selection. In the result-code branch, "00" copies the
 * saved appointment into the setup view model and moves on, "49" and "99" raise dialogs, "-1" is
 * ignored, and anything else is reported through handleError. After showing their dialog, both
 * dialog paths write "-1" into errorCodeLiveData, the one code this branch skips.
 */
package app.appointments.approval;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import app.ui.base.BaseViewModel;

import app.callback2.MultiTypeCallback;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.appointments.model.SetAppointment;
import com.renletix.obnetec.api.appointments.model.SysMessage;
import com.renletix.obnetec.api.model.appointments.UpdateAppointmentRaw;
import com.renletix.obnetec.api.model.appointments.additional.UpdateAppointment;
import com.renletix.obnetec.ui.custom.phoneedittext.PhoneEditText;
import com.renletix.obnetec.ui.guidelines.UsageGuidelinesActivity;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.common2.AppUtils;

import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;

import app.dispatch2.CallbackDispatcher;

import app.errordialog.ErrorDialogAction;

import app.appointments3.AppointmentSetupViewModel;

import app.appointment.AppointmentViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ResponseObserver implements Observer {
    /**
     * 0 opens guidelines, 1 checks the phone, 2 handles the result code, and any other value
     * continues with visit type.
     */
    public final int f$kind;
    public final AppointmentApprovalFragment f$owner;

    @Override
    public final void onChanged(Object dummy) {
        switch (this.f$kind) {
            case 0:
                AppointmentApprovalFragment this$0 = this.f$owner;
                Void it = (Void) dummy;
                // The response text is inserted into the usage-guidelines format string to form
                // the screen title.
                String title = this$0.getString(R.string.dialog_and_navigation_usage_guidelines, this$0.getString(R.string.response_text));
                String body = this$0.getString(R.string.response_body);
                this$0.startActivity(UsageGuidelinesActivity.newIntent(this$0.getContext(), title, body));
                return;
            case 1:
                AppointmentApprovalFragment this$02 = this.f$owner;
                Void it2 = (Void) dummy;
                // Announces only for an invalid number, reading back the error text the phone
                // field displays. A valid number produces nothing.
                if (!this$02.phoneInput.presenter.hasValidNumber()) {
                    PhoneEditText phoneEditText = this$02.phoneInput;
                    phoneEditText.announceForAccessibility(phoneEditText.getPresentedErrorText());
                    return;
                }
                return;
            case 2:
                AppointmentApprovalFragment this$03 = this.f$owner;
                String errorCode = (String) dummy;
                Objects.requireNonNull(this$03);
                // A null code does nothing at all.
                if (errorCode != null) {
                    // Dispatches on the error code returned by the set-appointment call
                    int hashCode = errorCode.hashCode();
                    // The chain of hashCode and equals checks matches strings the way a Java
                    // string switch does. 1444, 1536, 1669 and 1824 are the hash codes of "-1",
                    // "00", "49" and "99"; for "49", '4' is 52 and '9' is 57, so 52 × 31 + 57 =
                    // 1669. A string that shares a hash but fails the equals check falls through
                    // to handleError below.
                    if (hashCode != 1444) {
                        if (hashCode != 1536) {
                            if (hashCode != 1669) {
                                if (hashCode == 1824 && errorCode.equals("99")) {
                                    String errorMsg;
                                    AppointmentViewModel appointmentViewModel = this$03.approvalViewModel;
                                    SetAppointment setAppointment = appointmentViewModel.setAppointment;
                                    // Server system messages take priority. Each esbMessage is
                                    // appended with a blank line between entries and none after
                                    // the last, so messages "A" and "B" give "A\n\nB".
                                    if (setAppointment != null && setAppointment.getSysMessageList() != null) {
                                        List<SysMessage> sysMessageList = appointmentViewModel.setAppointment.getSysMessageList();
                                        StringBuilder errorMsgFromAPI = new StringBuilder();
                                        ArrayList arrayList = new ArrayList();
                                        for (SysMessage sysMessage : sysMessageList) {
                                            arrayList.add(sysMessage.getEsbMessage());
                                            errorMsgFromAPI.append(sysMessage.getEsbMessage());
                                            if (sysMessageList.indexOf(sysMessage) != sysMessageList.size() - 1) {
                                                errorMsgFromAPI.append("\n\n");
                                            }
                                        }
                                        errorMsg = errorMsgFromAPI.toString();
                                    } else {
                                        // Without system messages, the description of the update
                                        // response's first specific error is used, or an empty
                                        // string when there is none.
                                        UpdateAppointment updateAppointment = appointmentViewModel.updateAppointment;
                                        if (updateAppointment != null && !updateAppointment.getSpecificErrorList().isEmpty() && updateAppointment.getSpecificErrorList().get(0) != null) {
                                            errorMsg = appointmentViewModel.updateAppointment.getSpecificErrorList().get(0).getDescription();
                                        } else {
                                            errorMsg = "";
                                        }
                                    }
                                    // A null or empty message from the server is replaced by the
                                    // generic appointment error text.
                                    if (AppUtils.isNullOrEmpty(errorMsg)) {
                                        errorMsg = this$03.getString(R.string.appointment_error_msg);
                                    }
                                    if (this$03.getActivity() != null) {
                                        DialogButton.Builder builder = new DialogButton.Builder(R.string.screen_event_dialog_button);
                                        builder.listener = new MultiTypeCallback(this$03, 24);
                                        DialogButton buttonData = new DialogButton(builder);
                                        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this$03.getActivity());
                                        dialogBuilder.iconResId = R.drawable.ic_appointment_files_value_of;
                                        dialogBuilder.message = errorMsg;
                                        dialogBuilder.negativeButton = buttonData;
                                        Dialog customDialog = new CustomDialog(dialogBuilder);
                                        // ShowHandler kind 0 logs the summon-error popup event
                                        // when this dialog appears.
                                        customDialog.setOnShowListener(new ShowHandler(this$03, 0));
                                        customDialog.show();
                                        // Writes "-1" back, which is the code this branch returns
                                        // on without acting.
                                        this$03.approvalViewModel.errorCodeLiveData.setValue("-1");
                                        return;
                                    }
                                    this$03.approvalViewModel.showTechnicalError("getActivity() = null", ErrorDialogAction.EXIT_ACTIVITY);
                                    return;
                                }
                            } else if (errorCode.equals("49")) {
                                // Code "49" builds the appointment-taken dialog. PopupShowListener
                                // kind 0 logs the taken popup when it appears.
                                DialogButton.Builder builder2 = new DialogButton.Builder(R.string.appointment_negative_button);
                                builder2.listener = new CallbackDispatcher(this$03, 22);
                                DialogButton buttonData = new DialogButton(builder2);
                                CustomDialog.Builder builder3 = new CustomDialog.Builder(this$03.getActivity());
                                builder3.iconResId = R.drawable.ic_appointment_2;
                                builder3.setTitle(R.string.appointment_is_taken);
                                builder3.setMessage(R.string.can_not_set_appointment_at_this_time);
                                builder3.negativeButton = buttonData;
                                Dialog dialog = new CustomDialog(builder3);
                                dialog.setOnShowListener(new PopupShowListener(this$03, 0));
                                dialog.show();
                                this$03.approvalViewModel.errorCodeLiveData.setValue("-1");
                                return;
                            }
                        } else if (errorCode.equals("00")) {
                            AppointmentSetupViewModel appointmentSetupViewModel = this$03.viewModel;
                            // In update mode only the updated appointment is copied and the back
                            // stack is left alone. Otherwise the new appointment is copied, the
                            // updated one is also copied in common edit mode, and the back stack
                            // is popped.
                            if (appointmentSetupViewModel.isUpdateMode) {
                                appointmentSetupViewModel.updateAppointment = this$03.approvalViewModel.updateAppointment;
                            } else {
                                AppointmentViewModel appointmentViewModel2 = this$03.approvalViewModel;
                                appointmentSetupViewModel.setAppointment = appointmentViewModel2.setAppointment;
                                if (appointmentSetupViewModel.isCommonEditMode) {
                                    appointmentSetupViewModel.updateAppointment = appointmentViewModel2.updateAppointment;
                                }
                                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, and with a
                                // null name this pops every entry on the back stack.
                                this$03.getFragmentManager().popBackStack(null, 1);
                            }
                            // Both modes then clear the visit instructions and publish the
                            // resolved office code as the title event.
                            this$03.viewModel.visitInstructionsState.setValue(null);
                            AppointmentSetupViewModel appointmentSetupViewModel2 = this$03.viewModel;
                            appointmentSetupViewModel2.showTitleEvent.setValue(appointmentSetupViewModel2.resolveOfficeCode());
                            return;
                        }
                    } else if (errorCode.equals("-1")) {
                        return;
                    }
                    // Reached for any non-null code that matched none of the four branches. It is
                    // reported with DISMISS_ONLY, unlike the activity-null case of "99", which
                    // uses EXIT_ACTIVITY.
                    BaseViewModel baseViewModel = this$03.approvalViewModel;
                    Objects.requireNonNull(baseViewModel);
                    baseViewModel.handleError(new TechnicalException("Unsupported errorCode returned in SetAppointmentRaw"),
                            ErrorDialogAction.DISMISS_ONLY);
                    return;
                }
                return;
            default:
                AppointmentApprovalFragment this$04 = this.f$owner;
                // The event's value is ignored, and only its arrival matters.
                Void it3 = (Void) dummy;
                this$04.viewModel.continueWithVisitType();
                return;
        }
    }

    public ResponseObserver(AppointmentApprovalFragment appointmentApprovalFragment, int i) {
        this.f$kind = i;
        this.f$owner = appointmentApprovalFragment;
    }
}
