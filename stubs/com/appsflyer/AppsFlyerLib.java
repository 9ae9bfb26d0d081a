// Stand-in for the AppsFlyer attribution SDK (outside code that no registry here serves): only the members the app calls.
package com.appsflyer;

import android.content.Context;

/**
 * The attribution tracker as one shared instance. The stand-in tracks nothing, so stopping it
 * has nothing to stop.
 */
public final class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void stopTracking(boolean stop, Context context) {
    }
}
