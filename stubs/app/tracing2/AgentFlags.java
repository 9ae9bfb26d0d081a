// Stand-in for the monitoring agent's global switches (the agent is outside code that no registry serves).
package app.tracing2;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the agent runs and whether it logs. The stand-in agent is never started, so both stay off. */
public final class AgentFlags {
    public static final AtomicBoolean ENABLED = new AtomicBoolean(false);
    public static final boolean LOG_ENABLED = false;

    private AgentFlags() {
    }
}
