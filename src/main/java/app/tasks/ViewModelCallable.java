/*
 * Turns the view model's callback-based preview load into a Single: each subscription starts one
 * loadPreview for docId, and the callback's preview or error becomes the Single's only result.
 */
package app.tasks;

import app.prilevex.ServiceRequestViewModel;
import app.servicerequest.ServiceRequestApi;
import com.renletix.obnetec.api.model.common.PreviewFile;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** Loads the preview of an uploaded document, by its remote id, for the file list's open tap. */
public final class ViewModelCallable implements SingleOnSubscribe<PreviewFile> {
    public final ServiceRequestViewModel viewModel;
    public final String docId;
    public final int kind;

    public ViewModelCallable(ServiceRequestViewModel viewModel, String docId, int kind) {
        this.viewModel = viewModel;
        this.docId = docId;
        this.kind = kind;
    }

    @Override
    public void subscribe(final SingleEmitter<PreviewFile> emitter) {
        viewModel.serviceRequestApi.loadPreview(docId, new ServiceRequestApi.PreviewCallback() {
            @Override
            public void onPreview(PreviewFile previewFile) {
                emitter.onSuccess(previewFile);
            }

            @Override
            public void onError(Throwable throwable) {
                // A null throwable is swapped for a generic Exception because RxJava rejects a
                // null error passed to onError.
                emitter.onError(throwable != null ? throwable : new Exception("Unknown exception"));
            }
        });
    }
}
