/*
 * Turns the API's action callback into completion or failure of an RxJava Completable;
 * FileDeleteTask uses it for deletion through the API.
 */
package app.obligation.adddetails;

import app.servicerequest.ServiceRequestApi;

import io.reactivex.internal.operators.completable.CompletableCreate;

import io.reactivex.CompletableEmitter;

public final class ServiceCallbackAdapter implements ServiceRequestApi.ActionCallback {

    public final CompletableEmitter callback;

    public ServiceCallbackAdapter(CompletableEmitter emitter) {
        this.callback = emitter;
    }

    @Override
    public final void onSuccess() {
        this.callback.onComplete();
    }

    @Override
    public final void onError(Throwable throwable) {
        // A null throwable is replaced with a generic exception, so the emitter always receives a
        // non-null error.
        this.callback.onError(throwable != null ? throwable : new Exception("Unknown exception"));
    }
}
