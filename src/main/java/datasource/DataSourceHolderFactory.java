package datasource;

import dataaccess.DataSource;
import inject.InstanceProvider;

/**
 * Builds a new holder on each get() from whatever data source the provider returns at that moment.
 */
public final class DataSourceHolderFactory implements InstanceProvider {

    public final InstanceProvider<DataSource> dataSourceProvider;

    public DataSourceHolderFactory(InstanceProvider<DataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        return new DataSourceHolder(this.dataSourceProvider.get());
    }
}
