package app.settings.data;

import android.app.Application;

import app.common2.ResourceHelper;
import app.documents2.NotificationPermissionChecker;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Local source of the settings screen: the ids of its categories (0 push, 1 and 2 always shown)
 * and what decides whether the push category is listed.
 */
public final class SettingsLocalDataSource {

    public final int[] categoryIds = {0, 1, 2};
    public final ResourceHelper resourceProvider;
    public final PushSettings pushSettings;

    public SettingsLocalDataSource(Application application, ResourceHelper resourceProvider) {
        this.resourceProvider = resourceProvider;
        this.pushSettings = new PushSettings(application);
    }

    /**
     * Push is supported where Google Play services can deliver messages, and enabled where the
     * system and the app's channel let notifications through.
     */
    public static final class PushSettings {
        public final Application application;
        public final NotificationPermissionChecker permissionChecker;

        public PushSettings(Application application) {
            this.application = application;
            this.permissionChecker = new NotificationPermissionChecker(application);
        }

        public boolean isSupported() {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS;
        }

        public boolean isEnabled() {
            return permissionChecker.areNotificationsEnabled();
        }
    }
}
