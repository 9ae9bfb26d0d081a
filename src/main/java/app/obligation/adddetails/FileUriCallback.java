/*
 * Adapts the API's string callback to an RxJava Single of the file's URI string: a non-null result
 * succeeds the Single, a null result fails it with NullPointerException, and API errors pass
 * through unchanged.
 */
package app.obligation.adddetails;

import app.servicerequest.ServiceRequestApi;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

import io.reactivex.internal.operators.single.SingleCreate;

public final class FileUriCallback implements ServiceRequestApi.StringCallback {

    public final SingleEmitter<String> callback;

    public FileUriCallback(SingleEmitter<String> singleEmitter) {
        this.callback = singleEmitter;
    }

    @Override
    public final void onResult(String string) {
        if (string != null) {
            this.callback.onSuccess(string);
        } else {
            this.callback.onError(new NullPointerException("File uriString is null."));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.callback.onError(throwable);
    }
}
