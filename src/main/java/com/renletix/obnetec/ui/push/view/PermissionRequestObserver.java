/*
 * Starts the runtime request for the notification permission each time the view model's messages
 * LiveData emits. The result comes back through the launcher callback set up in the view's
 * constructor.
 */
package com.renletix.obnetec.ui.push.view;

import android.Manifest;
import android.os.Build;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Unit;

public final class PermissionRequestObserver implements Observer {
    public final PushNotificationRegistrationView owner;

    public PermissionRequestObserver(PushNotificationRegistrationView pushNotificationRegistrationView) {
        this.owner = pushNotificationRegistrationView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        PushNotificationRegistrationView pushNotificationRegistrationView = this.owner;
        Objects.requireNonNull(pushNotificationRegistrationView);
        // Below API 33 there is no runtime notification permission, so nothing is launched and no
        // PermissionResultEvent follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            pushNotificationRegistrationView.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }
    }
}
