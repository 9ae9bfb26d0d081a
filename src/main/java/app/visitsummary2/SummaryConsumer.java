/*
 * RxJava Consumer bound to a VisitSummaryViewModel whose kind picks the action. Kind 0 stores a
 * loaded VisitSummaryDetailsEntity and publishes it with its formatted date, then clears loading;
 * kind 2 clears loading and publishes a PreviewFile; kind 1 and any other kind report a Throwable
 * through handleError. All branches that update LiveData use setValue, so they must run on the
 * main thread.
 */
package app.visitsummary2;

import app.common2.FormatUtils;

import visitsummary.VisitSummaryDetailsEntity;

import com.renletix.obnetec.api.model.common.PreviewFile;

import io.reactivex.functions.Consumer;

public final class SummaryConsumer implements Consumer {
    public final VisitSummaryViewModel viewModel;
    public final int kind;

    public SummaryConsumer(VisitSummaryViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                VisitSummaryViewModel viewModel = this.viewModel;
                viewModel.summaryEntity = (VisitSummaryDetailsEntity) obj;
                // The date comes from summary, not from the entity just received, so summary must
                // already be set or this throws NullPointerException; it is formatted as dd/MM/yy.
                String formatDateHebrew = FormatUtils.formatDateHebrew(viewModel.summary.getVisitSummaryDate(), "dd/MM/yy");
                viewModel.dateLiveData.setValue(formatDateHebrew);
                viewModel.summaryLiveData.setValue(viewModel.summaryEntity);
                viewModel.loadingLiveData.setValue(Boolean.valueOf(false));
                return;
            case 1:
                this.viewModel.handleError((Throwable) obj);
                return;
            case 2:
                VisitSummaryViewModel viewModel2 = this.viewModel;
                PreviewFile previewFile = (PreviewFile) obj;
                viewModel2.loadingLiveData.setValue(Boolean.valueOf(false));
                viewModel2.previewFile.setValue(previewFile);
                return;
            default:
                this.viewModel.handleError((Throwable) obj);
                return;
        }
    }
}
