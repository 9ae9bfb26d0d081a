package app.documents;

import app.common2.TempFileCache;
import app.servicerequest2.DocumentApi;
import app.subsidiary.SubsidiaryMapper;

import com.renletix.obnetec.api.model.common.PreviewFile;

import io.reactivex.Single;

/**
 * Prescription documents from the stored documents service, written to files by fileManager.
 */
public final class DocumentRepository {
    public final DocumentApi documentApi;
    public final TempFileCache fileManager;

    public DocumentRepository(DocumentApi documentApi, TempFileCache fileManager) {
        this.documentApi = documentApi;
        this.fileManager = fileManager;
    }

    public final Single<PreviewFile> getPrescriptionDocument(String fileId) {
        return documentApi.fetchPdf(fileId).flatMap(new SubsidiaryMapper(this, 3));
    }
}
