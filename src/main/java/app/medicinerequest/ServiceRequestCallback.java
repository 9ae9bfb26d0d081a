/*
 * Feeds a fetched service request back to the presenter. A non-null response is converted with
 * ServiceRequest2.fromResponse and shown, and a null one is ignored without raising an error. On
 * failure, the fragment's showLoader is called before the presenter handles the error with
 * EXIT_ACTIVITY.
 */
package app.medicinerequest;

import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;

import app.casework.ServiceRequest2;

import app.errordialog.ErrorDialogAction;

import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.ui.userrequests.medicine.MedicineApprovalRequestPresenter;

public final class ServiceRequestCallback implements ServiceRequestApi.ServiceRequestCallback {
    public final MedicineApprovalRequestPresenter presenter;

    public ServiceRequestCallback(MedicineApprovalRequestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onServiceRequest(ResponseServiceRequest response) {
        if (response != null) {
            ServiceRequest2 serviceRequest = ServiceRequest2.fromResponse(response);
            presenter.showServiceRequest(serviceRequest);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        ((MedicineApprovalRequestFragment) presenter.view).showLoader();
        presenter.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
    }
}
