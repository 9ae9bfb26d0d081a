// Stand-in for Fabric Answers (no registry here serves it): logged events go to the device log only.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.d("Answers", "content view: " + event);
    }
}
