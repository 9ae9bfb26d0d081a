package app.elsavik;

import bilogssource.ElsaVikLocalDataSource;
import qf0.a_2;

/**
 * Every get builds a new repository, so lock, cache and error flag are never shared.
 */
public final class ElsaVikRepositoryProvider implements a_2 {
    public final a_2<ElsaVikLocalDataSource> localDataSourceProvider;

    public ElsaVikRepositoryProvider(a_2<ElsaVikLocalDataSource> provider) {
        this.localDataSourceProvider = provider;
    }

    @Override
    public final Object get() {
        return new ElsaVikRepository(this.localDataSourceProvider.get());
    }
}
