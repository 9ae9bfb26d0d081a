/*
 * Turns the view model's callback-based createRequest into a Completable source: each subscription
 * starts one create call and ends the completable from that call's answer.
 */
package app.prilevex;

import app.servicerequest.ServiceRequestApi;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** Creates the service request and keeps it on the view model; completes once it exists. */
public final class CreateRequestAction implements CompletableOnSubscribe {
    public final ServiceRequestViewModel viewModel;
    public final Object argument;
    public final int kind;

    public CreateRequestAction(ServiceRequestViewModel viewModel, Object argument, int kind) {
        this.viewModel = viewModel;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void subscribe(final CompletableEmitter emitter) {
        viewModel.createRequest(new ServiceRequestApi.ServiceRequestCallback() {
            @Override
            public void onServiceRequest(ResponseServiceRequest response) {
                // A null answer is reported as an error, so subscribers never complete without a
                // stored request.
                if (response == null) {
                    emitter.onError(new NullPointerException("ResponseServiceRequest object is null"));
                    return;
                }
                // Both fields are set before onComplete so steps chained after the completable
                // already see the created request.
                viewModel.serviceRequest = response;
                viewModel.pendingRequest = response;
                emitter.onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                emitter.onError(throwable);
            }
        });
    }
}
