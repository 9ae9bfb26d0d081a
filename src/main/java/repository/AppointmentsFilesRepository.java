package repository;

import com.renletix.obnetec.api.appointmentfiles.model.MemberUploadedFilesBody;

import io.reactivex.Single;
import model.memberfile.MemberUploadedFilesEntity;
import remote.AppointmentsFilesRemoteDataSource;

/**
 * The member's uploaded appointment files. Uploads, description changes and deletions go straight
 * to remoteDataSource.api; reading the files goes through here.
 */
public final class AppointmentsFilesRepository {
    public final AppointmentsFilesRemoteDataSource remoteDataSource;

    public AppointmentsFilesRepository(AppointmentsFilesRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    public final Single<MemberUploadedFilesEntity> getFiles(MemberUploadedFilesBody body) {
        return this.remoteDataSource.api.fetchUploadedFiles(body).map(this.remoteDataSource.filesMapper);
    }

    /** The files again after the upload indication. */
    public final Single<MemberUploadedFilesEntity> updateMemberUploadedFiles(MemberUploadedFilesBody body) {
        return getFiles(body);
    }
}
