/*
 * Injection provider that creates a new UpdateDetailsRemoteDataSource on every get() call; the raw
 * Provider type makes get() return Object.
 */
package app.updatedetails;

import javax.inject.Provider;

public final class UpdateDetailsRemoteDataSourceFactory implements Provider {

    public final Provider<UpdateDetailsDataSources> dataSourcesProvider;

    public UpdateDetailsRemoteDataSourceFactory(Provider<UpdateDetailsDataSources> dataSourcesProvider) {
        this.dataSourcesProvider = dataSourcesProvider;
    }

    @Override
    public Object get() {
        return new UpdateDetailsRemoteDataSource(dataSourcesProvider.get());
    }
}
