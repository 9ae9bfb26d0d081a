/*
 * Provides a Completable source that deletes one attached file, either from the view model's
 * in-memory file map or through the service API, depending on the mode given at construction.
 * Deleting from the map also refreshes the displayed list; deleting through the API only reports
 * the outcome through the emitter.
 */
package app.obligation.adddetails;

import app.requests2.UploadFileEntity;

import io.reactivex.internal.operators.completable.CompletableCreate;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class FileDeleteTask implements CompletableOnSubscribe {

    public final int mode;
    public final ObligationAddDetailsViewModel viewModel;
    public final UploadFileEntity fileEntity;

    public FileDeleteTask(ObligationAddDetailsViewModel viewModel, UploadFileEntity fileEntity, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.fileEntity = fileEntity;
    }

    // mode 0 removes the file locally, any other mode removes it on the server
    @Override
    public final void subscribe(CompletableEmitter emitter) {
        switch (mode) {
            case 0:
                ObligationAddDetailsViewModel viewModel = this.viewModel;
                UploadFileEntity fileToDelete = this.fileEntity;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(fileToDelete, "$fileToDelete");
                // The map is keyed by the entity's id, so an entity whose id is not in the map
                // makes remove return null and takes the error branch.
                if (((UploadFileEntity) viewModel.uploadFileEntities.remove(fileToDelete.id)) == null) {
                    NullPointerException exception = new NullPointerException("Removed file is null");
                    emitter.onError(exception);
                }
                // The list is rebuilt after every local removal so numbering and the file-limit
                // flag follow the new size; e.g. going from 7 files to 6 clears the limit.
                viewModel.updateFileList();
                emitter.onComplete();
                return;
            default:
                viewModel = this.viewModel;
                fileToDelete = this.fileEntity;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(fileToDelete, "$fileToDelete");
                // The remote URI must be non-null because toString is called on it; the adapter
                // completes or fails the emitter when the API answers.
                viewModel.serviceRequestModel.loadServiceDetails(fileToDelete.remoteUri.toString(), new ServiceCallbackAdapter(emitter));
        }
    }
}
