/*
 * javax Provider that builds a new LocalDataSourceHolder on each get, wrapping whatever
 * ServiceMapperHolder the injected provider returns at that moment.
 */
package app.repository;

import app.mapping2.ServiceMapperHolder;

import javax.inject.Provider;

public final class DataSourceFactory implements Provider {

    public final Provider<ServiceMapperHolder> dataSourceProvider;

    public DataSourceFactory(Provider<ServiceMapperHolder> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        // Because the Provider is raw, get returns Object.
        return new LocalDataSourceHolder(this.dataSourceProvider.get());
    }
}
