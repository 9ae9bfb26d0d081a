package app.prilevex;

import io.reactivex.functions.Action;

/** Stops the loader when a submit (kind 1) or a preview load (kind 2) ends. */
public final class ViewModelAction implements Action {
    public final ServiceRequestViewModel viewModel;
    public final int kind;

    public ViewModelAction(ServiceRequestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.isUploadEnabled.setValue(Boolean.FALSE);
    }
}
