/*
 * Ends a loading phase of DocumentUploadViewModel, and both kinds first set loadingState to false.
 * Kind 0 reports the received Throwable as a technical error. Any other kind ignores its input and
 * raises showDialogEvent instead.
 */
package app.documents;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

public final class LoadingStateConsumer implements Consumer {
    public final int kind;
    public final DocumentUploadViewModel viewModel;

    @Override
    public final void accept(Object object) {
        switch (kind) {
            default: {
                DocumentUploadViewModel documentUploadViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(documentUploadViewModel, "this$0");
                documentUploadViewModel.loadingState.setValue(Boolean.FALSE);
                documentUploadViewModel.showDialogEvent.setValue(Boolean.TRUE);
                return;
            }
            case 0:
        }
        DocumentUploadViewModel documentUploadViewModel = this.viewModel;
        Throwable throwable = (Throwable) object;
        documentUploadViewModel.loadingState.setValue(Boolean.FALSE);
        // String.valueOf turns a null message into the text "null" rather than failing.
        documentUploadViewModel.showTechnicalError(String.valueOf(throwable.getMessage()));
    }

    public LoadingStateConsumer(DocumentUploadViewModel documentUploadViewModel, int n) {
        this.kind = n;
        this.viewModel = documentUploadViewModel;
    }
}
