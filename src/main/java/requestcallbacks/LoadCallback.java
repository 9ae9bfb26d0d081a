package requestcallbacks;

import com.renletix.obnetec.api.model.userservicerequest.ApplicationTypesResponse;
import com.renletix.obnetec.ui.userrequests.obligation.ObligationRequestPresenter;

import app.errordialog.ErrorDialogAction;
import app.servicerequest.ServiceRequestApi;

/**
 * Answers the obligation form's application-types load. The form cannot work without them, so a
 * missing answer or a failure closes the screen.
 */
public final class LoadCallback implements ServiceRequestApi.ApplicationTypesCallback {
    public final ObligationRequestPresenter presenter;

    public LoadCallback(ObligationRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onApplicationTypes(ApplicationTypesResponse response) {
        if (response == null) {
            onError(new Throwable("ApplicationTypesResponse is null"));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        presenter.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }
}
