package doctorrequest;

import android.util.Log;

import app.doctorrequest.ViewDoctorRequestDetailsViewModel;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error callback of the request-details fetch that a deep link starts
 * (ViewDoctorRequestDetailsActivity): the failure is logged and the screen shows the technical
 * error that exits it. Every mode runs the same steps.
 */
public final class RequestDetailsErrorConsumer implements Consumer {
    public final ViewDoctorRequestDetailsViewModel viewModel;
    public final int mode;

    public RequestDetailsErrorConsumer(ViewDoctorRequestDetailsViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        Timber.tag("ViewDoctorRequestDetailsActivityViewModel").log(Log.ERROR, throwable);
        viewModel.showTechnicalError("Failed to fetch request details for member id: " + viewModel.memberId);
    }
}
