/*
 * Handles a file the user picked: it is converted to an UploadFileEntity and added to the view
 * model's upload map, so the list refreshes at once, and then the upload starts. When the view
 * model has no service request yet, a Completable that creates the request runs first, and the
 * upload Single is chained after it. The work runs on the io scheduler and its results come back
 * on the main thread. A StageActionRunnable runs when it ends, on success or failure. The
 * subscription is kept in the view model's CompositeDisposable.
 */
package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.callbacks.DispatchingCallback;
import app.callbacks.SwitchCallback;
import model.FilePickedEntity;
import app.prilevex.CreateRequestAction;
import app.prilevex.ServiceRequestViewModel;
import app.prilevex.StageActionRunnable;
import app.requests2.UploadFileEntity;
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
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        FilePickedEntity filePickedEntity = (FilePickedEntity) t;
        ServiceRequestViewModel stage2ViewModel = this.fragment.getStage2ViewModel();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(filePickedEntity, "filePickedEntity");
        UploadFileEntity apply = stage2ViewModel.filePickedToUploadFileMapper.apply(filePickedEntity);
        // The map is keyed by the entity id, so a second entity with the same id replaces the
        // first.
        stage2ViewModel.uploadFileEntities.put(apply.id, apply);
        stage2ViewModel.updateFileList();
        Single single;
        if (stage2ViewModel.serviceRequest == null) {
            // the service request has to be created before the file can be uploaded
            Completable completable = new CompletableCreate(new CreateRequestAction(stage2ViewModel, null, 0));
            single = completable.andThen(new SingleCreate<>(new DispatchingCallback(stage2ViewModel, apply, 12)));
        } else {
            single = new SingleCreate<>(new DispatchingCallback(stage2ViewModel, apply, 12));
        }
        CompositeDisposable disposables = stage2ViewModel.disposables;
        Single scheduled = single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Single withFinally = new SingleDoFinally<>(scheduled, new StageActionRunnable(stage2ViewModel, 0));
        // The first callback receives the success value and the second the error; both are built
        // with this entity, so each result is tied to this file.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new SwitchCallback(apply, stage2ViewModel, 12), new DispatchingCallback(stage2ViewModel, apply, 12));
        withFinally.subscribe(observer);
        // Disposing the view model's CompositeDisposable cancels this upload.
        disposables.add(observer);
        stage2ViewModel.filePickedEvent.setValue(null);
    }

    public FilePickedObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
