package seniority;

import javax.inject.Inject;

import app.common2.TempFileCache;

/**
 * The seniority certificate: fetched through remoteDataSource, written to a file by fileCache
 * (see repository.SeniorityFileFunction).
 */
public final class SeniorityRepository {
    public final SeniorityRemoteDataSource remoteDataSource;
    public final TempFileCache fileCache;

    @Inject
    public SeniorityRepository(SeniorityRemoteDataSource remoteDataSource, TempFileCache fileCache) {
        this.remoteDataSource = remoteDataSource;
        this.fileCache = fileCache;
    }
}
