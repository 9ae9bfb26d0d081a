/*
 * Injection provider that builds a fresh DataSourceHolder on each get call, pulling the
 * ServiceWithMapper from the wrapped provider at that moment rather than at construction.
 */
package app.datasource;

import servicedata.ServiceWithMapper;

import javax.inject.Provider;

public final class DataSourceHolderFactory implements Provider {
    public final Provider<ServiceWithMapper> dataSourceProvider;

    public DataSourceHolderFactory(Provider<ServiceWithMapper> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new DataSourceHolder(this.dataSourceProvider.get());
    }
}
