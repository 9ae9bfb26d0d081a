// Stand-in for the monitoring agent's start state (the agent is outside code that no registry serves).
package okhttp.tracing;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the agent has started and the configuration it runs with. The stand-in agent never starts. */
public final class AgentState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final Configuration configuration = new Configuration();

    private AgentState() {
    }

    public static final class Configuration {
        /** Whether web requests are timed. */
        public boolean webRequestTiming;
    }
}
