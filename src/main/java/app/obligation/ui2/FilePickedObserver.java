package app.obligation.ui2;

import androidx.lifecycle.Observer;

import app.callbacks.SwitchCallback;
import app.family.CallbackConsumer;
import app.obligation.adddetails.FileUploadResultConsumer;
import app.obligation.adddetails.ObligationAddDetailsViewModel;
import app.obligation.adddetails.ServiceRequestTask;
import app.obligation.adddetails.ViewModelAction;
import app.requests2.UploadFileEntity;
import model.FilePickedEntity;

/**
 * Reacts to each picked file by registering it in the view model, refreshing the file list and
 * then subscribing to its upload.
 */
public final class FilePickedObserver implements Observer {

    public final ObligationRequestFragment fragment;

    public FilePickedObserver(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FilePickedEntity filePickedEntity = (FilePickedEntity) obj;
        ObligationAddDetailsViewModel viewModel = this.fragment.getViewModel();

// STEP 1 - START UPLOADING PROCESS
        eg0.j_2.f(filePickedEntity, "filePickedEntity");
        UploadFileEntity uploadFileEntity = viewModel.uploadFileEntityMapper.apply(filePickedEntity);
        // Entries are keyed by the entity id, so a file that maps to an id already present
        // replaces the earlier entry.
        viewModel.uploadFileEntities.put(uploadFileEntity.id, uploadFileEntity);
        // updating files list
        viewModel.updateFileList();
        ue0.q_2 upload;

        // without an upload task, the view model action runs before the upload
        if (viewModel.uploadTask == null) {
            ViewModelAction action = new ViewModelAction(viewModel, 0);
            ue0.a_2 completable = new df0.b_2(action);
            SwitchCallback callback = new SwitchCallback(viewModel, uploadFileEntity, 4);
            // Both branches build the same SwitchCallback; they differ only in whether the
            // ViewModelAction completable comes first.
            upload = completable.g(new hf0.a_2<>(callback));
        } else {
            SwitchCallback callback = new SwitchCallback(viewModel, uploadFileEntity, 4);
            upload = new hf0.a_2<>(callback);
        }

        xe0.a_2 disposables = viewModel.disposables;
        ue0.q_2 scheduled = upload.w(of0.a_2.c).q(we0.a_2.a());
        ServiceRequestTask task = new ServiceRequestTask(viewModel, 0);
        ue0.q_2 tracked = new hf0.e_2<>(scheduled, task);
        CallbackConsumer onSuccess = new CallbackConsumer(uploadFileEntity, viewModel, 8);
        FileUploadResultConsumer onError = new FileUploadResultConsumer(viewModel, uploadFileEntity, 0);
        cf0.i_2 observer = new cf0.i_2<>(onSuccess, onError);
        // The observer passed to the upload is the same one added to disposables, so the view
        // model's disposables hold this upload's subscription.
        tracked.e(observer);
        disposables.b(observer);
        // This runs right after subscribing, not when the upload finishes.
        viewModel.completeEvent.setValue(null);
    }
}
