/*
 * Callback for the session-related results of the appointment flow. Mode 0 turns a member-info
 * failure into a TechnicalException and exits; mode 1 stores the eligibility result and requests
 * provider details for the form's branch code, title and subtitle; mode 2 exits when a
 * rescheduling session start fails; the default mode stores the session step and posts step 2.
 */
package appointments.viewmodel;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.common.StringBuilders;

import app.appointment6.Eligibility;

import app.errordialog.ErrorDialogAction;

import java.util.Objects;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// Result callbacks of the appointment flow; mode picks which result is handled.
public final class SessionEventHandler implements Consumer {
    public final int mode;
    public final AppointmentFlowViewModel viewModel;

    public SessionEventHandler(AppointmentFlowViewModel appointmentFlowViewModel, int mode) {
        this.mode = mode;
        this.viewModel = appointmentFlowViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ErrorDialogAction exitAction = ErrorDialogAction.EXIT_ACTIVITY;
        switch (mode) {
            case 0:
                {
                    BaseViewModel baseViewModel = this.viewModel;
                    Throwable error = (Throwable) obj;
                    Objects.requireNonNull(baseViewModel);
                    // The message is the fixed text, a line break, then the cause's message, and a
                    // null cause message is appended as "null". Loading is not hidden here because
                    // it is only turned on after this request succeeds.
                    baseViewModel.handleError(new TechnicalException(StringBuilders.of("Failed to fetch member info\n").append(error.getMessage())
                            .toString()), exitAction);
                    return;
                }
            case 1:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    viewModel.galsalinSession = (Eligibility) obj;
                    // Provider details go to BookingEventHandler mode 2 and failures to
                    // AppointmentsEventHandler's default mode, which exits.
                    viewModel.disposables.add(viewModel.appointmentRepository.getProviderDetails(viewModel.appointmentForm.getBranchCode(), viewModel.appointmentForm.getTitle(), viewModel.appointmentForm.getSubtitle()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation()).subscribe(new BookingEventHandler(viewModel, 2), new AppointmentsEventHandler(viewModel, 3)));
                    return;
                }
            case 2:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) obj;
                    viewModel.hideLoading();
                    viewModel.handleError(error, exitAction);
                    return;
                }
            default:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    // Reached after the session started from BookingEventHandler mode 2.
                    viewModel.dialogStep = (GalsalinDialogStep) obj;
                    viewModel.stepState.setValue(2);
                    return;
                }
        }
    }
}
