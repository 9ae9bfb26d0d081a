/*
 * Provider that builds a new DataSourceHolder on every get call, wrapping whatever DataSource the
 * injected provider returns at that moment.
 */
package datasource;

import dataaccess.DataSource;
import javax.inject.Provider;

public final class DataSourceHolderFactory implements Provider {

    public final Provider<DataSource> dataSourceProvider;

    public DataSourceHolderFactory(Provider<DataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        return new DataSourceHolder(this.dataSourceProvider.get());
    }
}
