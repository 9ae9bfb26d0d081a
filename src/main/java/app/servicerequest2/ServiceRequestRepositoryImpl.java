/*
 * Builds the request bodies for the service requests API and returns its Rx types untouched,
 * leaving threading to callers such as ServiceRequestModelImpl. The create, upload and order calls
 * build a LinkedHashMap whose keys are the JSON field names. Documents are fetched by id through
 * DocumentApi and passed to a mapper that turns the reply into a PreviewFile.
 */
package app.servicerequest2;

import android.net.Uri;

import app.api.ServiceRequestApi;
import app.common2.TempFileCache;
import app.family.CallbackDispatcher;
import app.subsidiary.SubsidiaryMapper;

import com.google.gson.JsonObject;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;
import com.renletix.obnetec.api.model.userservicerequest.ApplicationTypesResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The service requests of a member and their documents: requests through ServiceRequestApi,
 * stored documents through DocumentApi, written to preview files by fileManager.
 */
public final class ServiceRequestRepositoryImpl {
    public final ServiceRequestApi api;
    public final DocumentApi documentApi;
    public final TempFileCache fileManager;

    public ServiceRequestRepositoryImpl(ServiceRequestApi api, DocumentApi documentApi, TempFileCache fileManager) {
        this.api = api;
        this.documentApi = documentApi;
        this.fileManager = fileManager;
    }

    public final Single<ResponseServiceRequest> createRequest(int memberIdCode, String memberId, String description, int type,
                                                              String date, String name, String text) {
        // LinkedHashMap keeps insertion order, so the body's fields go out in the order they are
        // put here; the keys are the field names the service reads.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("type", type);
        body.put("description", description);
        body.put("date", date);
        body.put("name", name);
        body.put("text", text);
        return api.createRequest(memberIdCode, memberId, body);
    }

    public final Single<ResponseServiceRequest> getRequest(int memberIdCode, String memberId, String requestId) {
        // Returns the raw response; ServiceRequestApiImpl is the path that converts a request to
        // ServiceRequest2.
        return api.getRequest(memberIdCode, memberId, requestId);
    }

    public final Completable updateRequest(int memberIdCode, String memberId, String requestId, ServiceRequestRequestBody body) {
        return api.updateRequest(memberIdCode, memberId, requestId, body);
    }

    public final Completable cancelRequest(int memberIdCode, String memberId, String requestId) {
        // Cancelling needs the member and the request id; only completion comes back.
        return api.cancelRequest(memberIdCode, memberId, requestId);
    }

    /** Sends a file's content (base64) and answers the id the service gave the document. */
    public final Single<String> uploadDocument(int memberIdCode, String memberId, String requestId, Uri fileUri, String base64) {
        Map<String, Object> body = new LinkedHashMap<>();
        // The file name comes from the URI's last path segment, which is null for a URI with an
        // empty path.
        body.put("file_name", fileUri.getLastPathSegment());
        body.put("base64", base64);
        // The reply is a JSON object whose document_id is read as a string; if that member is
        // missing, get returns null and getAsString throws, which fails the Single.
        return api.uploadDocument(memberIdCode, memberId, requestId, body)
                .map((JsonObject response) -> response.get("document_id").getAsString());
    }

    public final Completable deleteDocument(String documentId) {
        // A delete needs only the document id, not the member.
        return api.deleteDocument(documentId);
    }

    public final Single<ApplicationTypesResponse> getApplicationTypes() {
        return api.getApplicationTypes();
    }

    public final Completable submitOrder(int storeType, String storeName, String orderName) {
        // store_type, store_name and order_name are the order body's field names.
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("store_type", storeType);
        body.put("store_name", storeName);
        body.put("order_name", orderName);
        return api.submitOrder(body);
    }

    /** A stored document, written to a file to open. */
    public final Single<PreviewFile> downloadDocument(String documentId) {
        // flatMap hands the fetched reply to SubsidiaryMapper with kind 4, which yields the Single
        // of the PreviewFile.
        return documentApi.fetchPdf(documentId).flatMap(new SubsidiaryMapper(this, 4));
    }

    /** A stored document, written to a file to preview. */
    public final Single<PreviewFile> previewDocument(String documentId) {
        // Differs from downloadDocument only in the mapper that turns the reply into a
        // PreviewFile: CallbackDispatcher with kind 7.
        return documentApi.fetchPdf(documentId).flatMap(new CallbackDispatcher(this, 7));
    }
}
