/*
 * Handles a Throwable for one file upload, using the file entity and mode given at construction.
 * In mode 0 the matching entity still held in the view model's map is marked FAILED before the
 * error is shown. In any other mode the error is shown first, and then the captured entity itself
 * is marked UPLOADED. Both modes show the error with a dismiss-only dialog action.
 */
package app.obligation.adddetails;

import app.errordialog.ErrorDialogAction;
import app.requests2.UploadFileEntity;
import app.ui.base.BaseViewModel;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FileUploadResultConsumer implements Consumer {

    public final int mode;
    public final ObligationAddDetailsViewModel viewModel;
    public final UploadFileEntity fileEntity;

    public FileUploadResultConsumer(ObligationAddDetailsViewModel viewModel, UploadFileEntity fileEntity, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.fileEntity = fileEntity;
    }

    @Override
    public final void accept(Object o) {
        ErrorDialogAction action = ErrorDialogAction.DISMISS_ONLY;
        switch (mode) {
            case 0:
                ObligationAddDetailsViewModel viewModel = this.viewModel;
                UploadFileEntity fileUploadEntity = this.fileEntity;
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(fileUploadEntity, "$fileUploadEntity");
                // The entity is looked up again by id instead of using the captured one, so only
                // an entity still in the map is changed; a file removed in the meantime is
                // skipped.
                UploadFileEntity fileEntity = (UploadFileEntity) viewModel.uploadFileEntities.get(fileUploadEntity.id);
                if (fileEntity != null) {
                    fileEntity.state = UploadFileEntity.UploadState.FAILED;
                }
                viewModel.handleError(error, action);
                return;
            default:
                BaseViewModel baseViewModel = this.viewModel;
                UploadFileEntity fileUploadEntity2 = this.fileEntity;
                Throwable throwable = (Throwable) o;
                Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
                baseViewModel.handleError(throwable, action);
                UploadFileEntity.UploadState state = UploadFileEntity.UploadState.UPLOADED;
                // Throws NullPointerException if no entity was captured, after the error has
                // already been handled.
                Objects.requireNonNull(fileUploadEntity2);
                fileUploadEntity2.state = state;
        }
    }
}
