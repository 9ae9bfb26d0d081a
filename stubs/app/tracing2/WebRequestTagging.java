// Stand-in for the monitoring agent's web request tagging switch (the agent is outside code that no registry serves).
package app.tracing2;

/** Whether outgoing web requests are tagged and tracked; the stand-in agent tags none. */
public final class WebRequestTagging {
    private WebRequestTagging() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
