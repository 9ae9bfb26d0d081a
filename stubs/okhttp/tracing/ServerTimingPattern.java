// Stand-in for the monitoring agent's Server-Timing header parser settings (the agent is outside code that no registry serves).
package okhttp.tracing;

import java.util.regex.Pattern;

/** Finds the description of a Server-Timing entry (group 1) and the longest value kept. */
public final class ServerTimingPattern {
    public final Pattern pattern = Pattern.compile("desc=\"?([^\";,]*)");
    public final int maxLength = 250;
}
