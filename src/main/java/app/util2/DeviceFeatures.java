/*
 * Answers device-type questions from PackageManager system features. Each answer is cached in a
 * static Boolean, so the package manager is queried about that feature once per process. Of the
 * four fields, only watchFeature and cnGoogleFeature are read or written here.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.common.util.PlatformVersion;

public final class DeviceFeatures {
    public static Boolean thirdFeature;
    public static Boolean watchFeature;
    public static Boolean fourthFeature;
    public static Boolean cnGoogleFeature;

    @TargetApi(20)
    public static boolean isWatch(Context context) {
        PackageManager manager = context.getPackageManager();
        // Null means the feature has not been queried yet.
        if (watchFeature == null) {
            watchFeature = Boolean.valueOf(manager.hasSystemFeature("android.hardware.type.watch"));
        }
        return watchFeature.booleanValue();
    }

    @TargetApi(26)
    public static boolean isCnGoogleDevice(Context context) {
        // A watch below API 24 returns true without checking cn.google, and every other device
        // goes on to the check.
        if (!isWatch(context) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (cnGoogleFeature == null) {
                cnGoogleFeature = Boolean.valueOf(context.getPackageManager().hasSystemFeature("cn.google"));
            }
            // When the cn.google feature is absent, the answer is false on any device that reaches
            // this point.
            if (!cnGoogleFeature.booleanValue()) {
                return false;
            }
            // When the feature is present, returns true below API 26 or on API 30
            // and above.
            if (!PlatformVersion.isAtLeastO() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return true;
            }
            return false;
        }
        return true;
    }
}
