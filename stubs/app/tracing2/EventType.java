// Stand-in for the monitoring agent's kinds of captured events (the agent is outside code that no registry serves).
package app.tracing2;

/** A kind of event that the privacy settings may let the agent capture. */
public enum EventType {
    WEB_REQUEST
}
