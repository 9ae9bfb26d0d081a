/*
 * Builds a ConfigurationLocalDataSource on each get(). Its inputs are SharedPreferences, Gson, an
 * AssetReader from rpProvider and a JsonDecoder from qpProvider, together with a new
 * ConfigurationTypeToken and two string literals. The HttpModule is only null-checked.
 */
package app.di;

import android.content.SharedPreferences;

import app.configuration.ConfigurationLocalDataSource;
import app.json.JsonDecoder;
import app.assets.AssetReader;

import com.google.gson.Gson;

import java.util.Objects;
import javax.inject.Provider;

public final class ConfigurationLocalDataSourceFactory implements Provider {
    public final HttpModule module;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<AssetReader> rpProvider;
    public final Provider<JsonDecoder> qpProvider;

    public ConfigurationLocalDataSourceFactory(HttpModule httpModule, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider, Provider<AssetReader> rpProvider, Provider<JsonDecoder> qpProvider) {
        this.module = httpModule;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
        this.rpProvider = rpProvider;
        this.qpProvider = qpProvider;
    }

    @Override // qf0.a_2
    public Object get() {
        HttpModule httpModule = this.module;
        SharedPreferences sharedPreferences = this.preferencesProvider.get();
        Gson gson = this.gsonProvider.get();
        AssetReader assetReader = this.rpProvider.get();
        JsonDecoder jsonDecoder = this.qpProvider.get();
        // All four providers have already been called by the time a null module throws here.
        Objects.requireNonNull(httpModule);
        // The token is created on every call and is not injected.
        ConfigurationTypeToken configurationTypeToken = new ConfigurationTypeToken();
        // The two literals are the last constructor arguments. BubblesLocalDataSourceFactory
        // passes its own pair in the same positions.
        ConfigurationLocalDataSource source = new ConfigurationLocalDataSource(configurationTypeToken, sharedPreferences, gson, assetReader, jsonDecoder, "sp_conf_cache", "configuration/data.json");
        return source;
    }
}
