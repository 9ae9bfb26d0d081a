package app.obligation.adddetails;

import app.servicerequest.ServiceRequestApi;

import com.renletix.obnetec.api.model.common.PreviewFile;

import jvm.Intrinsics;

import reactivex.SingleEmitter;

import single.SingleCreate;

/**
 * Forwards the preview callback to a Single: a preview succeeds it and an error fails it.
 */
public final class PreviewFileCallback implements ServiceRequestApi.PreviewCallback {

    public final SingleEmitter<PreviewFile> callback;

    public PreviewFileCallback(SingleEmitter<PreviewFile> singleEmitter) {
        this.callback = singleEmitter;
    }

    @Override
    public final void onPreview(PreviewFile previewFile) {
        // A null preview throws here instead of reaching onSuccess.
        Intrinsics.checkNotNullParameter(previewFile, "previewFile");
        ((SingleCreate.Emitter) this.callback).onSuccess(previewFile);
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        ((SingleCreate.Emitter) this.callback).onError(throwable);
    }
}
