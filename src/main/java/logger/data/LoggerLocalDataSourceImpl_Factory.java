/*
 * Builds LoggerLocalDataSourceImpl for dependency injection: each of the seven constructor
 * arguments is held as a javax.inject Provider and resolved only when get is called.
 */
package logger.data;

import android.content.SharedPreferences;

import app.common2.TempFileCache;

import javax.inject.Provider;

import logdata.ConfigSource;
import app.provider.ItemSource;
import logdata.LogMapper;
import logdata.ResultMapper;

import logkey.LoggerKeyProvider;

/**
 * Implements the raw Provider type, so get returns Object and callers cast the result to
 * LoggerLocalDataSourceImpl.
 */
public final class LoggerLocalDataSourceImpl_Factory implements Provider {
    public final Provider<LoggerKeyProvider> keyProvider;
    public final Provider<LogMapper> mapper;
    public final Provider<ConfigSource> configSource;
    public final Provider<ItemSource> itemSource;
    public final Provider<ResultMapper> resultMapper;
    public final Provider<SharedPreferences>  preferences;
    public final Provider<TempFileCache> fileDeleter;

    /**
     * Stores the providers without calling them, so creating the factory creates no dependencies.
     */
    public LoggerLocalDataSourceImpl_Factory(Provider<LoggerKeyProvider> keyProvider,
                                             Provider<LogMapper> mapper,
                                             Provider<ConfigSource> configSource,
                                             Provider<ItemSource> itemSource,
                                             Provider<ResultMapper> resultMapper,
                                             Provider<SharedPreferences>  preferences,
                                             Provider<TempFileCache> fileDeleter) {
        this.keyProvider = keyProvider;
        this.mapper = mapper;
        this.configSource = configSource;
        this.itemSource = itemSource;
        this.resultMapper = resultMapper;
        this.preferences = preferences;
        this.fileDeleter = fileDeleter;
    }
    @Override
    public final Object get() {
        // Every call asks each provider again, in argument order, and returns a new instance;
        // whether dependencies are shared between instances depends on what those providers
        // return.
        return new LoggerLocalDataSourceImpl(this.keyProvider.get(), this.mapper.get(), this.configSource.get(), this.itemSource.get(), this.resultMapper.get(),
                this.preferences.get(), this.fileDeleter.get());
    }
}
