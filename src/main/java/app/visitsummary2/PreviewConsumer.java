/*
 * RxJava Consumer bound to a VisitSummaryViewModel whose kind picks the action: kinds 0 and 2
 * publish the value as a PreviewFile through showPreview, while kind 1 and any other kind pass it
 * as a Throwable to the single-argument handleError, which routes network errors to
 * networkErrorLiveData.
 */
package app.visitsummary2;

import com.renletix.obnetec.api.model.common.PreviewFile;

import io.reactivex.functions.Consumer;

public final class PreviewConsumer implements Consumer {
    public final VisitSummaryViewModel viewModel;
    public final int kind;

    public PreviewConsumer(VisitSummaryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                VisitSummaryViewModel.showPreview(this.viewModel, (PreviewFile) obj);
                return;
            case 1:
                this.viewModel.handleError((Throwable) obj);
                return;
            case 2:
                VisitSummaryViewModel.showPreview(this.viewModel, (PreviewFile) obj);
                return;
            default:
                this.viewModel.handleError((Throwable) obj);
                return;
        }
    }
}
