package melberen.remote;

/**
 * Server side of the visit-without-card screen; callers reach the service through api.
 */
public final class MelbeRenRemoteDataSource {
    public final MelbeRenApi api;

    public MelbeRenRemoteDataSource(MelbeRenApi api) {
        this.api = api;
    }
}
