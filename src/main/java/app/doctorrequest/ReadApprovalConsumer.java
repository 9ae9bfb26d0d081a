/*
 * Consumes the server's answer to marking a doctor request as viewed; handleRequestDetails
 * subscribes mode 0 to that call.
 */
package app.doctorrequest;

import android.util.Log;

import app.errordialog.ErrorDialogAction;

import app.requests.PatientRequestViewed;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

// Mode 0 handles the result of marking the request as read, any other mode handles an error.
public final class ReadApprovalConsumer implements Consumer {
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
                // Only a successful answer sets readOnly; with isSuccess false nothing changes, so
                // a later handleRequestDetails call sends the mark request again.
                if (patientRequestViewed.isSuccess) {
                    viewModel.readOnly = true;
                    Timber.tag("ViewDoctorRequestDetailsFragmentViewModel").log(Log.DEBUG, "Remote with doctor request id: " + viewModel.memberId + " was updated as read ");
                }
                return;
            }
            default:
                // Any failure goes to the shared error handling with an exit-activity dialog
                // action.
                viewModel.handleError((Throwable) o, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
