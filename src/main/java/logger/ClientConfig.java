package logger;

import app.consumer.ActionConsumer;
import app.log.CouchbaseResultObject;

import io.reactivex.Single;

import java.util.List;

import logger.data.LoggerLocalDataSource;

/**
 * The technical log sender ("LoggerImpl"): reads the stored log items that are to be sent from the
 * local Couchbase store; a failed read is logged by ActionConsumer kind 6.
 */
public final class ClientConfig {
    public final LoggerLocalDataSource loggerSource;

    public ClientConfig(LoggerLocalDataSource loggerSource) {
        this.loggerSource = loggerSource;
    }

    /** At most maxItems stored items, read on subscription. */
    public Single<List<CouchbaseResultObject>> fetchItemsToSend(int maxItems) {
        return Single.defer(() -> loggerSource.getLogs(maxItems)).doOnError(new ActionConsumer(this, 6));
    }
}
