/*
 * Starts an installed app by its package name, falling back to its Play Store page, first through
 * the store app and then in a browser.
 */
package utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens another app by its package name, or its store page when it is not installed.
 */
public final class AppLauncher {

    private AppLauncher() {
    }

    public static void launchApp(String packageName, Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // A null launch intent means the package is not installed or has no launcher activity.
        if (intent == null) {
            openPlayStoreLink(packageName, activity);
            return;
        }
        // NEW_TASK starts the other app in its own task instead of on this activity's stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void openPlayStoreLink(String packageName, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
