package app.obligations;

import datasource.ObligationsRemoteSource;

/**
 * Holds the remote source it was built with and adds no behaviour.
 */
public final class ObligationsDataSource {
    public final ObligationsRemoteSource dataSource;

    public ObligationsDataSource(ObligationsRemoteSource dataSource) {
        this.dataSource = dataSource;
    }
}
