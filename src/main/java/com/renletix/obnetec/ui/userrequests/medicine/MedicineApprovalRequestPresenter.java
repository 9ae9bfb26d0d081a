/*
 * Drives the medicine approval request form. It keeps each attached document's state in docs,
 * keyed by the local URI until upload and by the server id afterwards, and moves documents through
 * statuses such as UPLOADING, SHOULD_BE_UPLOADED, UPLOADED, SHOULD_BE_DELETED, DELETED and FAILED.
 * For a new request, files upload as soon as they are picked, and the first file triggers creation
 * of the request on the server to obtain a requestId. In edit mode, uploads and deletions are
 * queued until submit; each finished upload checks whether anything is still pending and, if
 * nothing is, sends the stored text. The activity is reached through the listener set in
 * openDocument.
 */
package com.renletix.obnetec.ui.userrequests.medicine;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.customer.SignedInCustomer;

import attachments.Attachment;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.casework.ServiceRequest2;
import app.casework.ServiceRequestDocument;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.paging2.DialogAction;

import model.doc.Doc;

import app.errordialog.ErrorDialogAction;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import familymembers2.GetAuthenticatedUser;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;
import app.medicinerequest.ApplicationTypesCallback;
import app.medicinerequest.DeleteRequestCallback;
import app.medicinerequest.MedicineApprovalRequestFragment;
import app.medicinerequest.MedicineApprovalScreen;
import app.medicinerequest.MedicineApprovalView;
import app.medicinerequest.ServiceRequestCallback;
import app.medicinerequest.SubmitCallback;

import app.ui.base.BasePresenter;

import phoneinput.PhoneInputPresenter;


import app.member.selection.SelectionPresenter;

import app.ui.callbacks.MessageCallback;
import app.servicerequest.ServiceRequestApi;

import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;

import app.common2.AtomicCounter;

import textinput.TextInputListener;

public final class MedicineApprovalRequestPresenter extends BasePresenter implements MedicineApprovalView {
    /**
     * Passed to the view as the phone prefix choices in hideLoading.
     */
    public final String[] phonePrefixes = {"04", "08", "054", "09", "02", "03", "067", "052", "050", "055", "066", "053", "056", "058", "059", "068", "064", "065", "051", "158", "153", "077", "072", "151", "073", "074", "076"};
    public String action;
    public TextInputListener appState;
    public String caseId;
    /**
     * Keeps insertion order, and a re-keyed upload moves to the end. Entries marked DELETED stay
     * in the map, and isUnchanged counts them.
     */
    public LinkedHashMap<String, Doc> docs;
    /**
     * The attachment list component, set in showServiceDetails. Items are marked selected while a
     * server call on them runs and are cleared when it ends.
     */
    public SelectionPresenter docsRepository;
    /**
     * While set, file additions and removals are queued until submit instead of being sent right
     * away.
     */
    public boolean editMode;
    /**
     * Collects server attachments that were removed in edit mode.
     */
    public ArrayList deletedAttachments;
    public final ServiceRequestApi requestApi;
    public MedicineApprovalRequestPresenterListener listener;
    public int maxFiles = 5;
    public int memberIdCode;
    public String memberId;
    /**
     * Baselines for isUnchanged. originalText and originalDocIds come from the loaded request;
     * originalPhone comes from the request or from the signed-in customer's phone.
     */
    public String originalText;
    public String originalPhone;
    public ArrayList<String> originalDocIds;
    /**
     * Incremented once for each server deletion started on submit.
     */
    public AtomicCounter progressTracker;
    public String requestId;
    public PhoneInputPresenter requestSummary;
    public final MedicineApprovalScreen view;
    public boolean submitting;
    /**
     * Waiting days of the medicine application type, shown after a successful submit.
     */
    public int waitingDays;
    /**
     * Set once a failed deletion of the batch has been reported; cleared when the batch ends.
     */
    public boolean uploadFailureHandled;
    /**
     * Submit arguments are kept so that a finished edit-mode upload can resend them. pendingData
     * is set only to null.
     */
    public String pendingTitle;
    public String pendingDescription;
    public String pendingData;
    public final JuniperSessionStore userSession;
    /**
     * Blocks a second request creation while the first one is in flight. Both callbacks clear it.
     */
    private boolean creatingRequest;

