/*
 * Builds localized strings that contain the application name, reading resources through the global
 * context from App. The name is either the online-service name or the regular app name, and it is
 * always passed as the first format argument, so it fills the resource's first placeholder. The
 * overloads without the flag use the regular name, and formatVersion inserts the package version
 * name instead.
 */
package com.vc.utils.txt;

import android.content.Context;

import com.vc.app.App;
import com.vc.utils.PackageHelper;
import com.vc.videochat.R;

public class AppName {
    public static String format(boolean isOnlineService, int resId) {
            Context context = App.getAppContext();
            return context.getString(resId, context
                    .getString(isOnlineService ? R.string.app_name_online_service : R.string.app_name));
    }

    public static String format(boolean isOnlineService, int resId, Object... formatArgs) {
            Context context = App.getAppContext();
            // The application name always goes first, followed by the caller's arguments
            Object[] args = new Object[formatArgs.length + 1];
            args[0] = context.getString(isOnlineService ? R.string.app_name_online_service : R.string.app_name);
            for (int i = 0; i < formatArgs.length; i++) {
                args[i + 1] = formatArgs[i];
            }
            return context.getString(resId, args);
    }

    public static String format(int resId) {
        return format(false, resId);
    }

    public static String format(int resId, Object... formatArgs) {
        return format(false, resId, formatArgs);
    }

    public static String formatVersion() {
        Context c = App.getAppContext();
        String versionName = PackageHelper.getVersionName(c);
        return c.getString(R.string.videochat_android_client_version, versionName);
    }
}
