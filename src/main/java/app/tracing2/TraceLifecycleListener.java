/*
 * Feeds app foreground and background transitions to tracing, doing nothing while
 * AgentFlags.ENABLED is off: foreground records the current times to a registered listener and
 * clears TraceManager.active, background flushes TraceManager.
 */
package app.tracing2;

import lifecycle.LifecycleListener;

import listener.TraceListener;

public final class TraceLifecycleListener implements LifecycleListener {

    @Override
    public final void onForeground() {
        String tag = LoginActions.TAG;
        if (AgentFlags.ENABLED.get()) {
            TraceListener listener = TraceManager.listener;
            if (listener != null) {
                listener.record(TimeProvider.now(), AppConfig.sessionInfo.clock.now());
            }
            // Cleared even when no listener is registered.
            TraceManager.active.set(false);
        }
    }

    @Override
    public final void onBackground() {
        String tag = LoginActions.TAG;
        if (AgentFlags.ENABLED.get()) {
            TraceManager.flush();
        }
    }
}
