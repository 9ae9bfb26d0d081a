/*
 * Receives failures from RxJava streams and hands each Throwable to one of the presenter's result
 * holders, chosen by kind. Kind 2 reports to notificationsResult; every other kind, including
 * values outside 0 to 4, reports to permissionResult, so those branches behave the same. The input
 * is cast to Throwable, so this consumer fits only error callbacks.
 */
package app.push;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    // Selects which action this instance runs.
    public final int kind;
    /**
     * Presenter whose result holders receive the errors.
     */
    public final PushSettingsPresenter viewModel;

    public ErrorConsumer(PushSettingsPresenter pushNotificationRegistrationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = pushNotificationRegistrationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        PushSettingsPresenter pushNotificationRegistrationViewModel;
        if (i == 0) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            // The error is passed on unchanged, so the holder's waiters see the original failure.
            pushNotificationRegistrationViewModel.permissionResult.onError(error);
        } else if (i == 1) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.permissionResult.onError(error);
        } else if (i == 2) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            // Only this kind reports to notificationsResult, keeping its failures apart from those
            // reported to permissionResult.
            pushNotificationRegistrationViewModel.notificationsResult.onError(error);
        } else if (i != 3) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.permissionResult.onError(error);
        } else {
            pushNotificationRegistrationViewModel = this.viewModel;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.permissionResult.onError(error);
        }
    }
}
