/*
 * Serves as an RxJava completion action on the presenter, chosen by kind: kind 0 completes
 * permissionResult with true, and every other kind sets loadingState to false, so kinds 1, 2 and
 * any others act alike.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class HideLoadingRunnable implements Action {
    // Selects which action this instance runs.
    public final int kind;
    public final PushSettingsPresenter viewModel;

    public HideLoadingRunnable(PushSettingsPresenter pushNotificationRegistrationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = pushNotificationRegistrationViewModel;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PushSettingsPresenter pushNotificationRegistrationViewModel;
        if (kind == 0) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            // Unlike every other kind, this one reports success and leaves loadingState unchanged.
            pushNotificationRegistrationViewModel.permissionResult.onSuccess(Boolean.TRUE);
        } else if (kind == 1) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            // MutableLiveData.setValue must be called on the main thread, so the stream running
            // this action has to complete there.
            pushNotificationRegistrationViewModel.loadingState.setValue(Boolean.FALSE);
        } else if (kind != 2) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.loadingState.setValue(Boolean.FALSE);
        } else {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.loadingState.setValue(Boolean.FALSE);
        }
    }
}
