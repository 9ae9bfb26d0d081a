/*
 * Builds a Completable source that, on each subscription, calls the service request API's
 * loadServiceDetails with this file entity's remote URI as text. It hands the emitter to a
 * ServiceCallbackAdapter, which reports the call's outcome to the subscriber.
 */
package app.prilevex;

import app.obligation.adddetails.ServiceCallbackAdapter;
import app.requests2.UploadFileEntity;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/** Removes an uploaded file from the server, by its remote id, before it leaves the list. */
public final class RemoteFileDeleteAction implements CompletableOnSubscribe {
    public final ServiceRequestViewModel viewModel;
    public final UploadFileEntity fileEntity;
    public final int kind;

    public RemoteFileDeleteAction(ServiceRequestViewModel viewModel, UploadFileEntity fileEntity, int kind) {
        this.viewModel = viewModel;
        this.fileEntity = fileEntity;
        this.kind = kind;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        // Runs again for every subscriber, so each one starts its own call. A null remoteUri
        // throws here before any call is made.
        viewModel.serviceRequestApi.loadServiceDetails(fileEntity.remoteUri.toString(), new ServiceCallbackAdapter(emitter));
    }
}
