package results;

import com.renletix.obnetec.ui.rensarel.summary.RequestFromDoctorSummaryFragment;

import io.reactivex.functions.Consumer;

/**
 * Success callback of the summary's "save changes" update (zalravex.SummaryButtonListListener,
 * dialog button 3): the shared progress indicator is hidden and the request screen closes, the
 * changes being saved. Every actionId runs the same steps.
 */
public final class ResultHandler implements Consumer {
    public final RequestFromDoctorSummaryFragment fragment;
    public final int actionId;

    public ResultHandler(RequestFromDoctorSummaryFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        fragment.parentViewModel.hideProgress();
        fragment.requireActivity().finish();
    }
}
