package app.prilevex;

import io.reactivex.functions.Action;

/** Runs when a file's delete has completed: the list is shown without it. */
public final class ViewModelCompleteAction implements Action {
    public final ServiceRequestViewModel viewModel;
    public final int kind;

    public ViewModelCompleteAction(ServiceRequestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.updateFileList();
    }
}
