/*
 * Serves as an RxJava completion action on the presenter, chosen by kind. Kind 0 completes
 * permissionResult with false, kinds 1 and 3 complete it with true, and kind 2 completes
 * notificationsResult with true. Kind 4 marks the cached MemberStatus REGISTERED and any other
 * kind marks it USER_NOT_REGISTERED, changing that object in place so every holder of it sees the
 * new status.
 */
package app.push;

import member.status.MemberStatus;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Action;

public final class StatusRunnable implements Action {
    // Selects which action this instance runs.
    public final int kind;
    public final PushSettingsPresenter viewModel;

    public StatusRunnable(PushSettingsPresenter pushNotificationRegistrationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = pushNotificationRegistrationViewModel;
    }

    @Override
    public final void run() {
        int i = this.kind;
        PushSettingsPresenter pushNotificationRegistrationViewModel;
        if (i == 0) {
            PushSettingsPresenter pushNotificationRegistrationViewModel2 = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel2, "this$0");
            pushNotificationRegistrationViewModel2.permissionResult.onSuccess(Boolean.FALSE);
        } else if (i == 1) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.permissionResult.onSuccess(Boolean.TRUE);
        } else if (i == 2) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.notificationsResult.onSuccess(Boolean.TRUE);
        } else if (i == 3) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.permissionResult.onSuccess(Boolean.TRUE);
        } else if (i != 4) {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            MemberStatus memberStatus = pushNotificationRegistrationViewModel.cachedCustomer;
            // With no cached status yet there is nothing to change, and the action does nothing.
            if (memberStatus != null) {
                memberStatus.status = MemberStatus.Status.USER_NOT_REGISTERED;
            }
        } else {
            pushNotificationRegistrationViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            MemberStatus memberStatus2 = pushNotificationRegistrationViewModel.cachedCustomer;
            // Same null guard as above; a missing cache is skipped rather than created.
            if (memberStatus2 != null) {
                memberStatus2.status = MemberStatus.Status.REGISTERED;
            }
        }
    }
}
