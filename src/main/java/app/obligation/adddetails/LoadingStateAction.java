/*
 * Runs as a completion action on the view model's progress flags: mode 0 sets isLoading to true,
 * and every other mode sets isBusy to false.
 */
package app.obligation.adddetails;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingStateAction implements Action {

    public final int mode;
    public final ObligationAddDetailsViewModel viewModel;

    public LoadingStateAction(ObligationAddDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Both non-zero modes clear isBusy, the flag that StateConsumer mode 1 sets to true when
        // it receives a Disposable.
        switch (mode) {
            case 0:
                ObligationAddDetailsViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isLoading.setValue(true);
                return;
            case 1:
                viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isBusy.setValue(false);
                return;
            default:
                viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.isBusy.setValue(false);
        }
    }
}
