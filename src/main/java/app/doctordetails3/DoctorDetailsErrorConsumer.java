/*
 * Routes an RxJava error from the doctor details load to DoctorDetailsViewModel.handleError and
 * picks the dialog action from the kind fixed at construction: kind 0 shows a dismiss-only dialog,
 * and any other kind goes back to the previous fragment.
 */
package app.doctordetails3;

import app.errordialog.ErrorDialogAction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorDetailsErrorConsumer implements Consumer {
    /**
     * Only 0 is matched in accept, so 1, 2 or a negative value all take the default branch that
     * leaves the fragment.
     */
    public final int kind;
    public final DoctorDetailsViewModel viewModel;

    public DoctorDetailsErrorConsumer(DoctorDetailsViewModel doctorDetailsViewModel, int kind) {
        this.kind = kind;
        this.viewModel = doctorDetailsViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Both branches cast the incoming object to Throwable, so any other value throws
        // ClassCastException before handleError is reached.
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) obj;
                DoctorDetailsViewModel doctorDetailsViewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(doctorDetailsViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable, "e");
                doctorDetailsViewModel.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
                return;
            default:
                Throwable throwable2 = (Throwable) obj;
                DoctorDetailsViewModel viewModel = this.viewModel;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(throwable2, "e");
                viewModel.handleError(throwable2, ErrorDialogAction.BACK_PREVIOUS_FRAGMENT);
                return;
        }
    }
}
