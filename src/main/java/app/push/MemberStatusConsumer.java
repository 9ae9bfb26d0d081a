package app.push;

import android.os.Build;

import eg0.j_2;

import member.status.MemberStatus;

/**
 * Kind 0 reacts to a member status. Any other kind forwards the error to permissionResult.
 */
public final class MemberStatusConsumer implements ye0.e_2 {
    // Selects which action this instance runs.
    public final int kind;
    public final PushSettingsPresenter viewModel;

    public MemberStatusConsumer(PushSettingsPresenter pushNotificationRegistrationViewModel, int i) {
        this.kind = i;
        this.viewModel = pushNotificationRegistrationViewModel;
    }

    @Override
    public final void accept(Object obj) {
        if (this.kind != 0) {
            PushSettingsPresenter pushNotificationRegistrationViewModel = this.viewModel;
            Throwable error = (Throwable) obj;
            j_2.g(pushNotificationRegistrationViewModel, "this$0");
            pushNotificationRegistrationViewModel.permissionResult.a(error);
            return;
        }
        PushSettingsPresenter pushNotificationRegistrationViewModel2 = this.viewModel;
        MemberStatus memberStatus = (MemberStatus) obj;
        j_2.g(pushNotificationRegistrationViewModel2, "this$0");
        // Branches on enum position, so reordering MemberStatus.Status2 changes which branch runs.
        int ordinal = memberStatus.status.ordinal();
        if (ordinal == 1) {
            pushNotificationRegistrationViewModel2.setNotificationToggleState(true);
        } else if (ordinal != 2) {
            if (ordinal != 3) {
                pushNotificationRegistrationViewModel2.permissionResult.b(Boolean.FALSE);
                return;
            } else if (pushNotificationRegistrationViewModel2.canUseNotifications()) {
                pushNotificationRegistrationViewModel2.permissionResult.b(Boolean.TRUE);
                return;
            } else if (Build.VERSION.SDK_INT >= 33) {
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
