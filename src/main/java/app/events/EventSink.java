package app.events;

import app.log.LogItem;

import java.util.ArrayList;
import java.util.List;

import listeners.LogListener;
import logger.data.LoggerLocalDataSource;

/**
 * Hands the BI log items that the log tree produces to the local log store, from which the log
 * sender later uploads them.
 */
public final class EventSink {

    public final LoggerLocalDataSource localDataSource;
    /** Told after each stored item (app.sharedpref.ActionRunnable kind 1). */
    public final List<LogListener> listeners = new ArrayList<>();

    public EventSink(LoggerLocalDataSource localDataSource) {
        this.localDataSource = localDataSource;
    }

    public void send(LogItem item) {
        localDataSource.saveItem(item);
    }
}
