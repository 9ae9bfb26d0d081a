package app.prilevex;

import io.reactivex.functions.Action;

/** Kind 0 ends the flow once the request is sent; kind 1 refreshes the list when a delete ends. */
public final class ViewModelStepAction implements Action {
    public final ServiceRequestViewModel viewModel;
    public final int kind;

    public ViewModelStepAction(ServiceRequestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            viewModel.completeRequest();
        } else {
            viewModel.updateFileList();
        }
    }
}
