// Stand-in for the monitoring agent's settings (the agent is outside code that no registry serves).
package app.config;

import app.tracing2.EventType;

/** The agent's settings; its privacy part says which kinds of events may be captured. */
public final class AgentSettings {
    private static final AgentSettings INSTANCE = new AgentSettings();

    public final Privacy privacy = new Privacy();

    public static AgentSettings getInstance() {
        return INSTANCE;
    }

    /** With no user consent given to the stand-in agent, nothing is captured. */
    public static final class Privacy {
        public boolean isCaptured(EventType type) {
            return false;
        }
    }
}
