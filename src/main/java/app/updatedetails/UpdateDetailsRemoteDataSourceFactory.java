package app.updatedetails;

/**
 * Builds a new UpdateDetailsRemoteDataSource on every get(), with no caching.
 */
public final class UpdateDetailsRemoteDataSourceFactory implements qf0.a_2 {

    public final qf0.a_2<UpdateDetailsDataSources> dataSourcesProvider;

    public UpdateDetailsRemoteDataSourceFactory(qf0.a_2<UpdateDetailsDataSources> dataSourcesProvider) {
        this.dataSourcesProvider = dataSourcesProvider;
    }

    @Override
    public Object get() {
        return new UpdateDetailsRemoteDataSource(dataSourcesProvider.get());
    }
}
