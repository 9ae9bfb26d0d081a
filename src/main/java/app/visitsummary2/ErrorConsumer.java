/*
 * RxJava Consumer whose kind, fixed at construction, chooses what accept does for one
 * VisitSummaryViewModel. Kind 0 reports a Throwable with EXIT_ACTIVITY, kind 2 clears loading and
 * reports with DISMISS_ONLY, and kind 1 or any other kind publishes the value as a PreviewFile via
 * showPreview.
 */
package app.visitsummary2;

import com.renletix.obnetec.api.model.common.PreviewFile;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final VisitSummaryViewModel viewModel;
    public final int kind;

    public ErrorConsumer(VisitSummaryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.handleError((Throwable) obj, ErrorDialogAction.EXIT_ACTIVITY);
                return;
            case 1:
                VisitSummaryViewModel.showPreview(this.viewModel, (PreviewFile) obj);
                return;
            case 2:
                VisitSummaryViewModel viewModel = this.viewModel;
                Throwable error = (Throwable) obj;
                // Loading is cleared with setValue before the error is reported, so this branch
                // must run on the main thread.
                viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
                viewModel.handleError(error, ErrorDialogAction.DISMISS_ONLY);
                return;
            default:
                VisitSummaryViewModel.showPreview(this.viewModel, (PreviewFile) obj);
                return;
        }
    }
}
