package app.servicerequest;

import android.net.Uri;

import callbacks.FailureCallback;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;
import com.renletix.obnetec.api.model.userservicerequest.ApplicationTypesResponse;

/**
 * The service-request calls of the request screens (medicine approval, obligation, refund,
 * appointment files). Each call answers through its callback.
 */
public interface ServiceRequestApi {

    /** Answers a call that returns nothing. */
    interface ActionCallback extends FailureCallback {
        void onSuccess();
    }

    /** Answers a submit that returns nothing. */
    interface CompletionCallback extends FailureCallback {
        void onComplete();
    }

    /** Answers with the id of an uploaded file. */
    interface StringCallback extends FailureCallback {
        void onResult(String result);
    }

    /** Answers with a document's preview. */
    interface PreviewCallback extends FailureCallback {
        void onPreview(PreviewFile previewFile);
    }

    /** Answers with a downloaded file. */
    interface FileCallback extends FailureCallback {
        void onFileLoaded(PreviewFile file);
    }

    /** Answers with a created or fetched service request. */
    interface ServiceRequestCallback extends FailureCallback {
        void onServiceRequest(ResponseServiceRequest response);
    }

    /** Answers with the application types. */
    interface ApplicationTypesCallback extends FailureCallback {
        void onApplicationTypes(ApplicationTypesResponse response);
    }

    void cancelRequest(int memberIdCode, String memberId, String requestId, ActionCallback callback);

    void loadServiceDetails(String docId, ActionCallback callback);

    void submitService(int memberIdCode, String memberId, String description, int type, ServiceRequestCallback callback,
                       String date, String name, String text);

    void submitServiceRequest(int memberIdCode, String memberId, String requestId, ServiceRequestRequestBody body,
                              CompletionCallback callback);

    void loadApplicationTypes(ApplicationTypesCallback callback);

    void fetchRequestStatus(int memberIdCode, String memberId, String requestId, ServiceRequestCallback callback);

    void downloadFile(String docId, FileCallback callback);

    void uploadFile(int memberIdCode, String memberId, Uri fileUri, String requestId, boolean cleanse, StringCallback callback);

    void loadPreview(String docId, PreviewCallback callback);

    void submit(int type, String typeName, String orderName, CompletionCallback callback);
}
