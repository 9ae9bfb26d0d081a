// Stand-in for the video-call engine SDK (com.vc, not served by any registry): the engine's analytics, an outside service that is not rebuilt: it only logs.
package com.vc.utils;

import android.util.Log;

public class GAHelper {
    private static final String TAG = "GAHelper";

    public static void trackScreen(String screenName) {
        Log.d(TAG, "screen " + screenName);
    }

    public static void stopTracking() {
    }
}
