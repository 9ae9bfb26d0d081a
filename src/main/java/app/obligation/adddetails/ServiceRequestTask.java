/*
 * Provides a Completable source for the three service-request calls of the add-details step,
 * chosen by mode: create the request, send its note, phone, date and extended properties, or
 * cancel it. Each call uses the group and member ids from the controller's aggregated data and an
 * adapter that completes or fails the emitter. Creation stores the response on the view model, and
 * the other two modes read its id back, so creation must complete first.
 */
package app.obligation.adddetails;

import android.util.Log;

import app.common2.FormatUtils;
import app.referral.AggregatedData;
import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class ServiceRequestTask implements CompletableOnSubscribe {

    public final int mode;
    public final ObligationAddDetailsViewModel viewModel;

    public ServiceRequestTask(ObligationAddDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    // mode 0 creates the service request, mode 1 sends its details, any other mode runs the final request call
    @Override
    public final void subscribe(CompletableEmitter emitter) {
        switch (mode) {
            case 0:
                ObligationAddDetailsViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                CreateRequestCallback callback = new CreateRequestCallback(viewModel, emitter);
                ServiceRequestApi api = viewModel.serviceRequestModel;
                AggregatedData data = viewModel.coordinator.aggregatedData;
                // The callback stores the returned request on the view model before completing.
                api.submitService(data.groupId, data.memberId, null, 1, callback, null, null, null);
                return;
            case 1:
                viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The body carries originalPhone rather than the phone currently computed by
                // getContactPhone, and the date formatted as ISO; the note is null if no text was
                // ever set.
                ServiceRequestRequestBody body = new ServiceRequestRequestBody(false, viewModel.noteText.getValue(), viewModel.originalPhone, FormatUtils.formatIsoDate(viewModel.coordinator.aggregatedData.date), viewModel.extendedPropertiesMapper.apply(viewModel.coordinator.aggregatedData));
                Log.d("ObligationAddDetVM", "onSendRequestToService: ServiceRequestBody: " + body);
                api = viewModel.serviceRequestModel;
                data = viewModel.coordinator.aggregatedData;
                // The id is null if no request was created first, and it is passed on unchanged.
                api.submitServiceRequest(data.groupId, data.memberId, viewModel.getServiceRequestId(), body, new UploadCallbackAdapter(emitter));
                return;
            default:
                viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                api = viewModel.serviceRequestModel;
                data = viewModel.coordinator.aggregatedData;
                int groupId = data.groupId;
                String memberId = data.memberId;
                String requestId = viewModel.getServiceRequestId();
                // Throws NullPointerException here, before any API call, when no request has been
                // created.
                Intrinsics.checkNotNull(requestId);
                api.cancelRequest(groupId, memberId, requestId, new RequestCallbackAdapter(emitter));
        }
    }
}
