package app.prilevex;

import io.reactivex.functions.Action;

/** Ends the cancel step: the confirmation is no longer shown. */
public final class StageRunnable implements Action {
    public final ServiceRequestViewModel viewModel;
    public final int kind;

    public StageRunnable(ServiceRequestViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.isLoading.setValue(Boolean.FALSE);
    }
}
