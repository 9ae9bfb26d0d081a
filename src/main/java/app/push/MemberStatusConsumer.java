/*
 * Receives a member-status lookup and chooses by kind between failure and success handling. Any
 * nonzero kind forwards a Throwable to permissionResult. Kind 0 reads the status and asks the
 * presenter for the next step: turning on the toggle state, showing a dialog, asking for the
 * runtime permission, or reporting a result.
 */
package app.push;

import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

import member.status.MemberStatus;
import io.reactivex.functions.Consumer;

public final class MemberStatusConsumer implements Consumer {
    // Selects which action this instance runs.
    public final int kind;
    public final PushSettingsPresenter viewModel;

    public MemberStatusConsumer(PushSettingsPresenter pushNotificationRegistrationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = pushNotificationRegistrationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Every nonzero kind takes the error path, so the input must then be a Throwable or the
        // cast throws.
        if (this.kind != 0) {
            PushSettingsPresenter pushNotificationRegistrationViewModel = this.viewModel;
            Throwable error = (Throwable) obj;
            Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.permissionResult.onError(error);
            return;
        }
        PushSettingsPresenter pushNotificationRegistrationViewModel2 = this.viewModel;
        MemberStatus memberStatus = (MemberStatus) obj;
        Intrinsics.checkNotNullParameter(pushNotificationRegistrationViewModel2, "this$0");
        // A member with no registration is offered one (the disclaimer dialog), one registered on
        // another device is offered the switch, and a registered one needs only the permission.
        MemberStatus.Status status = memberStatus.status;
        if (status == MemberStatus.Status.USER_NOT_REGISTERED) {
            pushNotificationRegistrationViewModel2.setNotificationToggleState(true);
        } else if (status != MemberStatus.Status.USER_REGISTERED_OTHER) {
            // Any status besides the three named ones, including a null status, ends with false.
            if (status != MemberStatus.Status.REGISTERED) {
                pushNotificationRegistrationViewModel2.permissionResult.onSuccess(Boolean.FALSE);
                return;
            } else if (pushNotificationRegistrationViewModel2.canUseNotifications()) {
                pushNotificationRegistrationViewModel2.permissionResult.onSuccess(Boolean.TRUE);
                return;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Null is only the payload; observers react to the event firing.
                pushNotificationRegistrationViewModel2.requestPermissionEvent.setValue(null);
                return;
            } else {
                pushNotificationRegistrationViewModel2.setPermissionDialogVisible(true);
                return;
            }
        } else {
            pushNotificationRegistrationViewModel2.setSettingsDialogVisible(true);
        }
    }
}
