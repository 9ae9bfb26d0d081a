package app.zaldaro;

/**
 * The red service's token use case; the screen runs the request through its repository.
 */
public final class RedTokenInteractor {
    public final RedTokenRepository repository;

    public RedTokenInteractor(RedTokenRepository repository) {
        this.repository = repository;
    }
}
