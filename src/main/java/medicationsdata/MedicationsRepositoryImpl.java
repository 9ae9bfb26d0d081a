package medicationsdata;

import app.common2.TempFileCache;
import app.servicerequest2.DocumentApiImpl;
import app.timeline.TimelineItem2;

import com.renletix.obnetec.api.model.common.FileDataRequest;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.common.RequestType;
import com.renletix.obnetec.api.model.medications.ResponseMedication;
import com.renletix.obnetec.api.model.medications.ResponseMedicationsTasks;

import files.FileRepository;

import io.reactivex.Single;

/**
 * The medications screens' repository: a drug's prescription from the medications service, and a
 * prescription document fetched from the documents service and written as a preview file.
 */
public final class MedicationsRepositoryImpl implements network.MedicationsApi, FileRepository {
    public final MedicationsRemoteDataSource remoteDataSource;
    public final DocumentApiImpl documentApi;
    public final TempFileCache fileUtils;

    public MedicationsRepositoryImpl(MedicationsRemoteDataSource remoteDataSource, DocumentApiImpl documentApi, TempFileCache fileUtils) {
        this.remoteDataSource = remoteDataSource;
        this.documentApi = documentApi;
        this.fileUtils = fileUtils;
    }

    /**
     * The document's base64 content is written as a PDF unless its type names another format.
     */
    @Override
    public final Single<PreviewFile> getPreviewFile(String fileId) {
        return this.documentApi.fetchPdf(fileId).flatMap(response -> {
            // The service answers under "base64"/"type" or "Base64File"/"FileExtension".
            String content = response.getBase64() != null ? response.getBase64() : response.getBase64File();
            FileDataRequest request = new FileDataRequest(RequestType.PRESCRIPTIONDOCUMENT, content);
            request.setFileType(response.getFileType() != null ? response.getFileType() : response.getFileExtension());
            return this.fileUtils.loadPreviewFromRequest(request);
        });
    }

    /**
     * The prescription of the timeline item's drug: its member, prescription number, visit number
     * and drug (largo) code.
     */
    @Override
    public final Single<ResponseMedication> getCustomerInfo(TimelineItem2 timelineItem) {
        return this.remoteDataSource.getPrescription(timelineItem.getMemberIdCode(), timelineItem.getMemberId(),
                timelineItem.getPrescriptionNumber(), timelineItem.getClicksVisitNumber(), timelineItem.getLargoCode());
    }

    @Override
    public final Single<ResponseMedicationsTasks> loadTasks(int memberIdCode, String memberId, String dateFrom, String dateTo) {
        return this.remoteDataSource.api.getPrescriptionsInfo(memberIdCode, memberId, dateFrom, dateTo);
    }
}
