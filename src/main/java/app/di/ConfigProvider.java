/*
 * Assembles a ClientConfig from three injected sources and a few fixed settings. The fixed
 * settings are a retry count of 30, a RetryPolicy and a TimeoutPolicy each built with 30, and a
 * concurrency of 1. Every get asks each provider again and builds a new builder and config.
 */
package app.di;

import logger.ClientConfig;
import logger.data.LoggerLocalDataSource;
import policy.RetryPolicy;
import policy.TimeoutPolicy;
import cache.CacheSource;
import settings.SettingsSource;

import javax.inject.Provider;

public final class ConfigProvider implements Provider {
    public final Provider<CacheSource> cacheProvider;
    public final Provider<LoggerLocalDataSource> profileProvider;
    public final Provider<SettingsSource> settingsProvider;

    public ConfigProvider(Provider<LoggerLocalDataSource> profileProvider, Provider<SettingsSource> settingsProvider, Provider<CacheSource> cacheProvider) {
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final Object get() {
        // All three sources are fetched before the builder is made, in the order logger, settings,
        // cache.
        LoggerLocalDataSource loggerSource = this.profileProvider.get();
        SettingsSource settingsSource = this.settingsProvider.get();
        CacheSource cacheSource = this.cacheProvider.get();
        ClientConfig.ClientConfigBuilder clientConfigBuilder = new ClientConfig.ClientConfigBuilder();
        // retryCount and the RetryPolicy argument are set separately. Changing one of these 30s
        // leaves the other as it is.
        clientConfigBuilder.retryCount = 30;
        clientConfigBuilder.policies.add(new RetryPolicy(30));
        clientConfigBuilder.policies.add(new TimeoutPolicy(30L));
        clientConfigBuilder.cacheSource = cacheSource;
        // A concurrency of 1 is fixed here. No provider or setting supplies it.
        clientConfigBuilder.concurrency = 1;
        clientConfigBuilder.loggerSource = loggerSource;
        clientConfigBuilder.settingsSource = settingsSource;
        return new ClientConfig(clientConfigBuilder);
    }
}
