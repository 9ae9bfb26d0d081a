package seniority;

import javax.inject.Inject;

/**
 * The seniority service as the repository reaches it.
 */
public final class SeniorityRemoteDataSource {
    public final SeniorityApi api;

    @Inject
    public SeniorityRemoteDataSource(SeniorityApi api) {
        this.api = api;
    }
}
