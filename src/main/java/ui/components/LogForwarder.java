package ui.components;

import app.couchbase.CouchbaseManager;

/**
 * Forwards logged events to the settings of the given CouchbaseManager
 */
public final class LogForwarder implements EventLogger {
    public CouchbaseManager logger;

    public LogForwarder(CouchbaseManager couchbaseManager) {
        logger = couchbaseManager;
    }

    /**
     * The event text is passed on unchanged. The manager and its settings must be non-null by the
     * time log is called.
     */
    @Override
    public final void log(String event) {
        logger.settings.log(event);
    }
}
