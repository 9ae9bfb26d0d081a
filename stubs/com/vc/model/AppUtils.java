// Stand-in for the video-call engine SDK (com.vc, not served by any registry): process state checks.
package com.vc.model;

import android.app.ActivityManager;


public class AppUtils {
    public static boolean isAppOnForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
