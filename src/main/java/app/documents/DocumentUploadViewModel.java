/*
 * Manages the documents of an appointment upload screen: it keeps a status for each document in
 * one map and sends results to the UI through LiveData and single-fire events.
 * loadAppointmentDocuments turns an uploaded-files response into map entries marked UPLOADED,
 * builds list entries for the screen and sets the shared ApprovalManager status. loadFile encodes
 * a picked file to Base64 off the main thread and hands the result back on the main thread. Upload
 * failures and status updates are written into the same map, and getChangedDocs reads it with the
 * screen's entries to list the documents whose status or comment changed. RxJava subscriptions
 * gather in one CompositeDisposable, which onCleared disposes while it also resets the static
 * approval status.
 */
package app.documents;

import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import repository.AppointmentsFilesRepository;

import approval.ApprovalManager;

import request.StatusIcon;

import app.ui.base.BaseViewModel;

import app.callbacks.DispatchingCallback;

import app.casework.ServiceRequestDocument;

import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import common.NavigationHelper;
import app.common2.AtomicCounter;
import app.common2.ResourceHelper;
import app.common2.TempFileCache;

import app.family.CallbackConsumer;

import io.reactivex.disposables.CompositeDisposable;

import model.doc.Doc;
import model.doc.DocWithComment;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import kotlin.Pair;

import filechooser.FileChooser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import model.memberfile.MemberUploadedFileEntity;
import model.memberfile.MemberUploadedFilesEntity;
import ui.visitinstructions.VisitInstructionsText;

import app.upload.UploadItem;

import repository.DocRepository;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import terms.model.TermsOfUseCheckBoxInfo;

import model.DocumentEntry;

public final class DocumentUploadViewModel extends BaseViewModel {
    public static final int DEFAULT_INDEX;
    public NavigationHelper navigator;
    public FileChooser fileChooser;
    /**
     * Rebuilt on each loadAppointmentDocuments call, holding the getUri() value of each document
     * in that response.
     */
    public ArrayList<String> originalDocumentIdsList;
    public MemberUploadedFilesEntity uploadResponse;
    public String serviceProviderId;
    public String appointmentId;
    public String visitId;
    public int selectedPosition;
    public boolean initialized;
    public String memberId;
    public int memberIdCode;
    public boolean isApproved;
    public String eventDate;
    public int positionId;
    public int employeeNumber;
    public int organizationUnit;
    public int practitionerId;
    public AtomicCounter deleteAtomicCounter;
    public VisitInstructionsText visitInstructionsUiModel;
    public boolean isLoading;
    /** The title of the documents list. */
    public final MutableLiveData<String> isUploading = new MutableLiveData<>();
    /**
     * Keyed by docId in insertion order; each value carries the document's status string
     * (UPLOADED, FAILED, SHOULD_BE_UPLOADED, SHOULD_BE_DELETED or DELETED). It must be assigned
     * before the status methods run, because each of them throws an uninitialized-property
     * exception when it is null.
     */
    public LinkedHashMap<String, DocWithComment> docsMap;
    public final DocRepository docRepository;
    public final AppointmentsFilesRepository appointmentsRepository;
    public final TempFileCache filesUtil;
    public final ResourceHelper resourceProvider;
    /**
     * Set to false when a file preview arrives, when documents finish loading and when a technical
     * error is shown.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> documentLoaded;
    /**
     * Pairs a docId with a success flag; onDocumentUploadFailed posts false here.
     */
    public final MutableLiveData<Pair<String, Boolean>> deleteResult;
    public final MutableLiveData<Void> finishEvent;
    public final SingleLiveEvent<DocumentEntry> documentEvent;
    public final SingleLiveEvent<PreviewFile> previewFile;
    public final SingleLiveEvent<Pair<String, Boolean>> uploadResultEvent;
    public final SingleLiveEvent<List<UploadItem>> pdfListEvent;
    public final MutableLiveData<List<VisitInstructions>> visitInstructions;
    /**
     * Receives the response's file limit, not the number of files that came back.
     */
    public final MutableLiveData<Integer> documentCount;
    public final SingleLiveEvent<List<DocumentEntry>> documentsList;
    public final MutableLiveData<TermsOfUseCheckBoxInfo> approvalState;
    public final SingleLiveEvent<Void> showErrorEvent;
    public final SingleLiveEvent<Void> showSuccessEvent;
    public final SingleLiveEvent<Boolean> showDialogEvent;
    public final MutableLiveData<Boolean> isEmptyVisible;
    public final MutableLiveData<String> failedDocId;
    public final SingleLiveEvent<Void> closeEvent;
    public final MutableLiveData<Void> refreshEvent;
    public final SingleLiveEvent<String> toastMessage;
    public final MutableLiveData<Boolean> isDeleteVisible;
    public final MutableLiveData<Boolean> screenReady = new MutableLiveData<>();
    public final MutableLiveData<String> commentStatus = new MutableLiveData<>();
    public final MutableLiveData<Void> invalidInputEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recommendationsEnabled = new MutableLiveData<>();
    /**
     * Holds every subscription started here, so onCleared can cancel them together.
     */
    public final CompositeDisposable disposables;
    /**
     * Stays -1 until documents load; then it is 1 for an empty response without an event id, and 0
     * otherwise.
     */
    public int emptyScreenState;
    public int editedDocPosition;
    public int deletedDocPosition;
    public int previewDocPosition;
    public int uploadDocPosition;

