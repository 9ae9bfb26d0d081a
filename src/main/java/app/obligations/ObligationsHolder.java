package app.obligations;

/**
 * Keeps the ObligationsDataSource given at construction in a public final field and adds no
 * behavior of its own.
 */
public final class ObligationsHolder {
    public final ObligationsDataSource obligationsRepository;

    public ObligationsHolder(ObligationsDataSource obligationsRepository) {
        this.obligationsRepository = obligationsRepository;
    }
}
