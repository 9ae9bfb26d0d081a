package visitsummarydata;

import com.renletix.obnetec.api.model.common.FileDataRequest;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.common.RequestType;
import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;

import app.common2.TempFileCache;
import app.servicerequest2.DocumentApi;

import io.reactivex.Single;

/**
 * A visit's summary and the documents its screen opens (the summary PDF, the referral, prescription
 * and approval PDFs and the tutorial files), fetched by their link from the documents service and
 * written to preview files by fileManager.
 */
public final class VisitSummaryRepository {
    public final VisitSummaryService service;
    public final DocumentApi documentApi;
    public final TempFileCache fileManager;

    public VisitSummaryRepository(VisitSummaryService service, DocumentApi documentApi, TempFileCache fileManager) {
        this.service = service;
        this.documentApi = documentApi;
        this.fileManager = fileManager;
    }

    /** The visit summary's own PDF. */
    public final Single<PreviewFile> getPreviewFile(String link) {
        return loadPreview(link, RequestType.REQUESTDETAILS);
    }

    /** A referral, prescription or approval PDF of the visit. */
    public final Single<PreviewFile> fetchPdf(String link) {
        return loadPreview(link, RequestType.PRESCRIPTIONDOCUMENT);
    }

    /** A tutorial file given at the visit, by its item URL. */
    public final Single<PreviewFile> downloadFile(String url) {
        return loadPreview(url, RequestType.EXTERNAL);
    }

    private Single<PreviewFile> loadPreview(String link, RequestType type) {
        return documentApi.fetchPdf(link).flatMap(response -> fileManager.loadPreviewFromRequest(toRequest(response, type)));
    }

    private static FileDataRequest toRequest(DocumentApiResponse response, RequestType type) {
        // The service answers under either key; whichever is set holds the content.
        String base64 = response.getBase64() != null ? response.getBase64() : response.getBase64File();
        FileDataRequest request = new FileDataRequest(type, base64);
        request.setFileType(response.getFileExtension());
        return request;
    }
}
