/*
 * Opens the system notification settings screen for this app each time the view model's events
 * LiveData emits, as wired by bindViewModel.
 */
package com.renletix.obnetec.ui.push.view;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.lifecycle.Observer;

import java.util.Objects;

import kotlin.Unit;

public final class NotificationSettingsObserver implements Observer {
    public final PushNotificationRegistrationView owner;

    public NotificationSettingsObserver(PushNotificationRegistrationView pushNotificationRegistrationView) {
        this.owner = pushNotificationRegistrationView;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The Unit carries no data. Every emission opens the screen, however often it arrives.
        Unit unit = (Unit) obj;
        PushNotificationRegistrationView pushNotificationRegistrationView = this.owner;
        Objects.requireNonNull(pushNotificationRegistrationView);
        Intent intent = new Intent();
        // On API 26 and above, the platform extra names the package. Older builds get the same
        // action with the app_package and app_uid extras instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, pushNotificationRegistrationView.context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", pushNotificationRegistrationView.context.getPackageName());
            intent.putExtra("app_uid", pushNotificationRegistrationView.context.getApplicationInfo().uid);
        }
        pushNotificationRegistrationView.context.startActivity(intent);
    }
}
