/*
 * A manual child action built from the m, h and i of the action inside an ActionWrapper. When it
 * ends, it stamps its event from the collector and hands it to the collector's d at most once.
 */
package lornetro;

import app.tracing2.n_2;
import app.tracing2.r_2;

public final class LifecycleAction extends n_2 {

    public g6.c_2 collector;
    public h6.a_2<n6.a_2> event;

    public LifecycleAction(String str, StateConfig actionWrapper) {
        super(str, r_2.ACTION_MANUAL, ((ActionWrapper) actionWrapper).action.m, ((ActionWrapper) actionWrapper).action.h, ((ActionWrapper) actionWrapper).action.i, false);
    }

    @Override
    public final void w(boolean z) {
        // An already set e makes the call do nothing.
        if (e) {
            return;
        }
        super.w(false);
        // Both fields must be assigned before w runs, because they are read without null checks.
        g6.c_2 collector = this.collector;
        h6.a_2<n6.a_2> event = this.event;
        // The event is handed over only once.
        if (event.b().compareAndSet(false, true)) {
            event.f(collector.e.a());
            collector.d.a(event);
        }
    }

    @Override
    public final StringBuilder h() {
        return new StringBuilder();
    }
}
