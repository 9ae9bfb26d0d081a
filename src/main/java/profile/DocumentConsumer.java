/*
 * A single RxJava Consumer class serves as both the success and the error callback when
 * DocumentViewModel loads a file, and the index given at construction picks the role. It casts the
 * emitted object to match its role and writes into the view model's LiveData holders.
 */
package profile;

import app.errordialog.ErrorDialogAction;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import io.reactivex.functions.Consumer;

// Index 0 publishes the loaded file; any other index stops loading and reports the error.
public final class DocumentConsumer implements Consumer {
    /**
     * Any value other than 0 takes the error path, where the object is cast to Throwable.
     */
    public final int index;
    public final DocumentViewModel viewModel;

    public DocumentConsumer(DocumentViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                DocumentViewModel this$0 = this.viewModel;
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // fileEvent is the same holder as openFile, so a screen observing openFile
                // receives this file.
                this$0.fileEvent.setValue(file);
                return;
            default:
                DocumentViewModel documentViewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(documentViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "it");
                // The loading flag is cleared before handleError runs, so the spinner stops even
                // though the error action exits the activity.
                documentViewModel.loadingState.setValue(Boolean.FALSE);
                documentViewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
