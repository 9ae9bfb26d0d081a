package app.zaldaro;

import api.zaldaro.RedTokenApi;

/**
 * Fetches the member's partner token for the red service.
 */
public final class RedTokenRepository {
    public final RedTokenApi api;

    public RedTokenRepository(RedTokenApi api) {
        this.api = api;
    }
}
