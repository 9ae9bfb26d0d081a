/*
 * Builds a DataRepository from the injected preferences helper. The HttpModule is only
 * null-checked and plays no other part, and each get returns a new repository.
 */
package app.di;

import dataaccess.DataRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class DataRepositoryProvider implements Provider {
    public final HttpModule module;
    public final Provider<app.common2.PreferencesHelper> preferencesHelperProvider;

    public DataRepositoryProvider(HttpModule module, Provider<app.common2.PreferencesHelper> provider) {
        this.module = module;
        this.preferencesHelperProvider = provider;
    }

    @Override
    public final Object get() {
        HttpModule httpModule = this.module;
        app.common2.PreferencesHelper preferencesHelper = this.preferencesHelperProvider.get();
        // The helper has already been fetched when this check fails. A null module therefore
        // throws NullPointerException only after that provider call.
        Objects.requireNonNull(httpModule);
        return new DataRepository(preferencesHelper);
    }
}
