/*
 * Tracks the documents of one service request in docsMap, keyed by document URI, each with a
 * status string that drives what happens to it. loadServiceRequestId gets the request id through
 * bookAppointment and AppointmentIdConsumer. It then takes one of two paths: refreshServiceRequest
 * loads the server's documents through ServiceRequestCallback, or uploadPendingDocuments sends
 * every SHOULD_BE_UPLOADED document and handles every SHOULD_BE_DELETED one before
 * submitServiceRequest. openUrl and openPath change or preview single documents, and the screen
 * learns every result through LiveData states and single-shot events. docsMap and memberId are not
 * set by the constructor, and most methods throw UninitializedPropertyAccessException if they are
 * read before being assigned.
 */
package app.appointments.viewmodel;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.common2.AtomicCounter;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import app.member.selection.SelectionNavigator;
import app.params.UriProvider;
import app.servicerequest.ServiceRequestApi;
import app.servicerequest.ServiceRequestModelImpl;
import app.ui.base.BaseViewModel;

import appointments.service.AppointmentService;

import attachments.Attachment;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import model.doc.Doc;

import ui.visitinstructions.VisitInstructionsText;

import app.upload.UploadItem;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class AddFilesViewModel extends BaseViewModel implements SelectionNavigator {
    static {
        new Companion(null);
    }

    public final AppointmentService appointmentRepository;
    public ArrayList addedDocs;
    public final MutableLiveData<Boolean> allDocsSubmittedState;
    public final MutableLiveData<Pair<Boolean, Integer>> confirmDialogState;
    public final SingleLiveEvent2<Void> closeEvent;
    public final SingleLiveEvent2<Pair<String, String>> uploadSuccessEvent;
    /**
     * Read only by submitServiceRequest, where a non-empty list stops the no-change shortcut and
     * forces a server submit.
     */
    public ArrayList deletedDocs;
    public final SingleLiveEvent2<String> deleteDocEvent;
    /**
     * Insertion-ordered, so docIdsEvent lists ids in the order they were first put; holds both
     * local files and documents loaded from the server.
     */
    public LinkedHashMap<String, Doc> docsMap;
    public final MutableLiveData<Pair<Boolean, List<Integer>>> docsSelectionState;
    public final SingleLiveEvent2<ArrayList<String>> docIdsEvent;
    /**
     * Incremented once for each SHOULD_BE_DELETED document just before its request starts in
     * uploadPendingDocuments.
     */
    public final AtomicCounter fileCache;
    public final MutableLiveData<Boolean> isCompletedState;
    public final MutableLiveData<Boolean> isDocsVisible;
    public final SingleLiveEvent2<Void> closeScreenEvent;
    public boolean isSubmitting;
    public final SingleLiveEvent2<String> errorMessageEvent;
    public final MutableLiveData<Boolean> isLoadingState;
    public final SingleLiveEvent2<String> openUrlEvent;
    public final SingleLiveEvent2<Void> emptyDocsEvent;
    public final CompositeDisposable disposables;
    public boolean hasChanges;
    public final MutableLiveData<Boolean> isSubmitEnabled;
    public final SingleLiveEvent2<List<UploadItem>> docListEvent;
    public String serviceRequestId;
    public final SingleLiveEvent2<PreviewFile> previewFileEvent;
    /**
     * Starts at -1 and is passed unchanged to every bookAppointment, fetch, upload and submit
     * call.
     */
    public int serviceRequestIndex;
    public final SingleLiveEvent2<String> previewErrorEvent;
    public final SingleLiveEvent2<Void> instructionsEvent;
    public final MutableLiveData<Void> showInstructionsEvent;
    public String memberId;
    /**
     * URIs the server listed at the last refresh; null until ServiceRequestCallback first fills
     * it, and isSelectedDocPending compares documents against it.
     */
    public ArrayList uploadedDocIds;
    public String unifiedStatusCode;
    public String requestTypeCode;
    public final MutableLiveData<Boolean> statusWarningState;
    public String serviceRequestStatus;
    public final MutableLiveData<String> requestNumberState;
    public final ResourceHelper resourceProvider;
    /**
     * ServiceRequestCallback only loads documents when this is at least 18, so the constructor's
     * -1 leads to versionErrorState unless it is assigned first.
     */
    public int uploadApiVersion;
    public final ServiceRequestModelImpl serviceRequestModel;
    public final MutableLiveData<Pair<String, Boolean>> uploadProgressState;
    public final MutableLiveData<Boolean> versionErrorState;
    public final UriProvider uriProvider;
    /**
     * ServiceRequestCallback sets this to the request id, and submitServiceRequest compares the
     * note against it.
     */
    public String selectedDocId;
    public VisitInstructionsText visitInstructionsHolder;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Statuses change in place: UPLOADED becomes SHOULD_BE_DELETED, four other statuses become
     * DELETED, and an unknown id, a null status or any other status leaves everything as it is.
     * deleteDocEvent fires only when a status was changed.
     */
    @Override
    public final void openUrl(String docId) {
        LinkedHashMap<String, Doc> map = this.docsMap;
        String status = null;
        if (map == null) {
            Intrinsics.throwUninitializedPropertyAccessException("docsMap");
            throw null;
        }
        Doc doc = map.get(docId);
        if (doc != null) {
            status = doc.status;
        }
        if (status != null) {
            switch (status) {
                case "UPLOADED":
                    // an already uploaded document is only marked, the server copy is removed later
                    setDocStatus(docId, "SHOULD_BE_DELETED");
                    this.deleteDocEvent.setValue(docId);
                    return;
                // These four statuses leave the switch and become DELETED below. For example, a
                // NEW document ends as DELETED, while the default branch returns without firing
                // deleteDocEvent.
                case "DELETED":
                case "SHOULD_BE_UPLOADED":
                case "NEW":
                case "FAILED":
                    break;
                default:
                    return;
            }
            setDocStatus(docId, "DELETED");
            this.deleteDocEvent.setValue(docId);
        }
    }

    @Override
    public final void openTitle(String str) {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void destroy() {
        // CompositeDisposable.clear disposes every pending subscription but keeps the container
        // usable, so a later loadServiceRequestId can still add to it.
        this.disposables.clear();
    }

    @Override
    public final void onMaxReached() {
        this.closeEvent.setValue(null);
    }

    public AddFilesViewModel(ErrorManager errorManager, ErrorMapper errorMapper, AppointmentService appointmentService, ServiceRequestModelImpl serviceRequestModelImpl, UriProvider uriProvider, ResourceHelper resourceHelper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(appointmentService, "appointmentRepository");
        Intrinsics.checkNotNullParameter(serviceRequestModelImpl, "serviceRequestModel");
        Intrinsics.checkNotNullParameter(uriProvider, "uriProvider");
        Intrinsics.checkNotNullParameter(resourceHelper, "resourceProvider");
        this.appointmentRepository = appointmentService;
        this.serviceRequestModel = serviceRequestModelImpl;
        this.uriProvider = uriProvider;
        this.resourceProvider = resourceHelper;
        this.disposables = new CompositeDisposable();
        // Both -1 values stay in place until the screen assigns real ones; selectedDocId and
        // serviceRequestId start as empty strings.
        this.serviceRequestIndex = -1;
        this.addedDocs = new ArrayList();
        this.deletedDocs = new ArrayList();
        this.selectedDocId = "";
        this.fileCache = new AtomicCounter();
        this.serviceRequestId = "";
        this.uploadApiVersion = -1;
        this.closeEvent = new SingleLiveEvent2<>();
        this.statusWarningState = new MutableLiveData<>();
        this.versionErrorState = new MutableLiveData<>();
        this.docListEvent = new SingleLiveEvent2<>();
        this.instructionsEvent = new SingleLiveEvent2<>();
        this.openUrlEvent = new SingleLiveEvent2<>();
        this.previewFileEvent = new SingleLiveEvent2<>();
        this.previewErrorEvent = new SingleLiveEvent2<>();
        this.emptyDocsEvent = new SingleLiveEvent2<>();
        this.deleteDocEvent = new SingleLiveEvent2<>();
        this.docIdsEvent = new SingleLiveEvent2<>();
        this.errorMessageEvent = new SingleLiveEvent2<>();
        this.isLoadingState = new MutableLiveData<>();
        this.docsSelectionState = new MutableLiveData<>();
        this.isSubmitEnabled = new MutableLiveData<>();
        this.requestNumberState = new MutableLiveData<>();
        this.showInstructionsEvent = new MutableLiveData<>();
        this.allDocsSubmittedState = new MutableLiveData<>();
        this.confirmDialogState = new MutableLiveData<>();
        this.isDocsVisible = new MutableLiveData<>();
        this.uploadProgressState = new MutableLiveData<>();
        this.uploadSuccessEvent = new SingleLiveEvent2<>();
        this.closeScreenEvent = new SingleLiveEvent2<>();
        this.isCompletedState = new MutableLiveData<>();
    }

    @Override
    public final void onItemAdded(Attachment attachment) {
        // The attachment itself is not stored here; adding one only fires instructionsEvent.
        this.instructionsEvent.setValue(null);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public final void loadServiceRequestId(boolean uploadDocs, String note, Boolean isUploadAllowed, Boolean isSubmitAllowed) {
        // With no requestTypeCode nothing is requested and the loading state is left as it is.
        String requestType = this.requestTypeCode;
        if (requestType != null) {
            CompositeDisposable compositeDisposable = this.disposables;
            AppointmentService appointmentService = this.appointmentRepository;
            int index = this.serviceRequestIndex;
            String member = this.memberId;
            if (member == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
            // The id lookup runs on the computation scheduler and is delivered on the main thread.
            // The error consumer gets uploadDocs as its exit flag, so a failure on the upload path
            // exits the activity and a failure on the refresh path only builds instructions.
            compositeDisposable.add(appointmentService.bookAppointment(index, member, requestType).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AppointmentIdConsumer(this, uploadDocs, note, isUploadAllowed, isSubmitAllowed), new ErrorOrResultConsumer(this, uploadDocs, 0)));
        }
    }

    public final void refreshServiceRequest() {
        // Instructions are built before the fetch, so they appear even if it fails;
        // ServiceRequestCallback clears the loading state on both success and error.
        buildVisitInstructions();
        this.isLoadingState.setValue(true);
        ServiceRequestModelImpl serviceRequestModelImpl = this.serviceRequestModel;
        int index = this.serviceRequestIndex;
        String member = this.memberId;
        if (member != null) {
            serviceRequestModelImpl.fetchRequestStatus(index, member, this.serviceRequestId, new ServiceRequestCallback(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        }
    }

    @Override
    public final void openPath(String docId) {
        Intrinsics.checkNotNullParameter(docId, "docId");
        LinkedHashMap<String, Doc> map = this.docsMap;
        if (map != null) {
            Doc doc = map.get(docId);
            // Falls back to the id with a leading slash. For example, "a/b.pdf" not being found
            // leads to a lookup of "/a/b.pdf".
            if (doc != null || (doc = map.get("/" + docId)) != null) {
                // Documents not yet uploaded are previewed from the device as PDF files.
                // URI.create throws on bad syntax and the File constructor throws on a non-file
                // URI, and both cases end in previewErrorEvent.
                if (Intrinsics.areEqual(doc.status, "SHOULD_BE_UPLOADED")) {
                    try {
                        PreviewFile previewFile = new PreviewFile(FileType.PDF);
                        previewFile.setFile(new File(URI.create(docId)));
                        this.previewFileEvent.setValue(previewFile);
                    } catch (Exception e) {
                        this.previewErrorEvent.setValue(docId);
                    }
                } else {
                    this.isLoadingState.setValue(true);
                    ServiceRequestModelImpl serviceRequestModelImpl = this.serviceRequestModel;
                    // memberId is checked here although loadPreview does not receive it; the
                    // preview comes from the server by document id.
                    if (this.memberId != null) {
                        serviceRequestModelImpl.loadPreview(docId, new ServiceRequestApi.PreviewCallback() {
                            @Override
                            public final void onPreview(PreviewFile previewFile) {
                                AddFilesViewModel.this.isLoadingState.setValue(false);
                                AddFilesViewModel.this.previewFileEvent.setValue(previewFile);
                            }

                            @Override
                            public final void onError(Throwable t) {
                                AddFilesViewModel.this.isLoadingState.setValue(false);
                                // Network failures are shown through confirmDialogState with the
                                // failed_to_open_document text, while every other error goes to
                                // the dismiss-only error dialog.
                                if (AddFilesViewModel.this.isNetworkError(t)) {
                                    AddFilesViewModel.this.confirmDialogState.setValue(new Pair<>(true, R.string.failed_to_open_document));
                                } else {
                                    AddFilesViewModel.this.handleError(t, ErrorDialogAction.DISMISS_ONLY);
                                }
                            }
                        });
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("memberId");
                        throw null;
                    }
                }
            } else {
                // An id missing under both keys is only logged, and the screen gets no event.
                Timber.tag("AddFilesFragmentViewModel").log(Log.ERROR, "docId not found docMap");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("docsMap");
            throw null;
        }
    }

    /**
     * Returns false as soon as one document is SHOULD_BE_DELETED or SHOULD_BE_UPLOADED, and
     * returns true for an empty map.
     */
    public final boolean hasNoPendingChanges() {
        LinkedHashMap<String, Doc> map = this.docsMap;
        Object pending = null;
        if (map != null) {
            Iterator<Doc> iterator = map.values().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                Doc doc = iterator.next();
                if (!Intrinsics.areEqual(doc.status, "SHOULD_BE_DELETED")) {
                    if (!Intrinsics.areEqual(doc.status, "SHOULD_BE_UPLOADED")) {
                        continue;
                    }
                }
                pending = doc;
                break;
            }
            return pending == null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("docsMap");
        throw null;
    }

    public final void uploadPendingDocuments(String note, boolean uploadAllowed, boolean submitAllowed) {
        // All three must hold: submitAllowed, a non-null serviceRequestId and uploadAllowed;
        // otherwise loading stops and emptyDocsEvent fires.
        if (submitAllowed && this.serviceRequestId != null ? uploadAllowed : false) {
            // Pending documents are gathered before any request starts; if there are none, the
            // request goes straight to submitServiceRequest.
            ArrayList<Doc> pendingDocs = new ArrayList<>();
            LinkedHashMap<String, Doc> map = this.docsMap;
            if (map == null) {
                Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                throw null;
            }
            for (Doc doc : map.values()) {
                String status = doc.status;
                if (Intrinsics.areEqual("SHOULD_BE_UPLOADED", status) || Intrinsics.areEqual("SHOULD_BE_DELETED", status)) {
                    pendingDocs.add(doc);
                }
            }
            if (pendingDocs.isEmpty()) {
                submitServiceRequest(note, uploadAllowed, submitAllowed);
                return;
            }
            for (Doc doc : pendingDocs) {
                String status = doc.status;
                if (Intrinsics.areEqual(status, "SHOULD_BE_UPLOADED")) {
                    String docId = doc.docId;
                    Intrinsics.checkNotNullExpressionValue(docId, "doc.docId");
                    Uri uri = Uri.parse(doc.docId);
                    Intrinsics.checkNotNullExpressionValue(uri, "parse(url)");
                    boolean requiresCleansing = doc.requiresCleansing;
                    // Each document is flagged in progress before its own upload starts, and the
                    // uploads are started one after another without waiting for earlier ones.
                    // FileUploadCallback carries this doc id and both flags.
                    this.uploadProgressState.setValue(new Pair<>(docId, true));
                    ServiceRequestModelImpl serviceRequestModelImpl = this.serviceRequestModel;
                    int index = this.serviceRequestIndex;
                    String member = this.memberId;
                    if (member == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("memberId");
                        throw null;
                    }
                    serviceRequestModelImpl.uploadFile(index, member, uri, this.serviceRequestId, requiresCleansing, new FileUploadCallback(this, docId, uploadAllowed, submitAllowed));
                } else if (Intrinsics.areEqual(status, "SHOULD_BE_DELETED")) {
                    this.fileCache.increment();
                    String docId = doc.docId;
                    Intrinsics.checkNotNullExpressionValue(docId, "doc.docId");
                    this.uploadProgressState.setValue(new Pair<>(docId, true));
                    // DocumentUploadCallback receives the same doc id and flags that were used to
                    // mark this document in progress.
                    this.serviceRequestModel.loadServiceDetails(docId, new DocumentUploadCallback(this, docId, uploadAllowed, submitAllowed));
                }
            }
        } else {
            this.isLoadingState.setValue(false);
            this.emptyDocsEvent.setValue(null);
        }
    }

    public final void submitServiceRequest(String note, boolean uploadAllowed, boolean submitAllowed) {
        // This is the same gate as in uploadPendingDocuments, written the other way round: it is
        // true only when submitAllowed, a non-null id and uploadAllowed all hold.
        if (!submitAllowed || this.serviceRequestId == null ? false : uploadAllowed) {
            // Nothing is sent when the note equals selectedDocId, no document counts as changed
            // and deletedDocs is empty; the screen then gets allDocsSubmittedState true.
            if (isSelectedDocPending(note) && this.deletedDocs.isEmpty()) {
                this.allDocsSubmittedState.setValue(true);
                this.isLoadingState.setValue(false);
                return;
            }
            this.isLoadingState.setValue(true);
            // Only the note is filled in; the other constructor arguments are false or null.
            ServiceRequestRequestBody serviceRequestRequestBody = new ServiceRequestRequestBody(false, note, null, null, null);
            ServiceRequestModelImpl serviceRequestModelImpl = this.serviceRequestModel;
            int index = this.serviceRequestIndex;
            String member = this.memberId;
            if (member != null) {
                // FilesLoadCallback receives the submit result; loading was set true just before
                // the call.
                serviceRequestModelImpl.submitServiceRequest(index, member, this.serviceRequestId, serviceRequestRequestBody, new FilesLoadCallback(this));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
        } else {
            this.emptyDocsEvent.setValue(null);
            this.isLoadingState.setValue(false);
        }
    }

    /**
     * A null or unknown id is ignored. Otherwise the Doc held in docsMap is changed in place, so
     * the map needs no new put.
     */
    public final void setDocStatus(String docId, String status) {
        Doc doc;
        if (docId == null) {
            doc = null;
        } else {
            LinkedHashMap<String, Doc> map = this.docsMap;
            if (map != null) {
                doc = map.get(docId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                throw null;
            }
        }
        if (doc != null) {
            doc.status = status;
        }
    }

    /**
     * True only when text equals selectedDocId and no document counts as a change. Every document
     * is first checked against uploadedDocIds, and only after all pass does hasNoPendingChanges
     * decide; a null uploadedDocIds makes the first document a change, and an empty map gives
     * true. For example, with uploadedDocIds [u1] and a map of {u1: UPLOADED, f2:
     * SHOULD_BE_UPLOADED}, f2 is not in the list and not DELETED, so the result is false.
     */
    public final boolean isSelectedDocPending(String text) {
        if (Intrinsics.areEqual(text, this.selectedDocId)) {
            LinkedHashMap<String, Doc> map = this.docsMap;
            if (map == null) {
                Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                throw null;
            }
            Iterator<Doc> iterator = map.values().iterator();
            boolean changed;
            while (true) {
                if (!iterator.hasNext()) {
                    changed = !hasNoPendingChanges();
                    break;
                }
                Doc doc = iterator.next();
                ArrayList uploaded = this.uploadedDocIds;
                // a document is a change when it was added since loading, or when a loaded one was deleted
                if (uploaded != null
                        && !(!uploaded.contains(doc.docId) && !Intrinsics.areEqual(doc.status, "DELETED")
                        || uploaded.contains(doc.docId) && Intrinsics.areEqual(doc.status, "DELETED"))) {
                    continue;
                }
                changed = true;
                break;
            }
            return !changed;
        }
        // A text that differs from selectedDocId always gives false, so submitServiceRequest goes
        // on to send the request.
        return false;
    }

    /**
     * Six status codes choose one of two instruction strings; a null or other code emits nothing
     * and leaves visitInstructionsHolder as it was.
     */
    public final void buildVisitInstructions() {
        ArrayList<VisitInstructions> arrayList = new ArrayList<>();
        String statusCode = this.unifiedStatusCode;
        if (statusCode != null) {
            switch (statusCode) {
                case "000A2":
                case "000AI":
                case "000AU":
                    arrayList.add(new VisitInstructions("0", 0, this.resourceProvider.getString(R.string.add_files_instructions_version_2), ""));
                    break;
                case "000AE":
                case "000AQ":
                case "000NA":
                    arrayList.add(new VisitInstructions("0", 0, this.resourceProvider.getString(R.string.add_files_instructions_version_1), ""));
                    break;
                default:
                    break;
            }
        }
        if (!arrayList.isEmpty()) {
            (this.visitInstructionsHolder = new VisitInstructionsText()).setInstructions(arrayList);
            this.showInstructionsEvent.setValue(null);
        }
    }
}
