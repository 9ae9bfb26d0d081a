package app.documents2;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Build;

import app.common2.AppUtils;
import androidx.core.app.NotificationManagerCompat;

/**
 * This class is for checking for notification permission for showing local notification
 */
public final class NotificationPermissionChecker {
	public final Application application;

	public NotificationPermissionChecker(final Application application) {
		this.application = application;
	}

	/**
	 * @return Should be both system enable and channel enable
	 */
	public final boolean areNotificationsEnabled() {
		boolean areEnabled;

		// If the device has a notification channel created, then also it should be enabled for
		// access to the notifications
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Notification channels exist from API 26, so there both the app-wide switch and the
			// channel must be on.
			NotificationManagerCompat status = NotificationManagerCompat.from(application);
			// Check that it's enabled on the device (user configuration)
			if (status.areNotificationsEnabled()) {
				// Check that the channel is enabled
				if (!AppUtils.isNullOrEmpty("d33p")) {
					// Starts as true: if the manager or channel is null, the caught
					// NullPointerException leaves this value. getNotificationChannel returns null
					// for a channel not yet created.
					areEnabled = true;
					try {
						areEnabled = application
								.getSystemService(NotificationManager.class)
								.getNotificationChannel("d33p").getImportance()
								!= NotificationManager.IMPORTANCE_NONE;
					} catch (NullPointerException e) {
						// no op
					}
				} else {
					areEnabled = false;
				}
			} else {
				areEnabled = false;
			}
		} else {
			// Below API 26 only the app-wide setting decides.
			NotificationManagerCompat status = NotificationManagerCompat.from(application);
			// Check that it's enabled on the device (user configuration)
			areEnabled = status.areNotificationsEnabled();
		}
		return areEnabled;
	}
}
