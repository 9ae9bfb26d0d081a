/*
 * Maps Timber priorities to submitted log items. Priorities 20, 30 and 40 become technical events
 * at Info, Warn and Error, and 50 and 51 become network events at Error and Info. Priority 52
 * expects a JSON LogItem and submits it at Info, and any other priority is dropped. logTechnical
 * and logNetwork both build the item through the event factory with the tracker's resolved level,
 * and every path that builds an item ends in tracker.submit.
 */
package app.analytics.logging;

import app.auth.AuthLevel;
import app.auth.EventFactory;
import app.log.LogEntry;
import app.log.LogItem;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Objects;

import timber.log.Timber;
public final class TechnicalLogTree extends Timber.Tree {
    public EventFactory technicalTracker;
    public Gson gson;
    public AuthLevel tracker;

    public TechnicalLogTree(AuthLevel tracker, EventFactory technicalTracker, Gson gson) {
        this.tracker = tracker;
        this.technicalTracker = technicalTracker;
        this.gson = gson;
    }

    @Override
    protected final void log(int priority, String tag, String message, Throwable t) {
        // The nested checks settle 20, 30 and 40 by falling through to the calls after each block,
        // so only other values reach the switch.
        if (priority != 20) {
            if (priority != 30) {
                if (priority != 40) {
                    switch (priority) {
                        case 50:
                            logNetwork("Error", message);
                            return;
                        case 51:
                            logNetwork("Info", message);
                            return;
                        case 52:
                            try {
                                LogItem logItem = this.gson.fromJson(message, LogItem.class);
                                LogEntry event = logItem.value;
                                // Valid JSON without a value fails here with NullPointerException,
                                // which the catch below does not handle.
                                Objects.requireNonNull(event);
                                event.level = "Info";
                                this.tracker.submit(logItem);
                                return;
                            } catch (JsonSyntaxException e) {
                                // Priority 20 re-enters log through Timber, so when this tree is
                                // planted the parse failure is itself recorded as a technical Info
                                // event.
                                Timber.tag("TechnicalTree").log(20, "Invalid_Json for Technical custom log");
                                return;
                            }
                        default:
                            return;
                    }
                }
                logTechnical("Error", message);
                return;
            }
            logTechnical("Warn", message);
            return;
        }
        logTechnical("Info", message);
    }

    public final void logTechnical(String severity, String message) {
        LogItem logItem;
        try {
            logItem = this.technicalTracker.createEvent(severity, this.tracker.resolveLevel(), message);
        } catch (Exception e) {
            // An exception from the first build is replaced by this fixed text, so each call still
            // submits one item; an exception from this second call is not caught.
            logItem = this.technicalTracker.createEvent(severity, this.tracker.resolveLevel(), "Invalid_Json Tech");
        }
        this.tracker.submit(logItem);
    }

    public final void logNetwork(String severity, String message) {
        LogItem logItem;
        try {
            logItem = this.technicalTracker.parseEvent(severity, this.tracker.resolveLevel(), message);
        } catch (Exception e) {
            logItem = this.technicalTracker.createEvent(severity, this.tracker.resolveLevel(), "Invalid_Json Network");
        }
        this.tracker.submit(logItem);
    }
}
