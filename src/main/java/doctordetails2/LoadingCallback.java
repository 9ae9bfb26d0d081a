/*
 * Forwards each SummaryStateHolder loading result to the view model's loadingLiveData.
 * LiveData.setValue must run on the main thread, so results must arrive there.
 */
package doctordetails2;

import summary.SummaryStateHolder;

public final class LoadingCallback implements SummaryStateHolder.Callback {
    public final DoctorDetailsViewModel viewModel;

    @Override
    public final void onResult(boolean loading) {
        this.viewModel.loadingLiveData.setValue(loading);
    }

    public LoadingCallback(DoctorDetailsViewModel doctorDetailsViewModel) {
        this.viewModel = doctorDetailsViewModel;
    }
}
