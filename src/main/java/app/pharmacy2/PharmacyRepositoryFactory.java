package app.pharmacy2;

import app.solvirio.SolviRioHolder;
import javax.inject.Provider;

/**
 * Builds a new PharmacyRepositoryImpl on every get call.
 */
public final class PharmacyRepositoryFactory implements Provider {
    public final Provider<SolviRioHolder> repository;

    public PharmacyRepositoryFactory(Provider<SolviRioHolder> repository) {
        this.repository = repository;
    }

    @Override
    public final Object get() {
        return new PharmacyRepositoryImpl(this.repository.get());
    }
}
