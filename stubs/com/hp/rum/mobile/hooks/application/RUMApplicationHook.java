// Stand-in for the monitoring agent's application and activity hooks (the agent is outside code that no registry serves); called members only.
package com.hp.rum.mobile.hooks.application;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The agent records launches, screen times and crashes from these hooks and reports them to its
 * server; the stand-in records nothing. The app itself still does the real work after each hook.
 */
public final class RUMApplicationHook {

    private RUMApplicationHook() {
    }

    /**
     * The agent throws here in its own monitor-service process so that the app's init is skipped
     * there. The stand-in runs no such process, so the app always initializes.
     */
    public static void doNotInitTwice() throws RuntimeException {
    }

    public static void onApplication_onInit(Application application) {
    }

    public static void onApplication_onCreate(Application application) {
    }

    public static void onActivityResumed(Activity activity) {
    }

    public static void onActivityPaused(Activity activity) {
    }

    public static void onActivityStopped(Activity activity) {
    }

    /** Reports nothing; the caller's own handler goes on to deal with the exception. */
    public static void onThreadUnhandledException(Thread thread, Throwable ex) {
    }

    /**
     * Stands in for {@link SharedPreferences#getAll()}. The agent hides its own keys here; the
     * stand-in stores none, so every entry is the app's.
     */
    public static Map<String, ?> sharedPreference_getAll(SharedPreferences preferences) {
        return preferences.getAll();
    }
}
