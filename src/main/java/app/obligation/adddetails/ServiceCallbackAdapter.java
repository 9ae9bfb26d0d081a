package app.obligation.adddetails;

import app.servicerequest2.ServiceRequestApi;

import completable.CompletableCreate;

import reactivex.CompletableEmitter;

/**
 * Forwards the callback to the emitter. A null error is replaced by a generic exception, so
 * onError never receives null.
 */
public final class ServiceCallbackAdapter implements ServiceRequestApi.ActionCallback {

    public final CompletableEmitter callback;

    public ServiceCallbackAdapter(CompletableEmitter emitter) {
        this.callback = emitter;
    }

    @Override
    public final void onSuccess() {
        ((CompletableCreate.Emitter) this.callback).onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        ((CompletableCreate.Emitter) this.callback).onError(throwable != null ? throwable : new Exception("Unknown exception"));
    }
}
