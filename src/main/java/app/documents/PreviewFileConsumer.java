/*
 * Delivers the result of a preview file request to DocumentUploadViewModel. Kind 0 puts the
 * PreviewFile into previewFile. Every other kind treats its input as a Throwable and shows it as a
 * technical error.
 */
package app.documents;

import com.renletix.obnetec.api.model.common.PreviewFile;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class PreviewFileConsumer implements Consumer {
    public final int kind;
    public final DocumentUploadViewModel viewModel;

    @Override
    public final void accept(Object object) {
        switch (kind) {
            default: {
                DocumentUploadViewModel documentUploadViewModel = this.viewModel;
                Throwable throwable = (Throwable) object;
                Intrinsics.checkNotNullParameter(documentUploadViewModel, "this$0");
                // Throwable.toString gives the class name, plus the message when there is one, so
                // the text passed on is never null.
                documentUploadViewModel.showTechnicalError(throwable.toString());
                return;
            }
            case 0:
        }
        DocumentUploadViewModel documentUploadViewModel = this.viewModel;
        PreviewFile previewFile = (PreviewFile) object;
        Intrinsics.checkNotNullParameter(documentUploadViewModel, "this$0");
        documentUploadViewModel.previewFile.setValue(previewFile);
    }

    public PreviewFileConsumer(DocumentUploadViewModel documentUploadViewModel, int n) {
        this.kind = n;
        this.viewModel = documentUploadViewModel;
    }
}
