/*
 * Consumes the set-appointment reply (callbackType 0) or its failure (any other type) on the
 * shared AppointmentViewModel. It maps server codes to warning or error LiveData, or routes them
 * to the model's error handling.
 */
package app.appointment;

import com.renletix.obnetec.api.appointments.model.SetAppointment;
import com.renletix.obnetec.api.appointments.model.SysMessage;
import com.renletix.obnetec.api.appointments.model.SysWarning;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.errordialog.ErrorDialogAction;

import appointment.PlanResources;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

public final class SetAppointmentConsumer implements Consumer {
    public final int callbackType;
    public final AppointmentViewModel viewModel;

    public SetAppointmentConsumer(AppointmentViewModel appointmentViewModel, int callbackType) {
        this.callbackType = callbackType;
        this.viewModel = appointmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ErrorDialogAction action = ErrorDialogAction.BACK_PREVIOUS_FRAGMENT;
        // Type 0 expects a SetAppointment or null; every other value expects a Throwable, and a
        // wrong type fails the cast.
        switch (this.callbackType) {
            case 0: {
                AppointmentViewModel viewModel = this.viewModel;
                SetAppointment appointmentResponse = (SetAppointment) obj;
                viewModel.hideLoading(false);
                if (appointmentResponse != null) {
                    viewModel.setAppointment = appointmentResponse;
                    String errorCode = appointmentResponse.getErrorCode();
                    List<SysMessage> sysMessageList = appointmentResponse.getSysMessageList();
                    List<SysWarning> sysWarnings = appointmentResponse.getSysWarnings();
                    // "00" is success. A known first system warning goes to warningCodeLiveData;
                    // otherwise "00" itself is reported as the code.
                    if ("00".equals(errorCode)) {
                        if (sysWarnings != null && !sysWarnings.isEmpty()) {
                            String sysWarningCode = sysWarnings.get(0).getSysWarningCode();
                            LinkedHashMap plans = PlanResources.plans;
                            if (sysWarningCode != null ? PlanResources.plans.keySet().contains(sysWarningCode) : false) {
                                viewModel.warningCodeLiveData.setValue(sysWarnings.get(0).getSysWarningCode());
                            } else {
                                viewModel.errorCodeLiveData.setValue("00");
                            }
                        } else {
                            viewModel.errorCodeLiveData.setValue("00");
                        }
                    } else {
                        // For "99", the first system message decides the code. A sysErrorCode of
                        // "49" is reported as "49", and any other code, such as "12", is reported
                        // as "99".
                        String generalError = "99";
                        if ("99".equals(errorCode)) {
                            if (sysMessageList != null && !sysMessageList.isEmpty()) {
                                String sysErrorCode = sysMessageList.get(0).getSysErrorCode();
                                viewModel.errorCodeLiveData.setValue("49".equals(sysErrorCode) ? "49" : generalError);
                            } else {
                                // A "99" with no messages is treated as a technical error: the
                                // stored reply is dropped and the user is sent back to the
                                // previous fragment.
                                TechnicalException error = new TechnicalException("Have error code 99 but sys message list is null or empty");
                                viewModel.hideLoading(false);
                                viewModel.setAppointment = null;
                                viewModel.handleError(error, action);
                            }
                        } else {
                            // Any code other than "00" or "99" only dismisses the dialog and keeps
                            // the stored reply.
                            viewModel.handleError(new TechnicalException("Unsupported errorCode returned in SetAppointmentRaw"),
                                    ErrorDialogAction.DISMISS_ONLY);
                        }
                    }
                }
                // Runs on every type-0 path, including a null reply and the error branches.
                viewModel.completionState.postValue(Boolean.FALSE);
                return;
            }
            default: {
                Throwable error = (Throwable) obj;
                this.viewModel.hideLoading(false);
                this.viewModel.handleError(error, action);
                return;
            }
        }
    }
}
