package remote;

import appointments.files.api.AppointmentFilesApi;

import com.renletix.obnetec.api.model.appointmentsfiles.MemberUploadedFilesEventRaw;
import com.renletix.obnetec.api.model.appointmentsfiles.MemberUploadedFilesRaw;
import com.renletix.obnetec.api.model.appointmentsfiles.UploadedFilesIndicationRaw;
import com.renletix.obnetec.api.model.appointmentsfiles.WelneVanRaw;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import model.memberfile.MemberUploadedFileEntity;
import model.memberfile.MemberUploadedFilesEntity;

/**
 * The appointment files service and the mappers of its answers. The files of one appointment are
 * the first event of the answer (the request names one appointment); missing texts become "" and
 * a missing limit or status 0.
 */
public final class AppointmentsFilesRemoteDataSource {
    public final AppointmentFilesApi api;
    /** The indication is accepted when the server answers with at least one appointment entry. */
    public final Function<UploadedFilesIndicationRaw, Boolean> responseMapper = raw -> raw != null && !raw.isEmpty();
    public final Function<WelneVanRaw, MemberUploadedFilesEntity> filesMapper = AppointmentsFilesRemoteDataSource::toEntity;

    public AppointmentsFilesRemoteDataSource(AppointmentFilesApi api) {
        this.api = api;
    }

    public static MemberUploadedFilesEntity toEntity(WelneVanRaw raw) {
        int fileLimit = raw.getFileLimit() != null ? raw.getFileLimit() : 0;
        List<MemberUploadedFilesEventRaw> events = raw.getEvents();
        MemberUploadedFilesEventRaw event = events == null || events.isEmpty() ? null : events.get(0);
        List<MemberUploadedFileEntity> files = new ArrayList<>();
        if (event != null && event.getFiles() != null) {
            for (MemberUploadedFilesRaw file : event.getFiles()) {
                files.add(new MemberUploadedFileEntity(orEmpty(file.getId()), orEmpty(file.getDescription()), orEmpty(file.getPath()),
                        orEmpty(file.getCreateDate()), file.getApprovalStatus() != null ? file.getApprovalStatus() : 0));
            }
        }
        return new MemberUploadedFilesEntity(event != null ? event.getEventId() : null, fileLimit, files);
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
