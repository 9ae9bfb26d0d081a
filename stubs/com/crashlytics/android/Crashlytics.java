// Stand-in for Fabric Crashlytics (no registry here serves it): logged exceptions go to the device log only.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static void logException(Throwable throwable) {
        Log.w("Crashlytics", "logged exception", throwable);
    }
}
