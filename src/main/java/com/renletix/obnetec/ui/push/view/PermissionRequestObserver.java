package com.renletix.obnetec.ui.push.view;

import android.os.Build;

import androidx.lifecycle.u_2;

import java.util.Objects;

import rf0.o_2;

/**
 * Requests the notification permission on every emitted value, which is not read.
 */
public final class PermissionRequestObserver implements u_2 {
    public final PushNotificationRegistrationView owner;

    public PermissionRequestObserver(PushNotificationRegistrationView pushNotificationRegistrationView) {
        this.owner = pushNotificationRegistrationView;
    }

    @Override // androidx.lifecycle.u_2
    public final void onChanged(Object obj) {
        o_2 unit = (o_2) obj;
        PushNotificationRegistrationView pushNotificationRegistrationView = this.owner;
        Objects.requireNonNull(pushNotificationRegistrationView);
        // POST_NOTIFICATIONS exists only from API 33. Below that nothing launches, so no
        // PermissionResultEvent follows.
        if (Build.VERSION.SDK_INT >= 33) {
            pushNotificationRegistrationView.permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
        }
    }
}
