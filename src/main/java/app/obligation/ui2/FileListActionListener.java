/*
 * Reacts to open and delete requests from a file list view. Each file is looked up by id in the
 * view model's uploadFileEntities map, and ids missing from it are ignored. Opening runs a Single
 * on the io scheduler, delivers its result on the main thread and is wrapped by view-model
 * callbacks at subscribe and at finish. Deleting picks a Completable chain by the file's upload
 * state. Each subscription is added to the view model's CompositeDisposable, so clearing it
 * cancels work still in progress.
 */
package app.obligation.ui2;

import com.renletix.obnetec.ui.custom.filelist.FileListView;

import kotlin.NoWhenBranchMatchedException;

import app.callbacks.SwitchCallback;
import app.callbacks2.ErrorCallbacks;
import app.obligation.adddetails.AdditionalDetailsConsumer;
import app.obligation.adddetails.FileDeleteTask;
import app.obligation.adddetails.FileUploadResultConsumer;
import app.obligation.adddetails.LoadingStateAction;
import app.obligation.adddetails.ObligationAddDetailsViewModel;
import app.obligation.adddetails.ViewModelAction;
import app.obligation.adddetails.StateConsumer;
import app.requests2.UploadFileEntity;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class FileListActionListener implements FileListView.FileListListener {
    public final ObligationRequestFragment fragment;

    @Override
    public final void onFileOpen(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        ObligationAddDetailsViewModel viewModel = this.fragment.getViewModel();
        UploadFileEntity uploadFileEntity = (UploadFileEntity) viewModel.uploadFileEntities.get(id);
        if (uploadFileEntity != null) {
            // The remote URI, as a string, is the input of the open task built next.
            String remoteUri = uploadFileEntity.remoteUri.toString();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(remoteUri, "it.remoteUri.toString()");
            SwitchCallback callable = new SwitchCallback(viewModel, remoteUri, 5);
            // subscribeOn runs the callable on Schedulers.io, and observeOn delivers the result
            // and any error back on the Android main thread.
            Single single = new SingleCreate<>(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            StateConsumer consumer = new StateConsumer(viewModel, 1);
            // The on-subscribe consumer runs before the callable starts, and the finally action
            // runs after success, error or disposal, so the two wrap the whole request.
            SingleDoOnSubscribe single2 = new SingleDoOnSubscribe<>(single, consumer);
            LoadingStateAction callback = new LoadingStateAction(viewModel, 1);
            Single single3 = new SingleDoFinally<>(single2, callback);
            AdditionalDetailsConsumer onSuccess = new AdditionalDetailsConsumer(viewModel, 2);
            StateConsumer onError = new StateConsumer(viewModel, 2);
            // Success and error go to separate consumers, so a failed open reaches the error
            // consumer instead of being thrown.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single3.subscribe(observer);
            viewModel.disposables.add(observer);
        }
    }

    @Override
    public final void onFileDelete(String id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        ObligationAddDetailsViewModel viewModel = this.fragment.getViewModel();
        UploadFileEntity uploadFileEntity = (UploadFileEntity) viewModel.uploadFileEntities.get(id);
        if (uploadFileEntity != null) {
            // The branch depends on the state enum's ordinal, so reordering the UploadState
            // constants changes which branch runs. Ordinal 3 does nothing, and any ordinal above 3
            // throws NoWhenBranchMatchedException.
            int ordinal = uploadFileEntity.state.ordinal();
            Completable chain;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // For ordinal 1 the state becomes DELETING before the chain is built. The task
                    // with selector 1 runs first, and any error from it goes to the result
                    // consumer. If that task fails, the task with selector 0 is skipped; it runs
                    // only after the first one completes.
                    uploadFileEntity.state = UploadFileEntity.UploadState.DELETING;
                    chain = new CompletableCreate(new FileDeleteTask(viewModel, uploadFileEntity, 1))
                        .doOnError(new FileUploadResultConsumer(viewModel, uploadFileEntity, 1))
                        .andThen(new CompletableCreate(new FileDeleteTask(viewModel, uploadFileEntity, 0)));
                } else if (ordinal == 2) {
                    // For ordinal 2 only the task with selector 0 runs, and the state is left
                    // unchanged.
                    chain = new CompletableCreate(new FileDeleteTask(viewModel, uploadFileEntity, 0));
                } else if (ordinal == 3) {
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // The list is refreshed after the state change and before subscribing, so for
                // ordinal 1 it already shows DELETING.
                viewModel.updateFileList();
                CompositeDisposable disposables = viewModel.disposables;
                // View-model action 1 runs however the chain ends. The observer runs view-model
                // action 0 on completion and passes errors to the shared error callback.
                Completable chainWithAction = new CompletableDoFinally(chain, new ViewModelAction(viewModel, 1));
                CallbackCompletableObserver observer = new CallbackCompletableObserver(ErrorCallbacks.INSTANCE, new ViewModelAction(viewModel, 0));
                chainWithAction.subscribe(observer);
                disposables.add(observer);
            }
        }
    }

    public FileListActionListener(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }
}
