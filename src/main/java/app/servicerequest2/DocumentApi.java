package app.servicerequest2;

import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;

import io.reactivex.Single;

/**
 * Fetches a stored document (a PDF or an image) by its file name or path.
 */
public interface DocumentApi {
    Single<DocumentApiResponse> fetchPdf(String fileName);
}
