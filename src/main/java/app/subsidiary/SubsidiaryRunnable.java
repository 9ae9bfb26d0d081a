/*
 * Completion actions for SubsidiaryViewModel's register and unregister requests, chosen by type.
 * Type 0 answers statusSubject with true, and types 1 and 2 both set loadingState back to false.
 * onEvent runs type 1 or 2 from doOnComplete, which fires before the observer's own completion
 * action, so loading is cleared first.
 */
package app.subsidiary;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class SubsidiaryRunnable implements Action {
    public final int type;
    public final SubsidiaryViewModel viewModel;

    public SubsidiaryRunnable(SubsidiaryViewModel subsidiaryViewModel, int type) {
        this.type = type;
        this.viewModel = subsidiaryViewModel;
    }

    @Override
    public final void run() {
        // type selects which action this instance stands for
        switch (type) {
            case 0:
                {
                    SubsidiaryViewModel this$0 = this.viewModel;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // statusSubject is a SingleSubject, so only its first onSuccess counts; later
                    // ones are ignored until requestStatusConfirmation replaces the subject.
                    this$0.statusSubject.onSuccess(Boolean.TRUE);
                    return;
                }
            case 1:
                {
                    SubsidiaryViewModel this$0 = this.viewModel;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.loadingState.setValue(Boolean.FALSE);
                    return;
                }
            default:
                {
                    SubsidiaryViewModel this$0 = this.viewModel;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.loadingState.setValue(Boolean.FALSE);
                    return;
                }
        }
    }
}
