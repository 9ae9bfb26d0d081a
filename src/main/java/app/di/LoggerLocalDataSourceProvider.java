/*
 * Passes the LoggerLocalDataSourceImpl from its provider through unchanged as the provided value,
 * adding only a null check. Whether each call returns the same instance depends on the wrapped
 * provider.
 */
package app.di;

import logger.data.LoggerLocalDataSourceImpl;

import java.util.Objects;

import javax.inject.Provider;

public final class LoggerLocalDataSourceProvider implements Provider {
    public final Provider<LoggerLocalDataSourceImpl> provider;

    public LoggerLocalDataSourceProvider(Provider<LoggerLocalDataSourceImpl> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        LoggerLocalDataSourceImpl loggerLocalDataSourceImpl = this.provider.get();
        // A null implementation throws NullPointerException with the @Provides message.
        Objects.requireNonNull(loggerLocalDataSourceImpl, "Cannot return null from a non-@Nullable @Provides method");
        return loggerLocalDataSourceImpl;
    }
}
