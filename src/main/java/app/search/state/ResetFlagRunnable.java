/*
 * An RxJava Action that sets the view model's loading flag to false. Both branches are identical,
 * and the value goes through LiveData.setValue, so it must run on the main thread.
 */
package app.search.state;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class ResetFlagRunnable implements Action {

    public final int caseIndex;

    public final SearchDoctorViewModel viewModel;

    public ResetFlagRunnable(SearchDoctorViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // Index 0 and every other index reach the same setLoading(false) call.
        switch (caseIndex) {
            case 0:
                SearchDoctorViewModel this$0 = viewModel;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setLoading(false);
                return;
            default:
                SearchDoctorViewModel this$02 = viewModel;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.setLoading(false);
                return;
        }
    }
}
