/*
 * An RxJava Action that clears the view model's loading flag when it runs. setLoading(false) posts
 * false to loadingLiveData with setValue, so the action must run on the main thread.
 */
package app.search.state;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class LoadingFlagRunnable implements Action {

    public final int caseIndex;

    public final SearchDoctorViewModel viewModel;

    public LoadingFlagRunnable(SearchDoctorViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // The index does not change the result: cases 0, 1 and any other value all call
        // setLoading(false).
        switch (caseIndex) {
            case 0:
                SearchDoctorViewModel this$0 = viewModel;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.setLoading(false);
                return;
            case 1:
                SearchDoctorViewModel this$02 = viewModel;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.setLoading(false);
                return;
            default:
                SearchDoctorViewModel this$03 = viewModel;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.setLoading(false);
                return;
        }
    }
}
