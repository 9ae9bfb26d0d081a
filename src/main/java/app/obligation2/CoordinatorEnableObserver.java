/*
 * On each signal, sets the enabled flag on the coordinator's flow state in the date-and-place view
 * model, then resumes the flow, which then runs with that flag on.
 */
package app.obligation2;

import androidx.lifecycle.Observer;

import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import app.referral.MelroTixController;
import kotlin.jvm.internal.Intrinsics;

public final class CoordinatorEnableObserver implements Observer<Void> {

    public final ResultsFragment fragment;

    public CoordinatorEnableObserver(final ResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Void event) {
        final ObligationDateAndPlaceViewModel viewModel = this.fragment.getListViewModel();
        final MelroTixController coordinator = viewModel.coordinator;
        // An unset coordinator throws here, so neither the flag nor the flow changes.
        if (coordinator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("coordinator");
            throw null;
        }
        coordinator.flowState.isEnabled = true;
        viewModel.continueFlow();
    }
}
