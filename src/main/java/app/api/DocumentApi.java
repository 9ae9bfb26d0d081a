package app.api;

import com.renletix.obnetec.api.model.melvirel.DocumentApiResponse;
import com.renletix.obnetec.api.testresults.model.PdfRequestBody;

import app.telemetry.LogTag;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The stored documents service: a document's content (base64) and type, looked up by its path in
 * the PDF storage, the same lookup the test results and labs screens make.
 */
public interface DocumentApi {
    @LogTag("51040")
    @Headers("Content-Type: application/json")
    @POST("esbapi/mac/v1/infrastructures/pdf_storage/docs/path")
    Single<DocumentApiResponse> getDocumentByPath(@Body PdfRequestBody body);
}
