/*
 * Turns an action callback from the service API into the outcome of an RxJava Completable;
 * ServiceRequestTask uses it when cancelling a service request.
 */
package app.obligation.adddetails;

import app.servicerequest.ServiceRequestApi;

import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableEmitter;

/**
 * onSuccess completes the emitter. Errors are passed through unchanged.
 */
public final class RequestCallbackAdapter implements ServiceRequestApi.ActionCallback {

    public final CompletableEmitter callback;

    public RequestCallbackAdapter(CompletableEmitter emitter) {
        this.callback = emitter;
    }

    @Override
    public final void onSuccess() {
        this.callback.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        // A null throwable fails this check and throws instead of reaching the emitter.
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.callback.onError(throwable);
    }
}
