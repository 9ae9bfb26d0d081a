package app.doctorrequest;

import android.util.Log;

import app.errordialog.ErrorDialogAction;

import app.requests.PatientRequestViewed;

// Mode 0 handles the result of marking the request as read, any other mode handles an error.
public final class ReadApprovalConsumer implements ye0.e_2 {
    public final int mode;
    public final ViewDoctorRequestDetailsFragmentViewModel viewModel;

    public ReadApprovalConsumer(ViewDoctorRequestDetailsFragmentViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                PatientRequestViewed patientRequestViewed = (PatientRequestViewed) o;
                if (patientRequestViewed.success) {
                    // Set so that later details loads skip the mark-as-read call.
                    viewModel.readOnly = true;
                    uj0.a_2.b("ViewDoctorRequestDetailsFragmentViewModel").d(Log.DEBUG, "Remote with doctor request id: " + viewModel.memberId + " was updated as read ");
                }
                return;
            }
            default:
                viewModel.handleError((Throwable) o, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
