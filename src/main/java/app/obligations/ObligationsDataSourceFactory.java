/*
 * Provider that asks the injected provider for the remote data source on each get and wraps it in
 * a new app-level ObligationsDataSource; the two types share a simple name but live in different
 * packages.
 */
package app.obligations;

import javax.inject.Provider;

public final class ObligationsDataSourceFactory implements Provider {
    public final Provider<datasource.ObligationsDataSource> dataSourceProvider;

    public ObligationsDataSourceFactory(Provider<datasource.ObligationsDataSource> provider) {
        this.dataSourceProvider = provider;
    }

    @Override
    public final Object get() {
        return new ObligationsDataSource(this.dataSourceProvider.get());
    }
}
