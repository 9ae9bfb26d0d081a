package app.prilevex;

import io.reactivex.functions.Action;

/** Kind 0 refreshes the list when an upload ends; kind 3 forgets a request once it is cancelled. */
public final class StageActionRunnable implements Action {
    public final ServiceRequestViewModel viewModel;
    public final int kind;

    public StageActionRunnable(ServiceRequestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            viewModel.pendingRequest = null;
            viewModel.serviceRequest = null;
        } else {
            viewModel.updateFileList();
        }
    }
}
