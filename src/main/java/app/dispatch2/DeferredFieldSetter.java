package app.dispatch2;

import androidx.core.app.ActivityRecreator;

public final class DeferredFieldSetter implements Runnable {
    public final ActivityRecreator.LifecycleCheckCallbacks callbacks;
    public final Object value;

    public DeferredFieldSetter(ActivityRecreator.LifecycleCheckCallbacks activityCallbacks, Object obj) {
        this.callbacks = activityCallbacks;
        this.value = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The write to currentlyRecreatingToken happens only when this runs, on whichever thread runs it.
        this.callbacks.currentlyRecreatingToken = this.value;
    }
}
