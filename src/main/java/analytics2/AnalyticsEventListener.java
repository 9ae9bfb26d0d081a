/*
 * Routes analytics connector messages to one of two event sinks. Messages whose params carry "clx"
 * under "_o" go to the Crashlytics sink, and all others go to the default sink.
 */
package analytics2;

import android.os.Bundle;

import app.crashlytics.CrashLogger;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import events.EventSink;

import java.util.Locale;

public final class AnalyticsEventListener implements AnalyticsConnector.AnalyticsConnectorListener {
    public EventSink crashlyticsListener;
    public EventSink defaultListener;

    @Override
    public final void onMessageTriggered(int origin, Bundle extras) {
        // Every message is logged verbosely before filtering, including unnamed ones that are then
        // dropped.
        CrashLogger.DEFAULT.verbose(String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", origin, extras));

        // Ignore any events without names.
        String name = extras.getString("name");
        if (name == null) {
            return;
        }

        Bundle parameters = extras.getBundle("params");
        if (parameters == null) {
            // Missing params become an empty Bundle, so such events still reach the default sink.
            parameters = new Bundle();
        }

        EventSink sink;

        if ("clx".equals(parameters.getString("_o"))) {
            sink = this.crashlyticsListener;
        } else {
            sink = this.defaultListener;
        }

        // Either sink may be unset, and the event is then dropped silently.
        if (sink != null) {
            sink.onEvent(name, parameters);
        }
    }
}
