/*
 * Adapts the API's preview callback to an RxJava Single of PreviewFile, succeeding with the
 * preview or failing with the API's error.
 */
package app.obligation.adddetails;

import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.api.model.common.PreviewFile;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleEmitter;

import io.reactivex.internal.operators.single.SingleCreate;

public final class PreviewFileCallback implements ServiceRequestApi.PreviewCallback {

    public final SingleEmitter<PreviewFile> callback;

    public PreviewFileCallback(SingleEmitter<PreviewFile> singleEmitter) {
        this.callback = singleEmitter;
    }

    @Override
    public final void onPreview(PreviewFile previewFile) {
        // A null preview throws here, inside the API's callback, instead of being sent to the
        // emitter.
        Intrinsics.checkNotNullParameter(previewFile, "previewFile");
        this.callback.onSuccess(previewFile);
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        this.callback.onError(throwable);
    }
}
