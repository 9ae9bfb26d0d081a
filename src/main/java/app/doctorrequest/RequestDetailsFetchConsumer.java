/*
 * Serves two steps of the activity's loading: mode 0 checks fetched request details before
 * publishing them, while ViewDoctorRequestDetailsViewModel.start uses mode 1 as the error handler
 * of its customer info fetch.
 */
package app.doctorrequest;

import android.util.Log;

import app.errordialog.ErrorDialogAction;

import app.requests.RequestDetails;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

// Mode 0 handles fetched request details, any other mode handles a failed member info fetch.
public final class RequestDetailsFetchConsumer implements Consumer {
    public final int mode;
    public final ViewDoctorRequestDetailsViewModel viewModel;

    public RequestDetailsFetchConsumer(ViewDoctorRequestDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0: {
                RequestDetails requestDetails = (RequestDetails) o;
                // Details are published only when non-null with a status that is present and not
                // 0; e.g. status 2 goes to requestDetails, while null details, a null status or
                // status 0 all fall through to the technical error below.
                if (requestDetails != null) {
                    Integer requestStatus = requestDetails.requestStatus;
                    if (requestStatus != null && requestStatus.intValue() != 0) {
                        viewModel.requestDetails.setValue(requestDetails);
                        // Returning here keeps a valid result from reaching the error path.
                        return;
                    }
                }
                viewModel.handleError(new TechnicalException("Request details fetched from deep link flow returned 'request_status' with value 0"),
                        ErrorDialogAction.EXIT_ACTIVITY);
                return;
            }
            default: {
                Throwable throwable = (Throwable) o;
                Timber.tag("ViewDoctorRequestDetailsActivityViewModel").log(Log.ERROR, throwable);
                // Logs the failure, then shows a technical error, which exits the activity.
                viewModel.showTechnicalError("Failed to fetch member info for member id: " + viewModel.memberId);
                return;
            }
        }
    }
}
