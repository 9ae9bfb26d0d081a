/*
 * Runs as a completion action on the view model: modes 0 and 1 both rebuild the displayed file
 * list, and any other mode emits the step's completed event to the flow controller.
 */
package app.obligation.adddetails;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelAction implements Action {

    public final int mode;
    public final ObligationAddDetailsViewModel viewModel;

    public ViewModelAction(ObligationAddDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ObligationAddDetailsViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Rebuilding after each file operation keeps the list's numbering, states and
                // limit flag in step with uploadFileEntities.
                viewModel.updateFileList();
                return;
            case 1:
                viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.updateFileList();
                return;
            default:
                viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.completeDetails();
        }
    }
}
