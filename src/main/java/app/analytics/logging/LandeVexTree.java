/*
 * Turns Timber log calls at the custom priorities 60, 70 and 80 into analytics events and drops
 * every other priority. sendEvent parses the message as JSON into a LogItem, writes the severity
 * onto its entry, and passes the item to the tracker's submit.
 */
package app.analytics.logging;

import app.auth.AuthLevel;
import app.log.LogEntry;
import app.log.LogItem;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Objects;

import timber.log.Timber;
public final class LandeVexTree extends Timber.Tree {
    public AuthLevel tracker;

    public LandeVexTree(AuthLevel tracker) {
        this.tracker = tracker;
    }

    // BI priorities map to the severity attached to the event
    @Override
    protected final void log(int priority, String tag, String message, Throwable t) {
        if (priority == 60) {
            sendEvent("Info", message);
        } else if (priority == 70) {
            sendEvent("Warn", message);
        } else if (priority == 80) {
            sendEvent("Error", message);
        }
    }

    public final void sendEvent(String severity, String json) {
        try {
            LogItem logItem = new Gson().fromJson(json, LogItem.class);
            LogEntry event = logItem.value;
            // A parsed item that has no value throws NullPointerException here, and the
            // JsonSyntaxException handler below does not catch it.
            Objects.requireNonNull(event);
            event.level = severity;
            this.tracker.submit(logItem);
        } catch (JsonSyntaxException e) {
            Timber.tag("trackEvent").log(20, "Invalid_Json BI");
        }
    }
}
