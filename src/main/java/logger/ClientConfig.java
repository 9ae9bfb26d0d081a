package logger;

import app.consumer.ActionConsumer;
import app.log.CouchbaseResultObject;

import cache.CacheSource;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import logger.data.LoggerLocalDataSource;

import settings.SettingsSource;

/**
 * The technical log sender ("LoggerImpl"): reads the stored log items that are to be sent from the
 * local Couchbase store; a failed read is logged by ActionConsumer kind 6. ConfigProvider builds it
 * from a ClientConfigBuilder.
 */
public final class ClientConfig {
    public final LoggerLocalDataSource loggerSource;
    public final SettingsSource settingsSource;
    public final CacheSource cacheSource;
    public final List<Object> policies;
    public final int retryCount;
    public final int concurrency;

    public ClientConfig(ClientConfigBuilder builder) {
        this.loggerSource = builder.loggerSource;
        this.settingsSource = builder.settingsSource;
        this.cacheSource = builder.cacheSource;
        this.policies = builder.policies;
        this.retryCount = builder.retryCount;
        this.concurrency = builder.concurrency;
    }

    /** The settings that ConfigProvider sets one by one before it builds the client. */
    public static final class ClientConfigBuilder {
        public LoggerLocalDataSource loggerSource;
        public SettingsSource settingsSource;
        public CacheSource cacheSource;
        public final List<Object> policies = new ArrayList<>();
        public int retryCount;
        public int concurrency;
    }

    /** At most maxItems stored items, read on subscription. */
    public Single<List<CouchbaseResultObject>> fetchItemsToSend(int maxItems) {
        return Single.defer(() -> loggerSource.getLogs(maxItems)).doOnError(new ActionConsumer(this, 6));
    }
}