    static {
        DEFAULT_INDEX = 0;
        new Companion(null);
    }

    /**
     * Each dependency is checked for null before any field is set, so a missing one makes
     * construction fail with that parameter's name.
     */
    public DocumentUploadViewModel(ErrorManager errorManager, ErrorMapper errorMapper, DocRepository docRepository,
            AppointmentsFilesRepository repository, TempFileCache filesUtil, ResourceHelper resourceProvider) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(docRepository, "docRepository");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(filesUtil, "filesUtil");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.docRepository = docRepository;
        this.appointmentsRepository = repository;
        this.filesUtil = filesUtil;
        this.resourceProvider = resourceProvider;
        this.loadingState = new MutableLiveData<>();
        this.documentLoaded = new MutableLiveData<>();
        this.deleteResult = new MutableLiveData<>();
        this.finishEvent = new MutableLiveData<>();
        this.documentEvent = new SingleLiveEvent<>();
        this.previewFile = new SingleLiveEvent<>();
        this.uploadResultEvent = new SingleLiveEvent<>();
        this.pdfListEvent = new SingleLiveEvent<>();
        this.visitInstructions = new MutableLiveData<>();
        this.documentCount = new MutableLiveData<>();
        this.documentsList = new SingleLiveEvent<>();
        this.approvalState = new MutableLiveData<>();
        this.showErrorEvent = new SingleLiveEvent<>();
        this.showSuccessEvent = new SingleLiveEvent<>();
        this.showDialogEvent = new SingleLiveEvent<>();
        this.isEmptyVisible = new MutableLiveData<>();
        this.failedDocId = new MutableLiveData<>();
        this.closeEvent = new SingleLiveEvent<>();
        this.refreshEvent = new MutableLiveData<>();
        this.toastMessage = new SingleLiveEvent<>();
        this.isDeleteVisible = new MutableLiveData<>();
        this.disposables = new CompositeDisposable();
        // The empty-screen state and every position start at -1, which no list index can take,
        // until the screen sets them.
        this.emptyScreenState = -1;
        this.editedDocPosition = -1;
        this.deletedDocPosition = -1;
        this.previewDocPosition = -1;
        this.uploadDocPosition = -1;
    }

    /**
     * Uri.parse builds the URI from the string. The encoding runs on the io scheduler and its
     * result is observed on the main thread, so the callbacks can set LiveData values directly.
     * Success goes to DispatchingCallback and failure to CallbackConsumer, and each of them gets
     * this view model and fileUri. The subscription joins disposables, so onCleared cancels an
     * encoding that is still running.
     */
    public final void loadFile(String fileUri) {
        // Checked exceptions from the file lookup are passed on unchecked
        try {
            this.disposables.add(this.filesUtil.encodeUriToBase64(Uri.parse(fileUri)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DispatchingCallback(this, fileUri, 4), new CallbackConsumer(this, fileUri, 3)));
        } catch (Throwable throwable) {
            // The throw here is never reached, because rethrow always throws the same throwable
            // unwrapped; it only lets the block end without a return.
            throw rethrow(throwable);
        }
    }

    /** A loaded PDF ends the loading state and is shown as a preview. */
    public final void onResult(results.LoadResult result) {
        this.loadingState.setValue(false);
        this.previewFile.setValue(result.file);
    }

    /**
     * Resets the static ApprovalManager status first, because that status outlives this instance
     * and would otherwise keep the last value loadAppointmentDocuments set. It then disposes every
     * subscription, the statusSubject ones included, before the base class cleans up.
     */
    @Override
    public final void onCleared() {
        ApprovalManager.currentStatus = StatusIcon.UNAPPROVED;
        this.disposables.dispose();
        super.onCleared();
    }

    /**
     * Walks docsMap in insertion order and returns new DocWithComment copies of the documents
     * marked SHOULD_BE_DELETED or SHOULD_BE_UPLOADED, and of those whose screen entry has a
     * comment different from its original. Example: an UPLOADED doc whose entry has
     * originalComment "a" and comment "b" is returned with comment "b", while one whose two
     * comments match is skipped.
     */
    public final ArrayList<DocWithComment> getChangedDocs(ArrayList<DocumentEntry> entries) {
        ArrayList<DocWithComment> changedDocs = new ArrayList<>();
        LinkedHashMap<String, DocWithComment> docsMap = this.docsMap;
        if (docsMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("docsMap");
            throw null;
        }
        for (DocWithComment doc : docsMap.values()) {
            String status = doc.status;
            DocumentEntry entry;
            // Entries are looked up only for documents that are neither being deleted nor already
            // deleted; for the rest, entry stays null and the comment comes from the map.
            if (!Intrinsics.areEqual(status, "SHOULD_BE_DELETED") && !Intrinsics.areEqual(status, "DELETED")) {
                String docId = doc.docId;
                Intrinsics.checkNotNullExpressionValue(docId, "doc.docId");
                entry = findDocumentEntry(entries, docId);
            } else {
                entry = null;
            }
            // Docs with no pending status change and an unchanged comment are skipped
            if (!Intrinsics.areEqual(status, "SHOULD_BE_DELETED") && !Intrinsics.areEqual(status, "SHOULD_BE_UPLOADED")
                    && (entry == null || Intrinsics.areEqual(entry.originalComment, entry.comment))) {
                // A DELETED document always lands here, since it has no entry and no pending
                // status.
                continue;
            }
            String comment = entry != null ? entry.comment : doc.comment;
            String docId = doc.docId;
            Intrinsics.checkNotNullExpressionValue(docId, "doc.docId");
            String docStatus = doc.status;
            Intrinsics.checkNotNullExpressionValue(docStatus, "doc.status");
            String content = doc.base64;
            // The copy keeps the map's docId, status and base64 content, always with false as its
            // third argument.
            changedDocs.add(new DocWithComment(docId, docStatus, false, comment, content));
        }
        return changedDocs;
    }

    /**
     * Returns the first entry, in list order, whose name equals docId, or null when none matches;
     * areEqual treats two nulls as equal. All matches are collected before the first one is taken,
     * so duplicate names do not change the result.
     */
    public final DocumentEntry findDocumentEntry(ArrayList<DocumentEntry> entries, String docId) {
        ArrayList<DocumentEntry> matches = new ArrayList<>();
        Iterator<DocumentEntry> iterator = entries.iterator();
        while (iterator.hasNext()) {
            DocumentEntry entry = iterator.next();
            if (Intrinsics.areEqual(entry.name, docId)) {
                matches.add(entry);
            }
        }
        return !matches.isEmpty() ? matches.get(0) : null;
    }

    /**
     * Stops the loading indicator before the error goes to the base handler with EXIT_ACTIVITY as
     * the dialog action.
     */
    public final void showTechnicalError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.loadingState.setValue(Boolean.FALSE);
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Picks the empty-screen state, publishes the file limit, converts each file into a map entry
     * and a screen entry, then updates the shared approval status and ends loading. docsMap must
     * already be assigned. New entries are added to it without clearing it first, so an entry from
     * an earlier call stays unless the same docId replaces it.
     */
    public final void loadAppointmentDocuments(MemberUploadedFilesEntity uploadResponse) {
        int emptyState;
        // No files with a null or empty event id give state 1; no files with a non-empty event id,
        // or any files at all, give 0.
        if (uploadResponse.getFiles().isEmpty()) {
            CharSequence eventId = uploadResponse.getEventId();
            if (eventId == null || eventId.length() == 0) {
                emptyState = 1;
            } else {
                emptyState = 0;
            }
        } else {
            emptyState = 0;
        }
        this.emptyScreenState = emptyState;
        int fileLimit = uploadResponse.getFileLimit();
        this.documentCount.setValue(fileLimit);
        // Each call adds another statusSubject subscription to disposables, and all of them live
        // until onCleared.
        this.disposables.add(ApprovalManager.statusSubject.subscribe(new ActionConsumer(this, 2)));
        ArrayList<ServiceRequestDocument> uploadedDocuments = new ArrayList<>();
        for (MemberUploadedFileEntity fileEntity : uploadResponse.getFiles()) {
            String idValue = fileEntity.getId();
            String createDateValue = fileEntity.getCreateDate();
            String descriptionValue = fileEntity.getDescription();
            String pathValue = fileEntity.getPath();
            int approvalStatusValue = fileEntity.getApprovalStatus();
            // Every file is recorded with the fixed type "pdf", whatever its path.
            uploadedDocuments.add(new ServiceRequestDocument(idValue, createDateValue, "pdf", descriptionValue, pathValue,
                    approvalStatusValue));
        }
        // Replaced on each call, so it holds only this response's values.
        this.originalDocumentIdsList = new ArrayList<>();
        ArrayList<DocumentEntry> convertedList = new ArrayList<>();
        if (!uploadedDocuments.isEmpty()) {
            for (ServiceRequestDocument document : uploadedDocuments) {
                ArrayList<String> originalIds = this.originalDocumentIdsList;
                if (originalIds == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("originalDocumentIdsList");
                    throw null;
                }
                originalIds.add(document.getUri());
                String uri = document.getUri();
                Intrinsics.checkNotNullExpressionValue(uri, "document.uri");
                String comment = document.getContactName();
                Intrinsics.checkNotNullExpressionValue(comment, "document.comment");
                String content = document.getSenderName();
                Intrinsics.checkNotNullExpressionValue(content, "document.content");
                // New map entries always start as UPLOADED, so getChangedDocs skips them unless
                // their status later changes or their comment is edited.
                DocWithComment newDoc = new DocWithComment(uri, "UPLOADED", false, comment, content);
                LinkedHashMap<String, DocWithComment> map = this.docsMap;
                if (map == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                    throw null;
                }
                String newDocId = newDoc.docId;
                Intrinsics.checkNotNullExpressionValue(newDocId, "newDoc.docId");
                // A repeated docId overwrites the earlier map entry, while convertedList still
                // gets one entry for each file.
                map.put(newDocId, newDoc);
                String entryDocId = newDoc.docId;
                String entryComment = document.getContactName();
                Intrinsics.checkNotNullExpressionValue(entryComment, "document.comment");
                // An entry is shown as approved only when getSize() returns 1; any other value, 0
                // included, counts as unapproved.
                boolean isApproved = document.getSize() == 1;
                convertedList.add(new DocumentEntry(entryDocId, true, entryComment, isApproved));
            }
        }
        this.documentsList.setValue(convertedList);
        // APPROVED whenever the response held at least one file, whatever each file's own approval
        // value.
        ApprovalManager.setStatus(uploadedDocuments.size() > 0 ? StatusIcon.APPROVED : StatusIcon.UNAPPROVED);
        this.loadingState.setValue(Boolean.FALSE);
    }

    /**
     * Marks the document FAILED only when it is in docsMap, but posts docId to failedDocId and a
     * (docId, false) pair to deleteResult either way, so observers hear of failures for unknown
     * ids too.
     */
    public final void onDocumentUploadFailed(String docId) {
        Intrinsics.checkNotNullParameter(docId, "docId");
        LinkedHashMap<String, DocWithComment> docsMap = this.docsMap;
        if (docsMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("docsMap");
            throw null;
        }
        Doc doc = docsMap.get(docId);
        if (doc != null) {
            doc.status = "FAILED";
        }
        this.failedDocId.setValue(docId);
        this.deleteResult.setValue(new Pair<>(docId, Boolean.FALSE));
    }

    /**
     * Overwrites the status of a known document and ignores an id that is missing from docsMap.
     * Unlike onDocumentUploadFailed it posts nothing to LiveData, so the change shows only in
     * later reads such as getChangedDocs.
     */
    public final void updateDocStatus(String docId, String status) {
        LinkedHashMap<String, DocWithComment> docsMap = this.docsMap;
        if (docsMap == null) {
            Intrinsics.throwUninitializedPropertyAccessException("docsMap");
            throw null;
        }
        Doc doc = docsMap.get(docId);
        if (doc != null) {
            doc.status = status;
        }
    }

    /**
     * Only the throwable's message goes into the TechnicalException, and a null action falls back
     * to DISMISS_ONLY.
     */
    public final void onError(Throwable e, ErrorDialogAction action) {
        ErrorDialogAction dismissAction = ErrorDialogAction.DISMISS_ONLY;
        handleError(new TechnicalException(e.getMessage()), action != null ? action : dismissAction);
    }

    /**
     * Throws the given throwable as it is: the cast to T is erased at runtime, so a checked
     * exception can leave a method that does not declare it. The method never returns; its
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
