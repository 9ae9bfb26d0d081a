package app.servicerequest2;

import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;
import com.renletix.obnetec.api.testresults.model.PdfRequestBody;

import io.reactivex.Single;

/**
 * Fetches stored documents through the documents service, by their path in the PDF storage.
 */
public final class DocumentApiImpl implements DocumentApi {
    public final app.api.DocumentApi api;

    public DocumentApiImpl(app.api.DocumentApi api) {
        this.api = api;
    }

    @Override
    public final Single<DocumentApiResponse> fetchPdf(String fileName) {
        return this.api.getDocumentByPath(new PdfRequestBody(fileName));
    }
}
