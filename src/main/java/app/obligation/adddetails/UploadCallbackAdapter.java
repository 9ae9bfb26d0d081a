/*
 * Turns the API's completion callback into completion or failure of an RxJava Completable;
 * ServiceRequestTask uses it when sending a request's details.
 */
package app.obligation.adddetails;

import app.servicerequest.ServiceRequestApi;

import io.reactivex.internal.operators.completable.CompletableCreate;

import io.reactivex.CompletableEmitter;

public final class UploadCallbackAdapter implements ServiceRequestApi.CompletionCallback {

    public final CompletableEmitter callback;

    public UploadCallbackAdapter(CompletableEmitter emitter) {
        this.callback = emitter;
    }

    @Override
    public final void onError(Throwable throwable) {
        // A null throwable becomes a generic exception, so the emitter never receives null.
        this.callback.onError(throwable != null ? throwable : new Exception("Unknown exception"));
    }

    @Override
    public final void onComplete() {
        this.callback.onComplete();
    }
}
