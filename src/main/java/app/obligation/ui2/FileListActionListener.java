package app.obligation.ui2;

import com.renletix.obnetec.ui.custom.filelist.FileListView;

import kotlin.NoWhenBranchMatchedException;

import app.callbacks.SwitchCallback;
import app.callbacks2.ErrorLogger;
import app.obligation.adddetails.CompletionAction;
import app.obligation.adddetails.FileDeleteTask;
import app.obligation.adddetails.FileEntityConsumer;
import app.obligation.adddetails.ObligationAddDetailsViewModel;
import app.obligation.adddetails.ResultConsumer;
import app.obligation.adddetails.ViewModelAction;
import app.obligation.adddetails.ViewModelCallback;
import app.obligation.adddetails.ViewModelConsumer;
import app.requests2.UploadFileEntity;

/**
 * Opens or deletes uploaded files by id. Ids missing from uploadFileEntities are ignored by both
 * callbacks.
 */
public final class FileListActionListener implements FileListView.FileListListener {
    public final ObligationRequestFragment fragment;

    @Override
    public final void onFileOpen(String id) {
        eg0.j_2.g(id, "id");
        ObligationRequestFragment fragment = this.fragment;
        ObligationAddDetailsViewModel viewModel = fragment.getViewModel();
        UploadFileEntity uploadFileEntity = (UploadFileEntity) viewModel.uploadFileEntities.get(id);
        if (uploadFileEntity != null) {
            String remoteUri = uploadFileEntity.remoteUri.toString();
            eg0.j_2.f(remoteUri, "it.remoteUri.toString()");
            SwitchCallback callable = new SwitchCallback(viewModel, remoteUri, 5);
            ue0.q_2 single = new hf0.a_2<>(callable).w(of0.a_2.c).q(we0.a_2.a());
            ViewModelConsumer consumer = new ViewModelConsumer(viewModel, 1);
            hf0.h_2 single2 = new hf0.h_2<>(single, consumer);
            ViewModelCallback callback = new ViewModelCallback(viewModel, 1);
            ue0.q_2 single3 = new hf0.e_2<>(single2, callback);
            ResultConsumer onSuccess = new ResultConsumer(viewModel, 2);
            ViewModelConsumer onError = new ViewModelConsumer(viewModel, 2);
            single3.e(new cf0.i_2<>(onSuccess, onError));
        }
    }

    @Override
    public final void onFileDelete(String id) {
        eg0.j_2.g(id, "id");
        ObligationRequestFragment fragment = this.fragment;
        ObligationAddDetailsViewModel viewModel = fragment.getViewModel();
        UploadFileEntity uploadFileEntity = (UploadFileEntity) viewModel.uploadFileEntities.get(id);
        if (uploadFileEntity != null) {
            int ordinal = uploadFileEntity.state.ordinal();
            ue0.a_2 chain;
            // Ordinal 0 does nothing, not even a list refresh.
            if (ordinal != 0) {
                if (ordinal == 1) {
                    // The state becomes DELETING before updateFileList runs and before the chain
                    // starts.
                    uploadFileEntity.state = UploadFileEntity.UploadState.DELETING;
                    // Ordinal 1 chains FileDeleteTask 1, FileEntityConsumer and FileDeleteTask 0.
                    // Ordinal 2 uses FileDeleteTask 0 alone.
                    chain = new df0.b_2(new FileDeleteTask(viewModel, uploadFileEntity, 1))
                        .l(new FileEntityConsumer(viewModel, uploadFileEntity, 1))
                        .f(new df0.b_2(new FileDeleteTask(viewModel, uploadFileEntity, 0)));
                } else if (ordinal == 2) {
                    chain = new df0.b_2(new FileDeleteTask(viewModel, uploadFileEntity, 0));
                } else if (ordinal == 3) {
                    // Ordinal 3 returns before updateFileList, so there is no refresh and no
                    // chain.
                    return;
                } else {
                    // Any ordinal above 3 throws, so a new upload state has to be handled here.
                    throw new NoWhenBranchMatchedException();
                }
                viewModel.updateFileList();
                xe0.a_2 disposables = viewModel.disposables;
                // ViewModelAction 1 and the shared observer are attached to whichever chain was
                // built.
                ue0.a_2 chainWithAction = new df0.d_2(chain, new ViewModelAction(viewModel, 1));
                cf0.h_2 observer = new cf0.h_2(ErrorLogger.INSTANCE, new CompletionAction(viewModel, 0));
                chainWithAction.b(observer);
                // The observer is handed to viewModel.disposables right after subscribing.
                disposables.b(observer);
            }
        }
    }

    public FileListActionListener(ObligationRequestFragment fragment) {
        this.fragment = fragment;
    }
}
