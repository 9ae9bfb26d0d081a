/*
 * Bridges the service-request creation callback into an RxJava Completable. A non-null response is
 * stored on the view model as its current service request and completes the emitter; a null
 * response or a reported error fails it.
 */
package app.obligation.adddetails;

import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;

import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableEmitter;

public final class CreateRequestCallback implements ServiceRequestApi.ServiceRequestCallback {

    public final ObligationAddDetailsViewModel viewModel;
    public final CompletableEmitter emitter;

    public CreateRequestCallback(ObligationAddDetailsViewModel viewModel, CompletableEmitter emitter) {
        this.viewModel = viewModel;
        this.emitter = emitter;
    }

    @Override
    public final void onServiceRequest(ResponseServiceRequest responseServiceRequest) {
        if (responseServiceRequest != null) {
            // Stored before onComplete so that anything chained after completion, such as
            // getServiceRequestId, already sees the new request.
            this.viewModel.serviceRequest = responseServiceRequest;
            this.emitter.onComplete();
        } else {
            // A null body is turned into an error rather than completing without a request.
            this.emitter.onError(new NullPointerException("ResponseServiceRequest object is null"));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.emitter.onError(throwable);
    }
}
