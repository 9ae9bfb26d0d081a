package app.accessory.stage2;

import androidx.lifecycle.Observer;

import app.callbacks.DispatchingCallback;
import app.callbacks.SwitchCallback;
import app.filepicker.FilePickedEntity;
import app.prilevex.CreateRequestAction;
import app.prilevex.ServiceRequestViewModel;
import app.prilevex.StageActionRunnable;
import app.requests2.UploadFileEntity;

/**
 * Turns a picked file into an upload entry, lists it and starts the upload chain, first creating
 * the service request if none exists yet.
 */
public final class FilePickedObserver implements Observer {
    public final ValtaTroStage2Fragment fragment;

    @Override
    public final void onChanged(Object t) {
        FilePickedEntity filePickedEntity = (FilePickedEntity) t;
        ServiceRequestViewModel stage2ViewModel = this.fragment.getStage2ViewModel();
        eg0.j_2.f(filePickedEntity, "filePickedEntity");
        // The entry is listed before the request exists, so it shows even while the request is
        // still being created.
        UploadFileEntity apply = stage2ViewModel.filePickedToUploadFileMapper.apply(filePickedEntity);
        stage2ViewModel.uploadFileEntities.put(apply.id, apply);
        stage2ViewModel.updateFileList();
        ue0.q_2 single;
        if (stage2ViewModel.serviceRequest == null) {
            // the service request has to be created before the file can be uploaded
            ue0.a_2 completable = new df0.b_2(new CreateRequestAction(stage2ViewModel, null, 0));
            single = completable.g(new hf0.a_2<>(new DispatchingCallback(stage2ViewModel, apply, 12)));
        } else {
            single = new hf0.a_2<>(new DispatchingCallback(stage2ViewModel, apply, 12));
        }
        xe0.a_2 disposables = stage2ViewModel.disposables;
        ue0.q_2 scheduled = single.w(of0.a_2.c).q(we0.a_2.a());
        ue0.q_2 withFinally = new hf0.e_2<>(scheduled, new StageActionRunnable(stage2ViewModel, 0));
        cf0.i_2 observer = new cf0.i_2<>(new SwitchCallback(apply, stage2ViewModel, 12), new DispatchingCallback(stage2ViewModel, apply, 12));
        withFinally.e(observer);
        // Added to the view model's disposables so the upload can be disposed along with them.
        disposables.b(observer);
        stage2ViewModel.filePickedEvent.setValue(null);
    }

    public FilePickedObserver(ValtaTroStage2Fragment fragment) {
        this.fragment = fragment;
    }
}
