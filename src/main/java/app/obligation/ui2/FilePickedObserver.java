/*
 * Starts the upload of a picked file through the add-details view model. The file is mapped to an
 * UploadFileEntity, stored by id and shown in the list at once. An RxJava Single then does the
 * upload on the io scheduler and reports on the main thread. Success and failure go to two
 * consumers bound to that entity, and a finally action on the view model runs in either case.
 */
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
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.schedulers.Schedulers;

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
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filePickedEntity, "filePickedEntity");
        UploadFileEntity uploadFileEntity = viewModel.fileMapper.apply(filePickedEntity);
        // The map is keyed by id, so an entity with an id already present replaces the earlier
        // one.
        viewModel.uploadFileEntities.put(uploadFileEntity.id, uploadFileEntity);
        // updating files list
        viewModel.updateFileList();
        Single upload;

        // without a service request, it is created before the upload
        if (viewModel.serviceRequest == null) {
            ServiceRequestTask action = new ServiceRequestTask(viewModel, 0);
            Completable completable = new CompletableCreate(action);
            SwitchCallback callback = new SwitchCallback(viewModel, uploadFileEntity, 4);
            // Both branches build the same SwitchCallback; they differ only in whether the
            // request-creating completable comes first.
            upload = completable.andThen(new SingleCreate<>(callback));
        } else {
            SwitchCallback callback = new SwitchCallback(viewModel, uploadFileEntity, 4);
            upload = new SingleCreate<>(callback);
        }

        CompositeDisposable disposables = viewModel.disposables;
        // subscribeOn(io) keeps request creation and upload off the main thread;
        // observeOn(mainThread) delivers results where LiveData can be set.
        Single scheduled = upload.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ViewModelAction task = new ViewModelAction(viewModel, 0);
        Single tracked = new SingleDoFinally<>(scheduled, task);
        CallbackConsumer onSuccess = new CallbackConsumer(uploadFileEntity, viewModel, 8);
        FileUploadResultConsumer onError = new FileUploadResultConsumer(viewModel, uploadFileEntity, 0);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
        tracked.subscribe(observer);
        // Holding the observer in the view model's disposables lets clearing them cancel an upload
        // still running.
        disposables.add(observer);
        // completeEvent fires right after the upload is subscribed, not when it ends.
        viewModel.completeEvent.setValue(null);
    }
}
