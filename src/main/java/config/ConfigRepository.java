package config;

import com.renletix.obnetec.data.configuration.model.Configuration;

import app.callbacks2.CallbackHolder;
import app.configuration.ConfigurationLocalDataSource;

import io.reactivex.Single;

/**
 * The app's configuration and the app state it decides (normal, maintenance, forced update). The
 * configuration comes from the local cache, or from the bundled asset before anything was cached.
 */
public final class ConfigRepository {

    /** Compose's stability flag of the class (0: stable), which app.family.CallbackDispatcher reads. */
    public static final int $stable = 0;

    public final CallbackHolder state;
    public final ConfigurationLocalDataSource localDataSource;

    public ConfigRepository(CallbackHolder state, ConfigurationLocalDataSource localDataSource) {
        this.state = state;
        this.localDataSource = localDataSource;
    }

    public Single<Configuration> fetchConfig() {
        return localDataSource.load();
    }
}
