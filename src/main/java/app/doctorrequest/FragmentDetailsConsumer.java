/*
 * Forwards one RxJava callback from the details fragment's loading into its view model, so the
 * same class can serve as either the success or the error consumer of a subscription, chosen by
 * the mode given at construction.
 */
package app.doctorrequest;

import app.errordialog.ErrorDialogAction;

import app.requests.RequestDetails;
import io.reactivex.functions.Consumer;

// Mode 0 handles loaded request details, any other mode handles a loading error.
public final class FragmentDetailsConsumer implements Consumer {
    public final int mode;
    public final ViewDoctorRequestDetailsFragmentViewModel viewModel;

    public FragmentDetailsConsumer(ViewDoctorRequestDetailsFragmentViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object o) {
        switch (mode) {
            case 0:
                viewModel.handleRequestDetails((RequestDetails) o);
                return;
            default: {
                Throwable error = (Throwable) o;
                viewModel.loadingState.setValue(false);
                // Technical errors go to errorState for the screen to render; all other errors go
                // through the shared error handling with a dismiss-only dialog action.
                if (viewModel.isTechnicalError(error)) viewModel.errorState.setValue(error);
                else viewModel.handleError(error, ErrorDialogAction.DISMISS_ONLY);
                return;
            }
        }
    }
}
