package app.pharmacy2;

import app.solvirio.SolviRioHolder;

/**
 * Builds a new PharmacyRepositoryImpl on every get call.
 */
public final class PharmacyRepositoryFactory implements qf0.a_2 {
    public final qf0.a_2<SolviRioHolder> repository;

    public PharmacyRepositoryFactory(qf0.a_2<SolviRioHolder> repository) {
        this.repository = repository;
    }

    @Override
    public final Object get() {
        return new PharmacyRepositoryImpl(this.repository.get());
    }
}
