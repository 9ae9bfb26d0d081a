package melberen.data;

import melberen.remote.MelbeRenRemoteDataSource;

/**
 * The data sources of the visit-without-card screen; only the remote one exists.
 */
public final class MelbeRenDataSources {
    public final MelbeRenRemoteDataSource remote;

    public MelbeRenDataSources(MelbeRenRemoteDataSource remote) {
        this.remote = remote;
    }
}
