/*
 * Mutable holder for one ActivityLifecycleCallbacks reference, which stays null until assigned.
 */
package app.lifecycle;

import android.app.Application;

public final class LifecycleCallbacksHolder {
    public Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;
}
