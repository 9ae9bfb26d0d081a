/*
 * A Runnable that, when run, removes the given lifecycle callbacks from the application. Holding
 * both references lets the removal be handed off and executed later on whichever thread runs it.
 */
package app.dispatch2;

import android.app.Application;

import androidx.core.app.ActivityRecreator;

public final class LifecycleUnregisterTask implements Runnable {
    public final Application application;
    public final ActivityRecreator.LifecycleCheckCallbacks callbacks;

    public LifecycleUnregisterTask(Application application, ActivityRecreator.LifecycleCheckCallbacks activityCallbacks) {
        this.application = application;
        this.callbacks = activityCallbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
