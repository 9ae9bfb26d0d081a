package datasource;

import dataaccess.DataSource;
import dagger.internal.InstanceFactory;

/**
 * Builds a new holder on each get() from whatever data source the provider returns at that moment.
 */
public final class DataSourceHolderFactory implements InstanceFactory {

    public final InstanceFactory<DataSource> dataSourceProvider;

    public DataSourceHolderFactory(InstanceFactory<DataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        return new DataSourceHolder(this.dataSourceProvider.get());
    }
}
