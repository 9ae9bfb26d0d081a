package ui.components;

import app.landevex.BiLogger;

/**
 * Sends the timeline's BI events, such as the first open of an unread item.
 */
public class EventTracker {

    public void trackEvent(String logId) {
        BiLogger.logEvent(logId);
    }
}
