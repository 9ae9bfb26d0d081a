/*
 * Builds a new ElsaVikRepository on every get call, passing it whatever local data source the
 * injected provider returns at that moment.
 */
package app.elsavik;

import bilogssource.ElsaVikLocalDataSource;
import javax.inject.Provider;

public final class ElsaVikRepositoryProvider implements Provider {
    public final Provider<ElsaVikLocalDataSource> localDataSourceProvider;

    public ElsaVikRepositoryProvider(Provider<ElsaVikLocalDataSource> provider) {
        this.localDataSourceProvider = provider;
    }

    @Override
    public final Object get() {
        return new ElsaVikRepository(this.localDataSourceProvider.get());
    }
}
