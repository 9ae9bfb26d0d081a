package app.obligations;

/**
 * Holds the remote source it was built with and adds no behaviour.
 */
public final class ObligationsDataSource {
    public final datasource.ObligationsDataSource api;

    public ObligationsDataSource(datasource.ObligationsDataSource api) {
        this.api = api;
    }
}
