/*
 * Takes the application-types response, finds the entry whose type code is 2, and copies its title
 * onto the fragment and its waiting days onto the presenter. A null response goes to onError,
 * which makes the presenter show an error that exits the activity.
 */
package app.medicinerequest;

import com.renletix.obnetec.api.model.userservicerequest.ApplicationType;
import com.renletix.obnetec.api.model.userservicerequest.ApplicationTypesResponse;

import app.errordialog.ErrorDialogAction;

import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestPresenter;

public final class ApplicationTypesCallback implements ServiceRequestApi.ApplicationTypesCallback {
    public final MedicineApprovalRequestPresenter presenter;

    public ApplicationTypesCallback(MedicineApprovalRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onApplicationTypes(ApplicationTypesResponse response) {
        if (response != null) {
            // Only the first matching entry is used. If no entry has code 2, neither value changes
            // and no error is raised.
            for (ApplicationType type : response.getApplicationTypes()) {
                if (type.getApplicationTypeCode() == 2) {
                    ((MedicineApprovalRequestFragment) presenter.view).lanriRexTitle = type.getLanriRexTitle();
                    presenter.waitingDays = type.getWaitingDays();
                    return;
                }
            }
        } else {
            onError(new Throwable("ApplicationTypesResponse is null"));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        presenter.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }
}
