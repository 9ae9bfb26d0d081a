/*
 * Runs as a completion action in two ways: mode 0 rebuilds the file list, and any other mode logs
 * analytics events for what the user entered and then clears isBusy.
 */
package app.obligation.adddetails;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateInputAction implements Action {

    public final int mode;
    public final ObligationAddDetailsViewModel viewModel;

    public ValidateInputAction(ObligationAddDetailsViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ObligationAddDetailsViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.updateFileList();
                return;
            default:
                viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The two events are checked independently: a changed phone and a non-empty note
                // log both ids, and an unchanged phone with an empty note logs neither.
                if (viewModel.hasPhoneChanged()) {
                    viewModel.logEvent("1399:5029:2071:2089");
                }
                CharSequence text = viewModel.noteText.getValue();
                boolean isEmpty = (text == null || text.length() == 0);
                if (!isEmpty) {
                    viewModel.logEvent("1399:5029:2070:1997");
                }
                // Cleared after logging, whichever events were logged.
                viewModel.isBusy.setValue(false);
        }
    }
}
