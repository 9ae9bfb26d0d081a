package app.dispatch2;

public final class DeferredFieldSetter implements Runnable {
    public final RecreationHelper.ActivityCallbacks callbacks;
    public final Object value;

    public DeferredFieldSetter(RecreationHelper.ActivityCallbacks activityCallbacks, Object obj) {
        this.callbacks = activityCallbacks;
        this.value = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The write to token happens only when this runs, on whichever thread runs it.
        this.callbacks.token = this.value;
    }
}
