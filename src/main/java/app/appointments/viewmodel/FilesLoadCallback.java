/*
 * Callback for a service request made by AddFilesViewModel. On completion it ends the loading
 * state and then either shows the document list or emits the positions of failed documents. On
 * error it ends loading and either re-enables submitting or hands the error to handleError.
 */
package app.appointments.viewmodel;

import app.errordialog.ErrorDialogAction;
import app.servicerequest.ServiceRequestApi;
import kotlin.Pair;
import java.util.ArrayList;
import java.util.Collections;

public final class FilesLoadCallback implements ServiceRequestApi.CompletionCallback {
    public final AddFilesViewModel viewModel;

    public FilesLoadCallback(AddFilesViewModel addFilesViewModel) {
        this.viewModel = addFilesViewModel;
    }

    @Override
    public final void onComplete() {
        this.viewModel.isLoadingState.setValue(Boolean.FALSE);
        // With no recorded failures, the document list is made visible and nothing else is
        // emitted.
        if (this.viewModel.deletedDocs.isEmpty()) {
            this.viewModel.isDocsVisible.setValue(Boolean.TRUE);
            return;
        }
        ArrayList deletedDocs = this.viewModel.deletedDocs;
        if (deletedDocs.size() > 1) {
            // The list is sorted in place, for example [2, 0] becomes [0, 2], so the emitted list
            // and the view model's deletedDocs are the same sorted object.
            Collections.sort(deletedDocs);
        }
        AddFilesViewModel addFilesViewModel = this.viewModel;
        // The pair carries TRUE and the sorted failure indexes.
        addFilesViewModel.docsSelectionState.setValue(new Pair<>(Boolean.TRUE, addFilesViewModel.deletedDocs));
    }

    @Override
    public final void onError(Throwable throwable) {
        this.viewModel.isLoadingState.setValue(Boolean.FALSE);
        // A technical error only re-enables the submit button; any other error goes to
        // handleError.
        if (this.viewModel.isTechnicalError(throwable)) {
            this.viewModel.isSubmitEnabled.setValue(Boolean.TRUE);
            return;
        }
        this.viewModel.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
    }
}
