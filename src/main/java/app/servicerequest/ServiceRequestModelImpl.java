/*
 * Turns the Rx streams of ServiceRequestRepositoryImpl into callback answers. Each method builds
 * one chain and subscribes to it inside the method, so the call starts as soon as the method is
 * invoked. uploadFile is the only method that combines steps: it reads the file to base64,
 * optionally decodes, cleanses and re-encodes it, and then sends it.
 */
package app.servicerequest;

import android.net.Uri;
import android.util.Base64;

import app.common2.TempFileCache;
import app.pdf2.PdfCleanser;
import app.servicerequest2.ServiceRequestRepositoryImpl;

import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * ServiceRequestApi over the service requests repository: each call runs on the io scheduler and
 * answers its callback on the main thread. Uploaded files are read through fileCache and, when
 * asked, passed through the PDF cleanser before they are sent.
 */
public final class ServiceRequestModelImpl implements ServiceRequestApi {
    /**
     * Source of every call here; this class only adds threading and the callback wiring.
     */
    public final ServiceRequestRepositoryImpl repository;
    /**
     * Used only by uploadFile, and only when cleanse is true.
     */
    public final PdfCleanser cleanser;
    /**
     * Reads the picked file's content as base64 for uploads.
     */
    public final TempFileCache fileCache;

    public ServiceRequestModelImpl(ServiceRequestRepositoryImpl repository, PdfCleanser cleanser, TempFileCache fileCache) {
        this.repository = repository;
        this.cleanser = cleanser;
        this.fileCache = fileCache;
    }

    @Override
    public void cancelRequest(int memberIdCode, String memberId, String requestId, ActionCallback callback) {
        // A Completable: onSuccess runs with no value once the cancel finishes, and any error goes
        // to onError.
        repository.cancelRequest(memberIdCode, memberId, requestId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    /** Deletes an uploaded document. */
    @Override
    public void loadServiceDetails(String docId, ActionCallback callback) {
        // Only completion is reported; nothing about the deleted document comes back.
        repository.deleteDocument(docId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, callback::onError);
    }

    @Override
    public void submitService(int memberIdCode, String memberId, String description, int type, ServiceRequestCallback callback,
                              String date, String name, String text) {
        // The repository packs these arguments into a keyed body; the created request reaches
        // onServiceRequest.
        repository.createRequest(memberIdCode, memberId, description, type, date, name, text)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onServiceRequest, callback::onError);
    }

    @Override
    public void submitServiceRequest(int memberIdCode, String memberId, String requestId, ServiceRequestRequestBody body,
                                     CompletionCallback callback) {
        // The update returns no value, so to see the updated request a caller fetches it again
        // with fetchRequestStatus.
        repository.updateRequest(memberIdCode, memberId, requestId, body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onComplete, callback::onError);
    }

    @Override
    public void loadApplicationTypes(ApplicationTypesCallback callback) {
        repository.getApplicationTypes()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onApplicationTypes, callback::onError);
    }

    @Override
    public void fetchRequestStatus(int memberIdCode, String memberId, String requestId, ServiceRequestCallback callback) {
        // Answers through the same ServiceRequestCallback as submitService, with the request as
        // the server has it now.
        repository.getRequest(memberIdCode, memberId, requestId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onServiceRequest, callback::onError);
    }

    @Override
    public void downloadFile(String docId, FileCallback callback) {
        // The repository writes the fetched document to a file before onFileLoaded receives it.
        repository.downloadDocument(docId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onFileLoaded, callback::onError);
    }

    /** Sends the file's content, cleansed first when cleanse is set, and answers the new document's id. */
    @Override
    public void uploadFile(int memberIdCode, String memberId, Uri fileUri, String requestId, boolean cleanse, StringCallback callback) {
        // defer postpones reading the file until subscription, so the read runs on the io
        // scheduler set below rather than on the caller's thread, and a read failure reaches
        // onError.
        Single<String> content = Single.defer(() -> fileCache.encodeUriToBase64(fileUri));
        if (cleanse) {
            // The cleanser works on raw bytes, so the base64 is decoded first; the cleansed bytes
            // are re-encoded with NO_WRAP, which puts them on one line with no line breaks.
            content = content.flatMap(base64 -> cleanser.cleanse(Base64.decode(base64, Base64.DEFAULT)))
                    .map(bytes -> Base64.encodeToString(bytes, Base64.NO_WRAP));
        }
        // The repository sends the URI's last path segment as the file name along with the
        // content, and maps the reply to the new document's id.
        content.flatMap(base64 -> repository.uploadDocument(memberIdCode, memberId, requestId, fileUri, base64))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onResult, callback::onError);
    }

    @Override
    public void loadPreview(String docId, PreviewCallback callback) {
        // Same fetch as downloadFile, but the repository writes the reply through its preview
        // mapper.
        repository.previewDocument(docId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onPreview, callback::onError);
    }

    @Override
    public void submit(int type, String typeName, String orderName, CompletionCallback callback) {
        // Sends the store type, the store name and the order name as a keyed body; only completion
        // is reported.
        repository.submitOrder(type, typeName, orderName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onComplete, callback::onError);
    }
}
