/*
 * Holds the mutable state of one traced HTTP request (phase, result code, error text, measured
 * sizes and a Server-Timing value), while subclasses supply the type name, URL, host and method. A
 * new state starts in PRE_EXEC with result code 0, and callers overwrite the result fields and
 * phase later.
 */
package okhttp.tracing;

import java.util.List;
import java.util.regex.Matcher;

/**
 * Abstract class for wrapping framework specific http request data
 */
abstract public class AbstractRequestState {

    public int resultCode;
    public ComposedModifier phase;

    public String errorMessage;

    public ApiClient source;

    /**
     * -1 marks a size that was not measured; OkRequestState.measureSizes also resets both sizes to
     * -1 when measuring fails.
     */
    public long requestSize = -1;
    public long responseSize = -1;

    public boolean active = true;

    public String serverTimingValue = null;
    public String headerName;

    abstract public String getTypeName();
    abstract public String getUrl();
    abstract public String getHost();
    abstract public String getMethod();

    public AbstractRequestState(ApiClient source) {
        this.phase = ComposedModifier.PRE_EXEC;
        this.source = source;
        this.resultCode = 0;
    }

    /**
     * A fresh ServerTimingPattern is built on each call, and the stored value is always
     * overwritten, so a null list or a list with no match sets serverTimingValue back to null.
     */
    public final void parseServerTiming(List<String> serverTimings) {
        ServerTimingPattern serverTiming = new ServerTimingPattern();
        String value = null;
        if (serverTimings != null) {
            // the first matching header wins, cut to the maximum length
            for (String serverTimingHeader : serverTimings) {
                Matcher matcher = serverTiming.pattern.matcher(serverTimingHeader);
                if (matcher.find()) {
                    value = matcher.group(1);
                    if (value != null && value.length() > serverTiming.maxLength) {
                        value = value.substring(0, serverTiming.maxLength);
                    }
                    break;
                }
            }
        }
        this.serverTimingValue = value;
    }

    @Override
    public final String toString() {
        // Used for log lines; it calls the subclass's getTypeName and getUrl.
        return String.format("%s of %s.%s to %s", phase, getTypeName(), source, getUrl());
    }
}
