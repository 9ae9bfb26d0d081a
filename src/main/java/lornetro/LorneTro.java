package lornetro;

import app.tracing2.n_2;
import app.tracing2.r_2;
import app.tracing2.AgentFlags;

/**
 * A manual child action on the wrapped action that reports to a k6.e_2 manager. Ending it through
 * w reports completion to the manager. dropAction ends it instead by unregistering the manager's
 * activity lifecycle callbacks.
 */
public final class LorneTro extends n_2 {

    public final k6.e_2 manager;
    public final StateConfig wrapper;

    public LorneTro(String str, StateConfig actionWrapper, k6.e_2 manager) {
        super(str, r_2.ACTION_MANUAL, ((ActionWrapper) actionWrapper).action.m, ((ActionWrapper) actionWrapper).action.h, ((ActionWrapper) actionWrapper).action.i, false);
        this.manager = manager;
        this.wrapper = actionWrapper;
    }

    @Override
    public final void w(boolean z) {
        if (e) {
            return;
        }
        super.w(false);
        k6.e_2 manager = this.manager;
        // Passes the manager's a.a value with a null second argument, so completion is reported
        // rather than dropped.
        manager.a(manager.a.a(), null);
    }

    public final void dropAction() {
        if (!e) {
            super.w(false);
            k6.e_2 manager = this.manager;
            // Only the caller that flips d from false to true unregisters and logs, so repeated
            // drops unregister just once.
            if (manager.d.compareAndSet(false, true)) {
                manager.f.unregisterActivityLifecycleCallbacks(manager.e);
                if (AgentFlags.LOG_ENABLED) {
                    b6.c_2.m(k6.e_2.h, "AppStart action dropped");
                }
            }
        }
    }

    @Override
    public final StringBuilder h() {
        return new StringBuilder();
    }
}
