package repository;

import javax.inject.Inject;

/**
 * Documents repository handed to DocumentUploadViewModel. The upload screen reaches its files
 * through AppointmentsFilesRepository and TempFileCache, so nothing calls a member of it.
 */
public final class DocRepository {

    @Inject
    public DocRepository() {
    }
}
