/*
 * RxJava Action that switches off the loading flag of DoctorDetailsViewModel. Both branches of run
 * do the same thing, so the kind passed in does not change the result.
 */
package app.doctordetails3;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class HideProgressRunnable implements Action {
    public final int kind;
    public final DoctorDetailsViewModel viewModel;

    public HideProgressRunnable(DoctorDetailsViewModel doctorDetailsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = doctorDetailsViewModel;
    }

    @Override
    public final void run() {
        // Kind 0 is the value used by initialize; any other kind reaches the identical default
        // branch.
        switch (this.kind) {
            case 0:
                DoctorDetailsViewModel doctorDetailsViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(doctorDetailsViewModel, "this$0");
                // Used as the doFinally action of the lookup, so loading clears whether the lookup
                // succeeds, fails or is disposed.
                doctorDetailsViewModel.setLoading(false);
                return;
            default:
                DoctorDetailsViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.setLoading(false);
                return;
        }
    }
}
