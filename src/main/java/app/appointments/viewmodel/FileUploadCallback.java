/*
 * Handles the server result of uploading one document for AddFilesViewModel, identified by docId.
 * On success it clears the doc's progress flag, announces the new file path, and re-keys the doc
 * under that path marked UPLOADED. On error it clears progress, marks the doc FAILED and signals
 * errorMessageEvent. A technical error then records the doc's index in deletedDocs, and any other
 * error goes to handleError with no submit. After a success or a technical error, the service
 * request is submitted only once hasNoPendingChanges reports nothing outstanding.
 */
package app.appointments.viewmodel;

import app.errordialog.ErrorDialogAction;
import app.servicerequest.ServiceRequestApi;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import model.doc.Doc;

public final class FileUploadCallback implements ServiceRequestApi.StringCallback {
    public final AddFilesViewModel viewModel;
    public final String docId;
    public final boolean showProgress;
    public final boolean forceRefresh;

    public FileUploadCallback(AddFilesViewModel addFilesViewModel, String docId, boolean showProgress, boolean forceRefresh) {
        this.viewModel = addFilesViewModel;
        this.docId = docId;
        this.showProgress = showProgress;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final void onResult(String filePath) {
        // Progress is cleared before the success event, so observers of the success event see the
        // doc as no longer uploading.
        this.viewModel.uploadProgressState.setValue(new Pair<>(this.docId, Boolean.FALSE));
        this.viewModel.uploadSuccessEvent.setValue(new Pair<>(this.docId, filePath));
        LinkedHashMap<String, Doc> docsMap = this.viewModel.docsMap;
        Doc doc = docsMap.get(this.docId);
        // If docId is not in the map, the re-keying is skipped but the submit check below still
        // runs.
        if (doc != null) {
            // the uploaded doc is re-keyed by its new file path
            doc.docId = filePath;
            doc.status = "UPLOADED";
            // The entry is re-keyed in place, keeping the LinkedHashMap's order so that later
            // index lookups see the same positions.
            LinkedHashMap<String, Doc> reordered = new LinkedHashMap<>();
            // The map is rebuilt in order, swapping only the matching key. For example, keys [a,
            // b, c] with docId b and path p become [a, p, c].
            for (Map.Entry<String, Doc> entry : docsMap.entrySet()) {
                if (Objects.equals(entry.getKey(), this.docId)) {
                    reordered.put(filePath, doc);
                } else {
                    reordered.put(entry.getKey(), entry.getValue());
                }
            }
            // clear and putAll refill the same map object, so anything else holding docsMap sees
            // the new keys.
            docsMap.clear();
            docsMap.putAll(reordered);
        }
        if (this.viewModel.hasNoPendingChanges()) {
            AddFilesViewModel viewModel = this.viewModel;
            String status = viewModel.serviceRequestStatus;
            // A null status is submitted as an empty string.
            if (status == null) {
                status = "";
            }
            viewModel.submitServiceRequest(status, this.showProgress, this.forceRefresh);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        this.viewModel.uploadProgressState.setValue(new Pair<>(this.docId, Boolean.FALSE));
        this.viewModel.setDocStatus(this.docId, "FAILED");
        this.viewModel.errorMessageEvent.setValue(this.docId);
        if (this.viewModel.isTechnicalError(throwable)) {
            LinkedHashMap<String, Doc> linkedHashMap = this.viewModel.docsMap;
            Set<String> keySet = linkedHashMap.keySet();
            // This gives the docId's position among the keys, or -1 if absent. For example,
            // failing b in [a, b, c] adds 1. Because success re-keys in place, positions stay
            // aligned with the list order.
            int index = CollectionsKt.indexOf(keySet, this.docId);
            this.viewModel.deletedDocs.add(Integer.valueOf(index));
        } else {
            // A non-technical error returns here, so it never triggers a submit.
            this.viewModel.handleError(throwable, ErrorDialogAction.DISMISS_ONLY);
            return;
        }
        if (this.viewModel.hasNoPendingChanges()) {
            AddFilesViewModel addFilesViewModel = this.viewModel;
            String status = addFilesViewModel.serviceRequestStatus;
            if (status == null) {
                status = "";
            }
            addFilesViewModel.submitServiceRequest(status, this.showProgress, this.forceRefresh);
        }
    }
}
