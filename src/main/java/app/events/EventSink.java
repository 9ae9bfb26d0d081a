package app.events;

import app.log.LogItem;

import logger.data.LoggerLocalDataSource;

/**
 * Hands the BI log items that the log tree produces to the local log store, from which the log
 * sender later uploads them.
 */
public final class EventSink {

    public final LoggerLocalDataSource localDataSource;

    public EventSink(LoggerLocalDataSource localDataSource) {
        this.localDataSource = localDataSource;
    }

    public void send(LogItem item) {
        localDataSource.saveItem(item);
    }
}