    public interface MedicineApprovalRequestPresenterListener {
        void onNavigationRequested(int id);

        void onTextInputRequested(String text);
    }

    /**
     * The view must be a MedicineApprovalRequestFragment, since the constructor registers itself
     * as that fragment's presenter.
     */
    public MedicineApprovalRequestPresenter(MedicineApprovalScreen view2, ServiceRequestApi requestApi2, String action2, String requestId2, int memberIdCode2, String memberId2, String caseId2, JuniperSessionStore userSession2, ErrorManager analytics, ErrorMapper errorMapper) {
        super(analytics, errorMapper);
        this.userSession = userSession2;
        this.docs = new LinkedHashMap<>();
        this.view = view2;
        this.requestApi = requestApi2;
        this.action = action2;
        this.requestId = requestId2;
        this.memberIdCode = memberIdCode2;
        this.memberId = memberId2;
        this.caseId = caseId2;
        this.deletedAttachments = new ArrayList();
        this.progressTracker = new AtomicCounter();
        ((MedicineApprovalRequestFragment) view2).setPresenter(this);
    }

    /** True while a document is still waiting to be uploaded or deleted. */
    public static boolean hasNoPendingChanges(MedicineApprovalRequestPresenter presenter2) {
        // Returns false at the first document with SHOULD_BE_DELETED or SHOULD_BE_UPLOADED status,
        // and true otherwise, including for an empty map. uploadDocument uses it to tell when the
        // edit-mode batch has finished.
        for (Doc doc : presenter2.docs.values()) {
            if (doc.status.equals("SHOULD_BE_DELETED") || doc.status.equals("SHOULD_BE_UPLOADED")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void openDocument(Context context) {
        // The context is expected to implement the listener. On a failed cast, the problem is
        // logged and an error that exits the activity is raised, and start still runs.
        try {
            this.listener = (MedicineApprovalRequestPresenterListener) context;
        } catch (ClassCastException e) {
            String msg = "The activity" + context.getClass().getSimpleName() + "must implement MedicineApprovalRequestPresenterListener";
            showMessage("MedicineApprovalRequestPresenter", String.format("Dev technical - %s, %s", "90001", msg));
            handleError(new Throwable(msg), ErrorDialogAction.EXIT_ACTIVITY);
        }
        start();
    }

    @Override
    public final void setLoading(boolean animate) {
        // true means leaving without saving. Only the two create actions can have a server request
        // to cancel; any other action just exits. With false, an unchanged form exits and a
        // changed one shows the confirm dialog.
        if (animate) {
            if (!"ACTION_CREATE_NEW_REQUEST".equals(this.action) && !"ACTION_CREATE_CASE_REPLY_REQUEST".equals(this.action)) {
                ((MedicineApprovalRequestFragment) this.view).exitScreen();
            } else if (this.requestId != null) {
                ServiceRequestApi.ActionCallback cancelCallback = null;
                // For a case reply, the screen exits only after the cancel succeeds. On a cancel
                // error the error is shown and the screen stays.
                if ("ACTION_CREATE_CASE_REPLY_REQUEST".equals(this.action)) {
                    ((MedicineApprovalRequestFragment) this.view).hideLoader();
                    cancelCallback = new ServiceRequestApi.ActionCallback() {
                        @Override
                        public final void onSuccess() {
                            ((MedicineApprovalRequestFragment) view).showLoader();
                            ((MedicineApprovalRequestFragment) view).exitScreen();
                        }

                        @Override
                        public final void onError(Throwable t) {
                            ((MedicineApprovalRequestFragment) view).showLoader();
                            MedicineApprovalRequestPresenter.this.handleError(t, ErrorDialogAction.DISMISS_ONLY);
                        }
                    };
                }
                // cancelCallback stays null for ACTION_CREATE_NEW_REQUEST. The cancel is therefore
                // sent without waiting for its result, and the screen exits on the next line.
                this.requestApi.cancelRequest(this.memberIdCode, this.memberId, this.requestId, cancelCallback);
                if ("ACTION_CREATE_NEW_REQUEST".equals(this.action)) {
                    ((MedicineApprovalRequestFragment) this.view).exitScreen();
                }
            } else {
                ((MedicineApprovalRequestFragment) this.view).exitScreen();
            }
        } else if (isUnchanged()) {
            ((MedicineApprovalRequestFragment) this.view).exitScreen();
        } else {
            ((MedicineApprovalRequestFragment) this.view).showConfirmDialog();
        }
    }

    @Override
    public final void hideLoading() {
        ((MedicineApprovalRequestFragment) this.view).setPhonePrefixes(Arrays.asList(this.phonePrefixes));
        // The phone is prefilled only for a STRONG session; otherwise an error text about having
        // no phone is shown.
        if (this.userSession.getSession().type == ConnectionStrength.STRONG) {
            new GetAuthenticatedUser();
            CustomerInfo customerInfo = SignedInCustomer.info;
            String userPhone = "";
            // The other phone is used unless its area code or number is empty or the number is
            // "0"; in those cases the home phone is used. For area code "2" and number "5551234"
            // the text is "02-5551234", and that text also becomes originalPhone.
            if (TextUtils.isEmpty(customerInfo.getOtherPhoneAreaCode()) || TextUtils.isEmpty(customerInfo.getOtherPhone()) || customerInfo.getOtherPhone().equals("0")) {
                userPhone = userPhone + "0" + customerInfo.getHomePhoneAreaCode() + "-" + customerInfo.getHomePhone();
            } else {
                userPhone = userPhone + "0" + customerInfo.getOtherPhoneAreaCode() + "-" + customerInfo.getOtherPhone();
            }
            if (!userPhone.isEmpty()) {
                ((MedicineApprovalRequestFragment) this.view).setPhone(userPhone);
                this.originalPhone = userPhone;
                return;
            }
            return;
        }
        ((MedicineApprovalRequestFragment) this.view).showErrorText(R.string.label_dont_have_phone);
    }

    @Override
    public final void showServiceRequest(ServiceRequest2 serviceRequest) {
        // getId fills originalText and the description field, and getSubject fills originalPhone
        // and the phone field. Each existing document is stored as UPLOADED under its URI and
        // recorded in originalDocIds, so isUnchanged can tell additions from deletions.
        this.originalText = serviceRequest.getId();
        this.originalPhone = serviceRequest.getSubject();
        this.originalDocIds = new ArrayList<>();
        List<ServiceRequestDocument> documents = serviceRequest.getDocuments();
        if (!(documents == null || documents.isEmpty())) {
            for (ServiceRequestDocument file : documents) {
                this.originalDocIds.add(file.getUri());
                Doc doc = new Doc(file.getUri(), "UPLOADED", false);
                this.docs.put(doc.docId, doc);
            }
            this.docsRepository.addItemsFromIds(new ArrayList<>(this.docs.keySet()));
        }
        String typeName = serviceRequest.getInteractionType2();
        MessageCallback messageCallback = ((MedicineApprovalRequestFragment) this.view).contentHelper;
        if (messageCallback != null) {
            messageCallback.onMessage(typeName);
        }
        ((MedicineApprovalRequestFragment) this.view).setDescription(this.originalText);
        this.requestSummary.formatForDisplay(this.originalPhone);
    }

    @Override
    public final void openUrl(String docId) {
        // Removes a document from the list. Documents not on the server (queued, new, failed or
        // already deleted) are only marked DELETED locally. An uploaded document is queued as
        // SHOULD_BE_DELETED in edit mode; otherwise it is deleted on the server at once and stays
        // marked busy until DeleteRequestCallback answers. Other statuses, such as UPLOADING, are
        // ignored.
        String status = this.docs.get(docId).status;
        Objects.requireNonNull(status);
        switch (status) {
            case "DELETED":
            case "SHOULD_BE_UPLOADED":
            case "NEW":
            case "FAILED":
                setDocStatus(docId, "DELETED");
                this.docsRepository.removeItem(docId);
                break;
            case "UPLOADED":
                if (this.editMode) {
                    // In edit mode the deletion is only sent to the server on submit
                    setDocStatus(docId, "SHOULD_BE_DELETED");
                    Attachment selected = this.docsRepository.removeItem(docId);
                    if (selected != null) {
                        this.deletedAttachments.add(selected);
                    }
                    break;
                }
                this.docsRepository.setItemSelected(docId, true);
                this.requestApi.loadServiceDetails(docId, new DeleteRequestCallback(this, docId));
                break;
            default:
                break;
        }
    }

    @Override
    public final void showAlsaZaDialog(String description, String phone, String data) {
        // The description argument becomes pendingTitle and the phone argument becomes
        // pendingDescription; uploadDocument passes them back to sendRequest in that order.
        this.pendingTitle = description;
        this.pendingDescription = phone;
        this.pendingData = null;
        // Outside edit mode, uploads already ran when the files were picked. Submit therefore
        // waits only for items still marked busy, and shows the uploading dialog while any remain.
        if (this.editMode) {
            // Nothing is sent until validation passes. Then all queued deletions and uploads start
            // together, and with none queued the text is sent at once. For example, one
            // SHOULD_BE_UPLOADED and one SHOULD_BE_DELETED document start one upload and one
            // deletion, and the request itself is sent from the upload callback only when
            // hasNoPendingChanges finds nothing pending.
            if (canSubmit()) {
                ArrayList<Doc> pendingDocs = new ArrayList<>();
                for (Doc doc : this.docs.values()) {
                    String status = doc.status;
                    if (!"SHOULD_BE_UPLOADED".equals(status) && !"SHOULD_BE_DELETED".equals(status)) {
                        continue;
                    }
                    pendingDocs.add(doc);
                }
                if (pendingDocs.isEmpty()) {
                    sendRequest(description, phone);
                } else {
                    for (Doc doc : pendingDocs) {
                        String status = doc.status;
                        Objects.requireNonNull(status);
                        if (!status.equals("SHOULD_BE_UPLOADED")) {
                            if (!status.equals("SHOULD_BE_DELETED")) {
                                continue;
                            }
                            this.progressTracker.increment();
                            String pendingDocId = doc.docId;
                            this.docsRepository.setItemSelected(pendingDocId, true);
                            this.requestApi.loadServiceDetails(pendingDocId, new DeleteRequestCallback(this, pendingDocId));
                            continue;
                        }
                        String pendingDocId = doc.docId;
                        uploadDocument(pendingDocId, Uri.parse(pendingDocId), doc.requiresCleansing);
                    }
                }
            } else {
                ((MedicineApprovalRequestFragment) this.view).announceSubmitting();
            }
        } else if (this.docsRepository.hasSelectedItem()) {
            ((MedicineApprovalRequestFragment) this.view).showUploadingDialog();
        } else {
            sendRequest(description, phone);
        }
    }

    @Override
    public final void showServiceDetails(TextInputListener component, PhoneInputPresenter requestSummary2, SelectionPresenter docsRepository2) {
        this.appState = component;
        this.requestSummary = requestSummary2;
        this.docsRepository = docsRepository2;
    }

    @Override
    public final void hideLoading2() {
        // Records the current screen, choosing the update screen code in edit mode and the
        // new-request code otherwise.
        BiLogger.setCurrentScreen(FeatureModule.OBLIGATIONS_AND_APPROVALS, this.editMode ? ScreenCode.UPDATE_DRUG_APPROVAL_REQUEST : ScreenCode.NEW_DRUG_APPROVAL_REQUEST, String.valueOf(this.memberIdCode), this.memberId);
    }

    @Override
    public final void showFile(Uri fileUri, boolean scheduled) {
        // The file URI string is the document's key until an upload replaces it with a server id.
        // In edit mode the document is only queued as SHOULD_BE_UPLOADED, and no call is made.
        final String docId = fileUri.toString();
        this.docsRepository.addItem(docId, !this.editMode);
        Doc doc = new Doc(docId, this.editMode ? "SHOULD_BE_UPLOADED" : "UPLOADING", scheduled);
        this.docs.put(doc.docId, doc);
        Timber.tag("MedicineApprovalRequestPresenter").log(Log.DEBUG, "docsMap --> \n" + this.docs.toString());
        if (!this.editMode) {
            // Without a request id, the first picked file starts request creation, and files
            // picked before it returns stay UPLOADING and return at once. For example, two files
            // picked quickly both wait: onServiceRequest uploads both after storing the new id,
            // and onError marks both FAILED.
            if (this.requestId == null) {
                if (this.creatingRequest) {
                    return;
                }
                this.creatingRequest = true;
                // A request must exist on the server before documents can be attached to it
                ServiceRequestApi.ServiceRequestCallback createCallback = new ServiceRequestApi.ServiceRequestCallback() {
                    @Override
                    public final void onServiceRequest(ResponseServiceRequest response) {
                        MedicineApprovalRequestPresenter.this.creatingRequest = false;
                        MedicineApprovalRequestPresenter.this.requestId = response.getId();
                        // Iterates over a copy, because uploadDocument's success path removes and
                        // re-adds map entries.
                        for (Doc waiting : new ArrayList<>(MedicineApprovalRequestPresenter.this.docs.values())) {
                            if ("UPLOADING".equals(waiting.status)) {
                                MedicineApprovalRequestPresenter.this.uploadDocument(waiting.docId, Uri.parse(waiting.docId), waiting.requiresCleansing);
                            }
                        }
                    }

                    @Override
                    public final void onError(Throwable e) {
                        MedicineApprovalRequestPresenter.this.creatingRequest = false;
                        for (Doc waiting : MedicineApprovalRequestPresenter.this.docs.values()) {
                            if ("UPLOADING".equals(waiting.status)) {
                                waiting.status = "FAILED";
                                MedicineApprovalRequestPresenter.this.docsRepository.clearItemSelected(waiting.docId);
                            }
                        }
                        MedicineApprovalRequestPresenter.this.handleError(e, ErrorDialogAction.DISMISS_ONLY);
                    }
                };
                this.requestApi.submitService(this.memberIdCode, this.memberId, this.caseId, 3, createCallback, null, null, null);
            } else {
                uploadDocument(docId, fileUri, scheduled);
            }
        }
    }

    @Override
    public final void showToast(String docId) {
        // Opens the activity's full-screen text input, pre-filled with the current description.
        MedicineApprovalRequestPresenterListener medicineApprovalRequestPresenterListener = this.listener;
        if (medicineApprovalRequestPresenterListener != null) {
            medicineApprovalRequestPresenterListener.onTextInputRequested(((MedicineApprovalRequestFragment) this.view).getDescriptionText());
        }
    }

    @Override
    public final void onItemAdded(Attachment attachment) {
        MedicineApprovalRequestFragment medicineApprovalRequestFragment = (MedicineApprovalRequestFragment) this.view;
        medicineApprovalRequestFragment.rootView.announceForAccessibility(medicineApprovalRequestFragment.getContext().getString(R.string.message_item_removed));
        ((MedicineApprovalRequestFragment) this.view).scrollToBottom();
    }

    public final boolean isUnchanged() {
        // For a create action, the form is unchanged only when the description is empty, the phone
        // still equals the prefilled originalPhone, and docs holds nothing, not even a DELETED
        // entry. For an edit, a null originalText means the request has not loaded yet and counts
        // as unchanged. The phone comparison ignores dashes, so "02-5551234" equals "025551234".
        String action = this.action;
        Objects.requireNonNull(action);
        switch (action) {
            case "ACTION_CREATE_NEW_REQUEST":
            case "ACTION_CREATE_CASE_REPLY_REQUEST":
                return ((MedicineApprovalRequestFragment) this.view).getDescriptionText().isEmpty() && ((MedicineApprovalRequestFragment) this.view).getPhoneText().equals(this.originalPhone) && this.docs.isEmpty();
            case "ACTION_EDIT_REQUEST_TEST":
            case "ACTION_EDIT_REQUEST":
                if (this.originalText == null) {
                    return true;
                }
                if (((MedicineApprovalRequestFragment) this.view).getDescriptionText().equals(this.originalText) && ((MedicineApprovalRequestFragment) this.view).getPhoneText().replace("-", "").equals(this.originalPhone.replace("-", ""))) {
                    for (Doc selectedDoc : this.docs.values()) {
                        // A document is a change if it was added and kept, or was original and deleted
                        boolean original = this.originalDocIds.contains(selectedDoc.docId);
                        boolean deleted = selectedDoc.status.equals("DELETED") || selectedDoc.status.equals("SHOULD_BE_DELETED");
                        // A file that was added and then removed is neither original nor kept, so
                        // it is not a change.
                        if (original == deleted) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            default:
                return true;
        }
    }

    public final boolean canSubmit() {
        // Both field validators always run, so each can show its own error. The attachment list
        // must also be ready to leave and a request id must exist; otherwise the view scrolls to
        // the list and false is returned.
        boolean canLeave = this.appState.validate();
        if (!this.requestSummary.validateInput()) {
            canLeave = false;
        }
        if (!this.docsRepository.canLeave(true) || this.requestId == null) {
            ((MedicineApprovalRequestFragment) this.view).scrollToBottom();
            return false;
        }
        return canLeave;
    }

    public final void sendRequest(String description, String phone) {
        // A failed validation announces the submit state instead. A valid but unchanged form shows
        // an error dialog rather than sending.
        if (canSubmit()) {
            if (isUnchanged()) {
                ((MedicineApprovalRequestFragment) this.view).showErrorDialog();
                return;
            }
            ((MedicineApprovalRequestFragment) this.view).hideLoader();
            String action = this.action;
            if (!action.equals("ACTION_CREATE_NEW_REQUEST")) {
                action.equals("ACTION_CREATE_CASE_REPLY_REQUEST");
            }
            ((MedicineApprovalRequestFragment) this.view).hideLoader();
            // Sends the text to the request id created earlier, and SubmitCallback handles the
            // result.
            ServiceRequestRequestBody body = new ServiceRequestRequestBody(false, description, phone, null, null);
            this.requestApi.submitServiceRequest(this.memberIdCode, this.memberId, this.requestId, body, new SubmitCallback(this));
            return;
        }
        ((MedicineApprovalRequestFragment) this.view).announceSubmitting();
    }

    @Override
    public final void start() {
        // Application types load for every action, but only ACTION_EDIT_REQUEST_TEST fetches an
        // existing request through ServiceRequestCallback.
        this.requestApi.loadApplicationTypes(new ApplicationTypesCallback(this));
        if (this.action.equals("ACTION_EDIT_REQUEST_TEST")) {
            this.requestApi.fetchRequestStatus(this.memberIdCode, this.memberId, this.requestId, new ServiceRequestCallback(this));
        }
    }

    @Override
    public final void openPath(String docId) {
        // In edit mode the key is looked up as given and then with a leading slash. If neither key
        // is found, the tap is logged and ignored.
        if (this.editMode) {
            Doc doc = this.docs.get(docId);
            if (doc == null) {
                doc = this.docs.get("/" + docId);
                if (doc == null) {
                    Timber.tag("MedicineApprovalRequestPresenter").log(Log.ERROR, "docId not found docMap");
                    return;
                }
            }
            // A document not yet uploaded is previewed from the local file
            if (doc.status.equals("SHOULD_BE_UPLOADED")) {
                PreviewFile file = new PreviewFile(FileType.PDF);
                file.setFile(new File(URI.create(docId)));
                ((MedicineApprovalRequestFragment) this.view).previewFile(file);
                return;
            }
        }
        ((MedicineApprovalRequestFragment) this.view).hideLoader();
        // Documents on the server are downloaded for preview. The view's hideLoader before the
        // call is matched by showLoader in both callbacks. A technical error offers a retry, and
        // any other error gets a dismiss-only dialog.
        this.requestApi.downloadFile(docId, new ServiceRequestApi.FileCallback() {
            @Override
            public final void onFileLoaded(PreviewFile file) {
                ((MedicineApprovalRequestFragment) MedicineApprovalRequestPresenter.this.view).showLoader();
                ((MedicineApprovalRequestFragment) MedicineApprovalRequestPresenter.this.view).previewFile(file);
            }

            @Override
            public final void onError(Throwable e) {
                ((MedicineApprovalRequestFragment) MedicineApprovalRequestPresenter.this.view).showLoader();
                if (MedicineApprovalRequestPresenter.this.isTechnicalError(e)) {
                    ((MedicineApprovalRequestFragment) MedicineApprovalRequestPresenter.this.view).showRetryDialog(R.string.failed_to_open_document, DialogAction.ACTION_10);
                } else {
                    MedicineApprovalRequestPresenter.this.handleError(e, ErrorDialogAction.DISMISS_ONLY);
                }
            }
        });
    }

    public final void setDocStatus(String id, String status) {
        // Does nothing for an unknown id.
        Doc doc = this.docs.get(id);
        if (doc != null) {
            doc.status = status;
        }
    }

    public final void uploadDocument(final String id, Uri fileUri, boolean scheduled) {
        // The item stays marked busy until the upload answers, whether it succeeds or fails.
        this.docsRepository.setItemSelected(id, true);
        this.requestApi.uploadFile(this.memberIdCode, this.memberId, fileUri, this.requestId, scheduled, new ServiceRequestApi.StringCallback() {
            @Override
            public final void onResult(String newFileId) {
                MedicineApprovalRequestPresenter.this.docsRepository.setItemSelected(id, false);
                Doc doc = MedicineApprovalRequestPresenter.this.docs.get(id);
                if (doc != null) {
                    // On success the entry is re-keyed from the local URI to the server id, and
                    // the list item is renamed to match, so later lookups must use the new id.
                    doc.docId = newFileId;
                    doc.status = "UPLOADED";
                    MedicineApprovalRequestPresenter.this.docs.remove(id);
                    MedicineApprovalRequestPresenter.this.docs.put(newFileId, doc);
                }
                ((MedicineApprovalRequestFragment) MedicineApprovalRequestPresenter.this.view).announceUploadState(true);
                MedicineApprovalRequestPresenter.this.docsRepository.updateItemName(id, newFileId);
                // In edit mode, the upload that finishes with nothing else pending sends the
                // stored submit text.
                if (MedicineApprovalRequestPresenter.this.editMode && MedicineApprovalRequestPresenter.hasNoPendingChanges(MedicineApprovalRequestPresenter.this)) {
                    MedicineApprovalRequestPresenter medicineApprovalRequestPresenter = MedicineApprovalRequestPresenter.this;
                    medicineApprovalRequestPresenter.sendRequest(medicineApprovalRequestPresenter.pendingTitle, medicineApprovalRequestPresenter.pendingDescription);
                }
            }

            @Override
            public final void onError(Throwable e) {
                // A failed upload becomes FAILED and leaves the busy state. A technical error
                // shows a retry dialog whose message depends on edit mode.
                MedicineApprovalRequestPresenter.this.docsRepository.setItemSelected(id, false);
                MedicineApprovalRequestPresenter.this.setDocStatus(id, "FAILED");
                MedicineApprovalRequestPresenter.this.docsRepository.clearItemSelected(id);
                if (MedicineApprovalRequestPresenter.this.isTechnicalError(e)) {
                    MedicineApprovalRequestPresenter medicineApprovalRequestPresenter = MedicineApprovalRequestPresenter.this;
                    ((MedicineApprovalRequestFragment) medicineApprovalRequestPresenter.view).showRetryDialog(medicineApprovalRequestPresenter.editMode ? R.string.error_upload_save_and_submit : R.string.error_upload_choose_new_file, DialogAction.ACTION_12);
                    return;
                }
                MedicineApprovalRequestPresenter.this.handleError(e, ErrorDialogAction.DISMISS_ONLY);
            }
        });
    }

    @Override
    public final void showSuccess() {
        ((MedicineApprovalRequestFragment) this.view).openUsageGuidelines();
    }

    @Override
    public final void onMaxReached() {
        ((MedicineApprovalRequestFragment) this.view).showAttachmentSheet();
    }

    @Override
    public final void onOptionSelected(int id) {
        // Forwards picker ids to the activity's onNavigationRequested. listener is set in
        // openDocument, so this call must come after it.
        this.listener.onNavigationRequested(id);
    }

    @Override
    public final void showError(Throwable e, ErrorDialogAction action) {
        // The passed action is not used; every error routed here exits the activity.
        handleError(e, ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public final void showLoading() {
        // The only place where editMode becomes true.
        this.editMode = true;
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void showMessage(String tag, String message) {
        Timber.tag(tag).log(30, message);
    }

    @Override
    public final void openTitle(String s) {
    }
}
