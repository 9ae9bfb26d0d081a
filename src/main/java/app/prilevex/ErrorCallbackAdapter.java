package app.prilevex;

import app.servicerequest.ServiceRequestApi;
import io.reactivex.CompletableEmitter;

/** Passes a submit's answer on to the completable that waits for it. */
public final class ErrorCallbackAdapter implements ServiceRequestApi.CompletionCallback {
    public final CompletableEmitter emitter;

    public ErrorCallbackAdapter(CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete() {
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        emitter.onError(throwable != null ? throwable : new Exception("Unknown exception"));
    }
}
