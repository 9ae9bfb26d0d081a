package app.obligations;

import datasource.ObligationsRemoteSource;
import javax.inject.Provider;

public final class ObligationsDataSourceFactory implements Provider {
    public final Provider<ObligationsRemoteSource> dataSourceProvider;

    public ObligationsDataSourceFactory(Provider<ObligationsRemoteSource> provider) {
        this.dataSourceProvider = provider;
    }

    @Override
    public final Object get() {
        // Asks the provider for the remote source on every call and wraps it in a new data source.
        return new ObligationsDataSource(this.dataSourceProvider.get());
    }
}
