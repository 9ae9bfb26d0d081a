package app.obligations;

import javax.inject.Provider;

/**
 * Provider that builds a new ObligationsHolder on each get, from whatever ObligationsDataSource
 * the injected provider returns at that moment; nothing is cached here.
 */
public final class ObligationsHolderFactory implements Provider {
    public final Provider<ObligationsDataSource> obligationsRepositoryProvider;

    public ObligationsHolderFactory(Provider<ObligationsDataSource> provider) {
        this.obligationsRepositoryProvider = provider;
    }

    @Override
    public final Object get() {
        return new ObligationsHolder(this.obligationsRepositoryProvider.get());
    }
}
