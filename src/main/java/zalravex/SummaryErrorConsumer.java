/*
 * Handles a failed summary request. It hides the progress indicator, then either fires the view
 * model's navigation event for a technical error or hands other errors to handleError with a
 * dismiss-only dialog action. Every actionId follows the same steps; SummaryButtonListListener
 * passes 5 for its update call.
 */
package zalravex;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;
import com.renletix.obnetec.ui.rensarel.summary.SummaryViewModel;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Consumer;

public final class SummaryErrorConsumer implements Consumer {
    public final int actionId;
    public final RequestFromDoctorSummaryFragment fragment;

    public SummaryErrorConsumer(RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = requestFromDoctorSummaryFragment;
    }

    @Override // functions.ValueConsumer
    public final void accept(Object obj) {
        switch (this.actionId) {
            case 0: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                // The cast requires a Throwable, which is what an RxJava error callback delivers.
                Throwable error = (Throwable) obj;
                // Progress is hidden first, so it is cleared on both error paths.
                requestFromDoctorSummaryFragment.parentViewModel.hideProgress();
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                if (summaryViewModel.isTechnicalError(error)) {
                    // The event is set with null, so it signals only that navigation is needed and
                    // carries no data.
                    summaryViewModel.navigationEvent.setValue(null);
                    return;
                } else {
                    summaryViewModel.handleError(error, ErrorDialogAction.DISMISS_ONLY);
                    return;
                }
            }
            default: {
                RequestFromDoctorSummaryFragment requestFromDoctorSummaryFragment = this.fragment;
                Throwable error = (Throwable) obj;
                requestFromDoctorSummaryFragment.parentViewModel.hideProgress();
                SummaryViewModel summaryViewModel = requestFromDoctorSummaryFragment.viewModel;
                if (summaryViewModel.isTechnicalError(error)) {
                    summaryViewModel.navigationEvent.setValue(null);
                    return;
                } else {
                    summaryViewModel.handleError(error, ErrorDialogAction.DISMISS_ONLY);
                    return;
                }
            }
        }
    }
}
