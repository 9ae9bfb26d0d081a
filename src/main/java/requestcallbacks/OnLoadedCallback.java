package requestcallbacks;

import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestFragment;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestPresenter;

import app.casework.ServiceRequest2;
import app.errordialog.ErrorDialogAction;
import app.servicerequest.ServiceRequestApi;

/**
 * Answers the fetch of a stored obligation request: the loader comes down and the request fills
 * the form. A failed fetch closes the screen.
 */
public final class OnLoadedCallback implements ServiceRequestApi.ServiceRequestCallback {
    public final ObligationRequestPresenter presenter;

    public OnLoadedCallback(ObligationRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onServiceRequest(ResponseServiceRequest response) {
        ((ObligationRequestFragment) presenter.view).notifyRequestSaved();
        if (response != null) {
            presenter.showServiceRequest(ServiceRequest2.fromResponse(response));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        ((ObligationRequestFragment) presenter.view).notifyRequestSaved();
        presenter.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }
}
