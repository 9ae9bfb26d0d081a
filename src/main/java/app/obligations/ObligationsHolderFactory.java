package app.obligations;

import qf0.a_2;

public final class ObligationsHolderFactory implements a_2 {
    public final a_2<ObligationsDataSource> obligationsRepositoryProvider;

    public ObligationsHolderFactory(a_2<ObligationsDataSource> provider) {
        this.obligationsRepositoryProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call builds a new holder around whatever the provider returns.
        return new ObligationsHolder(this.obligationsRepositoryProvider.get());
    }
}
