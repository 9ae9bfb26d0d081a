package app.upload;

import app.servicerequest.ServiceRequestApi;
import io.reactivex.SingleEmitter;
import kotlin.Unit;

/**
 * Forwards the answer of a remote file delete to a Single: success emits Unit, and a failure (a
 * null one becomes a generic exception) fails it.
 */
public final class DeleteResultCallback implements ServiceRequestApi.ActionCallback {
    public final SingleEmitter<Unit> emitter;

    public DeleteResultCallback(SingleEmitter<Unit> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess() {
        this.emitter.onSuccess(Unit.INSTANCE);
    }

    @Override
    public final void onError(Throwable throwable) {
        this.emitter.onError(throwable != null ? throwable : new Exception("Unknown exception"));
    }
}
