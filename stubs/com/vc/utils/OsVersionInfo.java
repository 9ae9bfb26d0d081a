// Stand-in for the video-call engine SDK (com.vc, not served by any registry): Android version checks.
package com.vc.utils;

import android.os.Build;

public class OsVersionInfo {
    public static boolean hasICS() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    public static boolean hasJellyBean() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
