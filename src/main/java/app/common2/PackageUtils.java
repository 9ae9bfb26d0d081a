package app.common2;

import android.content.pm.PackageManager;

/** Questions about other apps on the device. */
public final class PackageUtils {
    private PackageUtils() {
    }

    /** Whether an app with this package name is installed. */
    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
