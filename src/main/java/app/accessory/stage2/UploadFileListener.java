package app.accessory.stage2;

import com.renletix.obnetec.ui.custom.filelist.FileListView;

import kotlin.NoWhenBranchMatchedException;

import app.callbacks.EntityHandler;
import app.prilevex.ErrorConsumer;
import app.handlers.ResultConsumer;
import app.prilevex.ServiceRequestViewModel;
import app.prilevex.ViewModelAction;
import app.prilevex.ViewModelCompleteAction;
import app.prilevex.ViewModelConsumer;
import app.prilevex.ViewModelStepAction;
import singleselect.SingleSelectionBottomSheet;
import app.tasks.EntityAction;
import app.tasks.ViewModelCallable;
import app.requests2.UploadFileEntity;
import resources.FamilyRelation;

/**
 * Handles open and delete taps in the stage 2 file list and the relation choice from the bottom
 * sheet. All three act on the fragment's stage 2 view model.
 */
public final class UploadFileListener implements FileListView.FileListListener, SingleSelectionBottomSheet.SelectionListener {
    public final ValtaTroStage2Fragment owner;

    public UploadFileListener(ValtaTroStage2Fragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFileOpen(final String id) {
        final ServiceRequestViewModel viewModel = owner.getStage2ViewModel();
        // Ids that are not in uploadFileEntities are ignored.
        final UploadFileEntity entity = (UploadFileEntity) viewModel.uploadFileEntities.get(id);
        if (entity != null) {
            final String remoteUri = entity.remoteUri.toString();
            final ViewModelCallable callable = new ViewModelCallable(viewModel, remoteUri, 13);
            final ue0.q_2 single = new hf0.a_2<>(callable).w(of0.a_2.c).q(we0.a_2.a());
            final ue0.q_2 withSubscribe = new hf0.h_2<>(single, new ViewModelConsumer(viewModel, 2));
            final ue0.q_2 withFinally = new hf0.e_2<>(withSubscribe, new ViewModelAction(viewModel, 2));
            withFinally.e(new cf0.i_2<>(new ResultConsumer(viewModel, 21), new ViewModelConsumer(viewModel, 3)));
        }
    }

    @Override
    public void onFileDelete(final String id) {
        final ServiceRequestViewModel viewModel = owner.getStage2ViewModel();
        final UploadFileEntity fileEntity = (UploadFileEntity) viewModel.uploadFileEntities.get(id);

        if (fileEntity != null) {
            ue0.a_2 deleteAction;

            // Only entities in the second and third status can be deleted; the last one is already being deleted.
            switch (fileEntity.status.ordinal()) {
                case 0:
                    return;
                case 1: {
                    // The entity is marked DELETING before any work is queued, so a second delete
                    // tap sees the new status.
                    fileEntity.status = UploadFileEntity.Status.DELETING;

                    // These two steps run first, then the same step used for ordinal 2 is
                    // appended, so both delete paths end with it.
                    final ue0.a_2 task1 = new df0.b_2(new com.couchbase.lite.internal.core.d_2(viewModel, fileEntity, 10))
                            .l(new EntityHandler(viewModel, fileEntity, 9));

                    deleteAction = task1.f(new df0.b_2(new EntityAction(viewModel, fileEntity, 6)));
                    break;
                }

                case 2:
                    deleteAction = new df0.b_2(new EntityAction(viewModel, fileEntity, 6));
                    break;
                case 3:
                    return;
                default:
                    // Only an ordinal above 3 reaches this branch.
                    throw new NoWhenBranchMatchedException();
            }

            // Called only when a delete is actually queued; the early returns above skip it.
            viewModel.onDeleteStarted();

            final ue0.a_2 withFinally = new df0.d_2(deleteAction, new ViewModelStepAction(viewModel, 1));
            final cf0.h_2 observer = new cf0.h_2(ErrorConsumer.INSTANCE, new ViewModelCompleteAction(viewModel, 0));
            withFinally.b(observer);
            viewModel.disposables.b(observer);
        }
    }

    @Override
    public void onItemSelected(int index) {
        final ServiceRequestViewModel viewModel = owner.getStage2ViewModel();
        viewModel.selectedRelation = FamilyRelation.values()[index];
        FamilyRelation relation;
        viewModel.selectedRelationType.setValue(
                new rf0.i_2<>(index, (relation = viewModel.selectedRelation) != null ? relation.textResId : 0));
        // The relationship field is shown only for OTHER; RelationVisibilityObserver reacts to
        // this value.
        final boolean isOther = viewModel.selectedRelation == FamilyRelation.OTHER;
        viewModel.showRelationShip.setValue(isOther);
    }
}
