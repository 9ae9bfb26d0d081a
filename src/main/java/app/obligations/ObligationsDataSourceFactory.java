package app.obligations;

import datasource.ObligationsRemoteSource;
import qf0.a_2;

public final class ObligationsDataSourceFactory implements a_2 {
    public final a_2<ObligationsRemoteSource> dataSourceProvider;

    public ObligationsDataSourceFactory(a_2<ObligationsRemoteSource> provider) {
        this.dataSourceProvider = provider;
    }

    @Override
    public final Object get() {
        // Asks the provider for the remote source on every call and wraps it in a new data source.
        return new ObligationsDataSource(this.dataSourceProvider.get());
    }
}
