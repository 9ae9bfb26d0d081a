/*
 * Handles file list and relation picker events for ValtaTroStage2Fragment through its service
 * request view model. Opening a file fetches it by its remote URI on the io scheduler and hands
 * the result back on the main thread. Deleting a file chooses, by upload status, either a
 * local-only removal or a remote delete followed by a local one. Choosing a relation stores the
 * matching FamilyRelation and posts its name resource and whether it is OTHER. Each Rx chain is
 * subscribed here and added to the view model's disposables.
 */
package app.accessory.stage2;

import com.renletix.obnetec.ui.custom.filelist.FileListView;

import kotlin.NoWhenBranchMatchedException;

import app.family.CallbackConsumer;
import app.prilevex.ErrorConsumer;
import app.password.DispatchingConsumer;
import app.prilevex.ServiceRequestViewModel;
import app.prilevex.ViewModelAction;
import app.prilevex.ViewModelCompleteAction;
import app.prilevex.ViewModelConsumer;
import app.prilevex.ViewModelStepAction;
import singleselect.SingleSelectionBottomSheet;
import app.callbacks.SwitchCallback;
import app.tasks.ViewModelCallable;
import app.requests2.UploadFileEntity;
import resources.FamilyRelation;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableDoFinally;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class UploadFileListener implements FileListView.FileListListener, SingleSelectionBottomSheet.SelectionListener {
    public final ValtaTroStage2Fragment owner;

    public UploadFileListener(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFileOpen(final String id) {
        final ServiceRequestViewModel viewModel = owner.getStage2ViewModel();
        final UploadFileEntity entity = viewModel.uploadFileEntities.get(id);
        // An id with no matching entity is ignored.
        if (entity != null) {
            final String remoteUri = entity.remoteUri.toString();
            final ViewModelCallable callable = new ViewModelCallable(viewModel, remoteUri, 13);
            // The callable's work runs on the io scheduler, and its result is delivered on the
            // main thread.
            final Single single = new SingleCreate<>(callable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            // ViewModelConsumer kind 2 runs at subscription and ViewModelAction kind 2 runs when
            // the chain ends by success, error or disposal, so together they bracket the whole
            // fetch.
            final Single withSubscribe = new SingleDoOnSubscribe<>(single, new ViewModelConsumer(viewModel, 2));
            final Single withFinally = new SingleDoFinally<>(withSubscribe, new ViewModelAction(viewModel, 2));
            // Success goes to DispatchingConsumer kind 21, and errors go to ViewModelConsumer kind
            // 3.
            final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new DispatchingConsumer(viewModel, 21), new ViewModelConsumer(viewModel, 3));
            withFinally.subscribe(observer);
            viewModel.disposables.add(observer);
        }
    }

    @Override
    public void onFileDelete(final String id) {
        final ServiceRequestViewModel viewModel = owner.getStage2ViewModel();
        final UploadFileEntity fileEntity = viewModel.uploadFileEntities.get(id);

        if (fileEntity != null) {
            Completable deleteAction;

            // Only entities in the second and third status can be deleted; the last one is already being deleted.
            switch (fileEntity.state.ordinal()) {
                case 0:
                    return;
                case 1: {
                    // The status changes to DELETING at once, before anything is subscribed.
                    fileEntity.state = UploadFileEntity.UploadState.DELETING;

                    final Completable task1 = new CompletableCreate(new app.prilevex.RemoteFileDeleteAction(viewModel, fileEntity, 10))
                            .doOnError(new CallbackConsumer(viewModel, fileEntity, 9));

                    deleteAction = task1.andThen(new CompletableCreate(new SwitchCallback(viewModel, fileEntity, 6)));
                    break;
                }

                case 2:
                    // This status skips the remote call and runs only the local SwitchCallback
                    // step.
                    deleteAction = new CompletableCreate(new SwitchCallback(viewModel, fileEntity, 6));
                    break;
                case 3:
                    return;
                default:
                    // Any ordinal outside 0 to 3 throws NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
            }

            // This line is reached only when a deletion was built; the early returns skip it.
            viewModel.onDeleteStarted();

            // No scheduler is applied to this chain, so subscribing starts its first step on the
            // calling thread. ViewModelStepAction kind 1 runs however the deletion ends.
            final Completable withFinally = new CompletableDoFinally(deleteAction, new ViewModelStepAction(viewModel, 1));
            // ErrorConsumer.INSTANCE receives errors, and ViewModelCompleteAction kind 0 runs on
            // success.
            final CallbackCompletableObserver observer = new CallbackCompletableObserver(ErrorConsumer.INSTANCE, new ViewModelCompleteAction(viewModel, 0));
            withFinally.subscribe(observer);
            viewModel.disposables.add(observer);
        }
    }

    @Override
    public void onItemSelected(int index) {
        final ServiceRequestViewModel viewModel = owner.getStage2ViewModel();
        // index is a position in FamilyRelation.values(); an index outside that range throws
        // ArrayIndexOutOfBoundsException.
        viewModel.selectedRelation = FamilyRelation.values()[index];
        FamilyRelation relation;
        // Posts the index together with the relation's name resource, the same pair shape that
        // RelationTypeObserver unpacks.
        viewModel.uploadProgress.setValue(
                new kotlin.Pair<>(index, (relation = viewModel.selectedRelation) != null ? relation.stringResId : 0));
        final boolean isOther = viewModel.selectedRelation == FamilyRelation.OTHER;
        // The value is true only when OTHER was chosen.
        viewModel.submitEnabledEvent.setValue(isOther);
    }
}
