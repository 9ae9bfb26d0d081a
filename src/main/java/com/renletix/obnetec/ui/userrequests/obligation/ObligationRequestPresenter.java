/*
 * Runs an obligation request form. It fills an expandable card with fixed texts, prefills a
 * contact phone, and tracks attached documents in an insertion-ordered map keyed by local or
 * server id. It sends the request through ServiceRequestApi and reports back to an
 * ObligationRequestFragment. In create mode the first attached file creates a draft request, whose
 * returned id is used for every upload, and setLoading(true) cancels that draft. In edit mode
 * showServiceRequest snapshots the loaded request, added or removed files are only marked, and
 * they are uploaded or deleted on submit; an upload that leaves nothing pending triggers
 * submitRequest. attachView and bindComponents must run first, because the methods cast and call
 * the view and components directly.
 */
package com.renletix.obnetec.ui.userrequests.obligation;

import requestcallbacks.DeleteCallback;
import requestcallbacks.LoadCallback;
import requestcallbacks.OnLoadedCallback;
import requestform.RequestFormView;
import requestcallbacks.SubmitCallback;

import attachments.Attachment;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import datepicker.DatePickerView2;
import app.paging2.DialogAction;
import model.doc.Doc;
import app.errordialog.ErrorDialogAction;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import ui.expandcard.ExpandCardState;
import familymembers2.GetAuthenticatedUser;
import app.member.selection.SelectionPresenter;
import timber.log.Timber;
import phoneinput.PhoneInputPresenter;
import app.ui.base.BasePresenter;
import app.casework.ServiceRequest2;
import app.casework.ServiceRequestDocument;
import app.servicerequest.ServiceRequestApi;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;
import textinput.TextInputListener;
import app.common2.AtomicCounter;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;

import app.customer.SignedInCustomer;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public final class ObligationRequestPresenter extends BasePresenter implements ObligationRequestView {
    /**
     * Repository for every server call: loading types and status, creating and cancelling the
     * draft, uploading, previewing and submitting.
     */
    public final ServiceRequestApi requestRepository;
    public RequestFormView view;
    public ResourceHelper resources;
    public final JuniperSessionStore sessionStore;
    /**
     * Mode string such as ACTION_CREATE_NEW_REQUEST or ACTION_EDIT_REQUEST; set by loadRequest and
     * read by setLoading, isFormUnchanged and submitRequest.
     */
    public String action;
    /**
     * Null in create mode until the draft created in showFile returns its id; uploads need it, and
     * validateInput fails without it.
     */
    public String requestId;
    public int typeId;
    public String serviceType;
    public String description;
    public String customerId;
    public String customerAddress;
    public String customerEmail;
    public ExpandCardState viewModel;
    /**
     * Set by prepareEdit; it switches file handling from immediate upload to marking changes for
     * the submit step, and picks the screen code logged on resume.
     */
    public boolean isEditMode;
    public boolean isLoaded;
    /**
     * Snapshot filled by showServiceRequest; isFormUnchanged compares the current text, phone and
     * date against it, and originalDocIds lets hasAddedOrDeletedDocs tell loaded documents from
     * new ones.
     */
    public String originalContact;
    public String originalPhone;
    public Date originalDate;
    public ArrayList<String> originalDocIds;
    /**
     * Phone prefilled in hideLoading; in create mode a form whose phone still equals this value
     * counts as unchanged.
     */
    public String contactPhone = "";
    public int maxDocuments = 5;
    public SelectionPresenter fileUploader;
    public TextInputListener connectivity;
    public PhoneInputPresenter formFields;
    public DatePickerView2 datePicker;
    public ObligationListener listener;
    /**
     * Attachments removed from the uploader in edit mode while their server copy is only marked
     * SHOULD_BE_DELETED.
     */
    public ArrayList cancelledUploads;
    /**
     * Incremented once for each deletion started in showAlsaZaDialog.
     */
    public AtomicCounter debouncer;
    /**
     * True while a draft-creation call from showFile is outstanding, so further picked files do
     * not start a second draft.
     */
    private boolean creatingRequest;

    /**
     * Key: localId / docId
     *
     */
    public LinkedHashMap<String, Doc> documents;
    public com.renletix.obnetec.api.model.user.BasicCustomerInfo member;
    public android.graphics.drawable.Drawable memberIcon;
    /**
     * Phone prefixes offered by the view, passed to it as a list in hideLoading.
     */
    public final String[] phonePrefixes = {"04", "08", "054", "09", "02", "03", "067", "052", "050", "055", "066", "053", "056", "058", "059", "068", "064", "065", "051", "158", "153", "077", "072", "151", "073", "074", "076"};

    /**
     * Stores the collaborators, starts with an empty document map and upload list, and fills the
     * card's title, subtitle and detail from resources and its action text from a fixed string.
     */
    public ObligationRequestPresenter(final ServiceRequestApi requestRepository, final JuniperSessionStore juniperSessionStore, final ExpandCardState viewModel, final ResourceHelper resources, final ErrorManager errorManager, final ErrorMapper errorMapper) {
        super(errorManager, errorMapper);

        this.sessionStore = juniperSessionStore;
        this.resources = resources;
        this.documents = new LinkedHashMap<>();

        this.requestRepository = requestRepository;
        this.viewModel = viewModel;
        this.cancelledUploads = new ArrayList<>();
        this.debouncer = new AtomicCounter();
        this.viewModel.title.setValue(this.resources.getString(R.string.service_case_obligation));
        this.viewModel.subtitle.setValue(this.resources.getString(R.string.request_obligation_description));

        final String string = this.resources.getString(R.string.obligations_notes);

        this.viewModel.detail.setValue(string);
        this.viewModel.actionText.setValue("obligations@clinic.example");
    }

    /**
     * Returns false as soon as any document is still SHOULD_BE_DELETED or SHOULD_BE_UPLOADED, and
     * true otherwise, including for an empty map; uploadDocument uses it to decide when edit mode
     * can submit.
     */
    public static boolean hasNoPendingChanges(final ObligationRequestPresenter obligationRequestPresenter) {
        final Iterator<Doc> iterator = obligationRequestPresenter.documents.values().iterator();
        while (iterator.hasNext()) {
            final String status = iterator.next().status;
            if (status.equals("SHOULD_BE_DELETED") || status.equals("SHOULD_BE_UPLOADED")) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setLoading(final boolean b) {
        if (b) {
            if ((!"ACTION_CREATE_NEW_REQUEST".equals(this.action) && !"ACTION_CREATE_CASE_REPLY_REQUEST".equals(this.action)) || this.requestId == null) {
                ((ObligationRequestFragment) this.view).finishWithCancel();
            } else {
                // Only a case reply waits for the cancel result, showing progress and closing in
                // onSuccess; a new request passes a null callback and closes right after the call.
                ServiceRequestApi.ActionCallback callback = null;
                if ("ACTION_CREATE_CASE_REPLY_REQUEST".equals(this.action)) {
                    ((ObligationRequestFragment) this.view).notifyRequestFailed();
                    callback = new ServiceRequestApi.ActionCallback() {
                        @Override
                        public final void onSuccess() {
                            ((ObligationRequestFragment) ObligationRequestPresenter.this.view).notifyRequestSaved();
                            ((ObligationRequestFragment) ObligationRequestPresenter.this.view).finishWithCancel();
                        }

                        // On failure the progress is ended and the error dialog only dismisses, so
                        // the screen stays open.
                        @Override
                        public final void onError(final Throwable t) {
                            ((ObligationRequestFragment) ObligationRequestPresenter.this.view).notifyRequestSaved();
                            ObligationRequestPresenter.this.handleError(t, ErrorDialogAction.DISMISS_ONLY);
                        }
                    };
                }
                // The draft is identified by the type id, the service type and the request id
                // returned when it was created.
                this.requestRepository.cancelRequest(this.typeId, this.serviceType, this.requestId, callback);
                if ("ACTION_CREATE_NEW_REQUEST".equals(this.action)) {
                    ((ObligationRequestFragment) this.view).finishWithCancel();
                }
            }
        } else if (this.isFormUnchanged()) {
            ((ObligationRequestFragment) this.view).finishWithCancel();
        } else {
            ((ObligationRequestFragment) this.view).showDiscardDialog();
        }
    }

    @Override
    @Deprecated
    public void start() {
    }

    @Override
    public void hideLoading() {

        ((ObligationRequestFragment) this.view).setPrefixes(Arrays.asList(this.phonePrefixes));

        if (this.sessionStore.getSession().type == ConnectionStrength.STRONG) {
            ((ObligationRequestFragment) this.view).setTitle(R.string.request_update_phone);

            new GetAuthenticatedUser();
            CustomerInfo activateUser = SignedInCustomer.info;
            String s = "";
            // A phone is built only when the area code and number are both present and the number
            // is not "0"; area code 52 and number 1234567 give "052-1234567".
            if (!TextUtils.isEmpty(activateUser.getOtherPhoneAreaCode()) &&
                    !TextUtils.isEmpty(activateUser.getOtherPhone()) &&
                    !activateUser.getOtherPhone().equals("0")) {
                s = "0" + activateUser.getOtherPhoneAreaCode() + "-" + activateUser.getOtherPhone();
            }
            // Without a usable phone, contactPhone keeps its empty default, so an empty phone
            // field still counts as unchanged.
            if (!s.isEmpty()) {
                ((ObligationRequestFragment) this.view).setPhone(s);
                this.contactPhone = s;
            }
        } else {
            ((ObligationRequestFragment) this.view).setTitle(R.string.request_add_phone);
        }
    }

    @Override
    public void loadRequest(final String s, final String requestId, final String serviceType, final int typeId, final String description) {
        this.action = s;
        this.requestId = requestId;
        this.typeId = typeId;
        this.serviceType = serviceType;
        this.description = description;

        this.requestRepository.loadApplicationTypes(new LoadCallback(this));
        if (s.equals("ACTION_EDIT_REQUEST_TEST")) {
            ((ObligationRequestFragment) this.view).notifyRequestFailed();
            this.requestRepository.fetchRequestStatus(this.typeId, this.serviceType, this.requestId, new OnLoadedCallback(this));
        }
    }

    @Override
    public void prepareEdit() {
        this.isEditMode = true;
    }

    @Override
    public void showServiceRequest(final ServiceRequest2 request) {
        this.originalContact = request.getId();
        this.originalPhone = request.getSubject();
        this.originalDate = request.getCreatedDate();
        this.originalDocIds = new ArrayList<String>();

        final List<ServiceRequestDocument> documents = request.getDocuments();
        if (documents != null && !documents.isEmpty()) {
            for (final ServiceRequestDocument aDoc : documents) {
                this.originalDocIds.add(aDoc.getUri());
                final Doc doc = new Doc(aDoc.getUri(), "UPLOADED", false);
                this.documents.put(doc.docId, doc);
            }
            this.fileUploader.addItemsFromIds(new ArrayList<String>(this.documents.keySet()));
        }
        ((ObligationRequestFragment) this.view).setInnerMessage(request.getInteractionType2());
        ((ObligationRequestFragment) this.view).setRequestText(this.originalContact);
        this.formFields.formatForDisplay(this.originalPhone);
        if (this.originalDate != null) {
            this.datePicker.showDate(this.originalDate);
        }
    }

    @Override
    public void setNavigator(final ObligationListener listener) { 
        this.listener = listener;
    }

    @Override
    public void showToast(final String s) {
        if (this.listener != null) {
            this.listener.onPhoneChanged(((ObligationRequestFragment) this.view).getRequestText());
        }
    }

    @Override
    public void openTitle(final String s) {
    }

    /**
     * Dates on both sides are formatted as yyyy-MM-dd, with null turned into "", so an unset
     * picker matches an unset original date.
     */
    public boolean isFormUnchanged() {
        final String formattedDate = FormatUtils.formatDateHebrew(((ObligationRequestFragment) this.view).datePicker.getDate(), "yyyy-MM-dd");
        String selectedDate;
        if (formattedDate == null) {
            selectedDate = "";
        } else {
            selectedDate = formattedDate;
        }
        // Actions not listed count as unchanged, so leaving closes without asking.
        switch (this.action) {
            default: {
                return true;
            }
            case "ACTION_EDIT_REQUEST_TEST":
            case "ACTION_EDIT_REQUEST": {
                // Before showServiceRequest has run there is no snapshot, and the form counts as
                // unchanged.
                if (this.originalContact == null) {
                    return true;
                }
                final String formattedOriginalDate = FormatUtils.formatDateHebrew(this.originalDate, "yyyy-MM-dd");
                String originalDateText;
                if (formattedOriginalDate == null) {
                    originalDateText = "";
                } else {
                    originalDateText = formattedOriginalDate;
                }
                // Dashes are stripped from both phones, so "052-1234567" matches an original
                // "0521234567".
                return ((ObligationRequestFragment) this.view).getRequestText().equals(this.originalContact) && ((ObligationRequestFragment) this.view).getPhone().replace("-", "").equals(this.originalPhone.replace("-", "")) && originalDateText.equals(selectedDate) && !this.hasAddedOrDeletedDocs();
            }
            case "ACTION_CREATE_NEW_REQUEST":
            case "ACTION_CREATE_CASE_REPLY_REQUEST": {
                // A create form is unchanged only while the text is empty, the phone still equals
                // the prefilled contactPhone, no date is picked and the document map is empty;
                // entries marked DELETED stay in the map, so they still count as a change.
                return ((ObligationRequestFragment) this.view).getRequestText().isEmpty() && this.contactPhone.equals(((ObligationRequestFragment) this.view).getPhone()) && TextUtils.isEmpty(selectedDate) && this.documents.isEmpty();
            }
        }
    }

    // A document counts as changed when it was added and kept, or was originally there and deleted.
    private boolean hasAddedOrDeletedDocs() {
        for (final Doc doc : this.documents.values()) {
            if (!this.originalDocIds.contains(doc.docId) && !doc.status.equals("DELETED")) {
                return true;
            }
            if (this.originalDocIds.contains(doc.docId) && (doc.status.equals("DELETED") || doc.status.equals("SHOULD_BE_DELETED"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every check runs without short-circuiting, so each component can show its own errors.
     * fileUploader.canLeave(true) must hold and a request id must exist; failing either also
     * scrolls the view to the error.
     */
    public boolean validateInput() {
        boolean b = this.connectivity.validate();
        if (!this.formFields.validateInput()) {
            b = false;
        }
        if (!this.fileUploader.canLeave(true) || this.requestId == null) {
            b = false;
            ((ObligationRequestFragment) this.view).scrollToError();
        }
        return b;
    }

    /**
     * Submits only valid, changed forms: an unchanged form gets the submit dialog instead, and
     * invalid input shows the form errors. The two strings go into the request body together with
     * a false flag and two null fields.
     */
    public void submitRequest(final String s, final String s2) {
        if (this.validateInput()) {
            final boolean formUnchanged = this.isFormUnchanged();
            if (formUnchanged) {
                ((ObligationRequestFragment) this.view).showSubmitDialog();
            } else {
                ((ObligationRequestFragment) this.view).notifyRequestFailed();
                if (!this.action.equals("ACTION_CREATE_NEW_REQUEST")) {
                    this.action.equals("ACTION_CREATE_CASE_REPLY_REQUEST");
                }
                final ServiceRequestRequestBody serviceRequestRequestBody = new ServiceRequestRequestBody(false, s, s2, null, null);
                this.requestRepository.submitServiceRequest(this.typeId, this.serviceType, this.requestId, serviceRequestRequestBody, new SubmitCallback(this));
            }
        } else {
            ((ObligationRequestFragment) this.view).showFormErrors();
        }
    }

    @Override
    public void bindComponents(final TextInputListener connectivity, final PhoneInputPresenter formFields, final DatePickerView2 datePicker, final SelectionPresenter fileUploader) {
        this.connectivity = connectivity;
        this.formFields = formFields;
        this.datePicker = datePicker;
        this.fileUploader = fileUploader;
    }

    @Override
    public void hideMainContent() {

        final String s = "1399:1546:2120:2041";
        if (!TextUtils.isEmpty(s)) {
            if (this.serviceType != null) {
                BiLogger.logEventWithIds(s, String.valueOf(this.typeId), this.serviceType);
            } else {
                BiLogger.logEvent(s);
            }
        }
    }

    @Override
    public ExpandCardState getUiModel() {
        return this.viewModel;
    }

    @Override
    public void refreshOnResume() {
        BiLogger.setCurrentScreen(FeatureModule.OBLIGATIONS_AND_APPROVALS, this.isEditMode ? ScreenCode.UPDATE_OBLIGATION_REQUEST : ScreenCode.NEW_OBLIGATION_REQUEST, String.valueOf(this.typeId), this.serviceType);
    }

    @Override
    public void showFile(final Uri uri, final boolean b) {
        final String localId = uri.toString();
        this.fileUploader.addItem(localId, !this.isEditMode);
        final Doc doc = this.isEditMode ? new Doc(localId, "SHOULD_BE_UPLOADED", b) : new Doc(localId, "UPLOADING", b);
        this.documents.put(doc.docId, doc);
        Timber.tag("ObligationRequestPresenter").log(Log.DEBUG, "docsMap --> \n" + this.documents.toString());
        if (!this.isEditMode) {
            if (this.requestId == null) {
                // A file picked while the draft is being created waits as UPLOADING for its id.
                if (this.creatingRequest) {
                    return;
                }
                // The draft is created only once; when its id arrives, every entry still UPLOADING
                // is uploaded, including files picked while the call was running.
                this.creatingRequest = true;
                final ServiceRequestApi.ServiceRequestCallback callback = new ServiceRequestApi.ServiceRequestCallback() {
                    @Override
                    public void onServiceRequest(final ResponseServiceRequest responseServiceRequest) {
                        ObligationRequestPresenter.this.creatingRequest = false;
                        ObligationRequestPresenter.this.requestId = responseServiceRequest.getId();
                        // The loop walks a copy because a successful upload removes map entries
                        // and adds them again under their server id.
                        for (final Doc waiting : new ArrayList<Doc>(ObligationRequestPresenter.this.documents.values())) {
                            if ("UPLOADING".equals(waiting.status)) {
                                ObligationRequestPresenter.this.uploadDocument(waiting.docId, Uri.parse(waiting.docId), waiting.requiresCleansing);
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable t) {
                        // If draft creation fails, the waiting documents are marked FAILED and
                        // their selection cleared. Nothing is uploaded.
                        ObligationRequestPresenter.this.creatingRequest = false;
                        for (final Doc waiting : ObligationRequestPresenter.this.documents.values()) {
                            if ("UPLOADING".equals(waiting.status)) {
                                waiting.status = "FAILED";
                                ObligationRequestPresenter.this.fileUploader.clearItemSelected(waiting.docId);
                            }
                        }
                        ObligationRequestPresenter.this.handleError(t, ErrorDialogAction.DISMISS_ONLY);
                    }
                };
                this.requestRepository.submitService(this.typeId, this.serviceType, this.description, 1, callback, null, null, null);
            } else {
                // A draft already exists, so the file goes straight to uploadDocument.
                this.uploadDocument(localId, uri, b);
            }
        }
    }

    @Override
    public void openPath(String docId) {
        if (isEditMode) {
            Doc doc = this.documents.get(docId);
            if (doc == null && (doc = this.documents.get("/" + docId)) == null) {
                Timber.tag("ObligationRequestPresenter").log(Log.ERROR, "docId not found docMap");
                return;
            }
            if (doc.status.equals("SHOULD_BE_UPLOADED")) {
                PreviewFile file = new PreviewFile(FileType.PDF);
                file.setFile(new File(URI.create(docId)));

                ((ObligationRequestFragment) this.view).openPreview(file);
                return;
            }
        }
        ((ObligationRequestFragment) this.view).notifyRequestFailed();
        this.requestRepository.loadPreview(docId, new ServiceRequestApi.PreviewCallback() {
            @Override
            public void onPreview(PreviewFile previewFile) {
                ((ObligationRequestFragment) ObligationRequestPresenter.this.view).notifyRequestSaved();
                ((ObligationRequestFragment) ObligationRequestPresenter.this.view).openPreview(previewFile);
            }

            @Override
            public void onError(Throwable error) {
                ((ObligationRequestFragment) ObligationRequestPresenter.this.view).notifyRequestSaved();
                // Technical errors get a confirm dialog; other errors go to the shared handler
                // with a dismiss-only dialog.
                if (ObligationRequestPresenter.this.isTechnicalError(error)) {
                    ((ObligationRequestFragment) ObligationRequestPresenter.this.view).showConfirmDialog(R.string.obligation_technical_problem_no_close, DialogAction.ACTION_2);
                } else {
                    ObligationRequestPresenter.this.handleError(error, ErrorDialogAction.DISMISS_ONLY);
                }
            }
        });
    }

    @Override
    public void openUrl(final String docId) {
        switch (this.documents.get(docId).status) {
            case "UPLOADED":
                if (!this.isEditMode) {
                    this.fileUploader.setItemSelected(docId, true);
                    this.requestRepository.loadServiceDetails(docId, new DeleteCallback(this, docId));
                    return;
                }
                this.setDocumentState(docId, "SHOULD_BE_DELETED");
                final Attachment item = this.fileUploader.removeItem(docId);
                if (item != null) {
                    this.cancelledUploads.add(item);
                    return;
                }
                // When the uploader had no such item, the entry stays marked SHOULD_BE_DELETED and
                // nothing is kept.
                break;
            case "SHOULD_BE_UPLOADED":
            case "NEW":
            case "FAILED":
            case "DELETED":
                this.setDocumentState(docId, "DELETED");
                this.fileUploader.removeItem(docId);

        }
    }

    @Override
    public void onItemAdded(final Attachment attachment) {
        ((ObligationRequestFragment) this.view).scrollToError();
    }

    @Override
    public void showSuccess()
    {
        ((ObligationRequestFragment) this.view).openUsageGuidelines();
    }

    @Override
    public void showError(Throwable t, ErrorDialogAction error) {
        handleError(t, ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public void showMemberSelection(com.renletix.obnetec.api.model.user.BasicCustomerInfo member, android.graphics.drawable.Drawable memberIcon) {
        this.member = member;
        this.memberIcon = memberIcon;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void showAlsaZaDialog(String customerId, String customerAddress, String customerEmail) {

        this.customerId = customerId;
        this.customerAddress = customerAddress;
        this.customerEmail = customerEmail;

        if (isEditMode) {
            if (validateInput()) {
                // Pending entries are gathered first, so the loop below starts work only for
                // documents that were pending at this point.
                ArrayList uploads = new ArrayList();
                for (Doc value : this.documents.values()) {
                    String status = value.status;
                    if ("SHOULD_BE_UPLOADED".equals(status) || "SHOULD_BE_DELETED".equals(status)) {
                        uploads.add(value);
                    }
                }
                if (uploads.isEmpty()) {
                    submitRequest(customerId, customerAddress);
                } else {
                    Iterator it = uploads.iterator();
                    while (it.hasNext()) {
                        Doc doc = (Doc) it.next();
                        String status = doc.status;
                        String docId = doc.docId;
                        if (status.equals("SHOULD_BE_UPLOADED")) {
                            uploadDocument(docId, Uri.parse(docId), doc.requiresCleansing);
                        } else if (status.equals("SHOULD_BE_DELETED")) {
                            this.debouncer.increment();
                            this.fileUploader.setItemSelected(docId, true);
                            this.requestRepository.loadServiceDetails(docId, new DeleteCallback(this, docId));
                        }
                    }
                }
            } else {
                ((ObligationRequestFragment) this.view).showFormErrors();
            }
        } else if (this.fileUploader.hasSelectedItem()) {
            ((ObligationRequestFragment) this.view).showUploadingDialog();
        } else {
            submitRequest(customerId, customerAddress);
        }
    }

    @Override
    public void onMaxReached() {
        ((ObligationRequestFragment) this.view).showAttachmentOptions();
    }

    @Override
    public void onOptionSelected(int titleRes) {
        // Forwards the chosen title resource to the listener, which must already be set because it
        // is called without a check.
        this.listener.onCountChanged(titleRes);
    }

    @Override
    public void sendRequest(String prefix, String message) {
        // Only logs the message under a fixed tag; the prefix is not used.
        Timber.tag("AlvizoActivity").log(30, message);
    }

    @Override
    public void attachView(RequestFormView view) {
        this.view = view;
    }

    /**
     * Changes the status of a known document; an unknown id is ignored.
     */
    public void setDocumentState(String docId, String status) {
        Doc doc = this.documents.get(docId);
        if (doc != null) {
            doc.status = status;
        }
    }

    /**
     * Marks the uploader item selected while the file is sent to the request held in requestId.
     */
    public void uploadDocument(final String localId, Uri uri, boolean requiresCleansing) {
        fileUploader.setItemSelected(localId, true);
        requestRepository.uploadFile(typeId, serviceType, uri, requestId, requiresCleansing, new ServiceRequestApi.StringCallback() {
            @Override
            public void onResult(String uploadedId) {
                fileUploader.setItemSelected(localId, false);
                Doc doc = documents.get(localId);
                if (doc != null) {
                    // On success the entry moves from its local key to the server id with status
                    // UPLOADED; removing it and putting it again also moves it to the end of the
                    // map's order. The uploader item is renamed to match.
                    doc.docId = uploadedId;
                    doc.status = "UPLOADED";
                    documents.remove(localId);
                    documents.put(uploadedId, doc);
                }
                ((ObligationRequestFragment) view).announceUpload(true);
                fileUploader.updateItemName(localId, uploadedId);
                // In edit mode, the upload that leaves no pending entries triggers the final
                // submit with the stored customer fields.
                if (isEditMode && ObligationRequestPresenter.hasNoPendingChanges(ObligationRequestPresenter.this)) {
                    submitRequest(customerId, customerAddress);
                }
            }

            @Override
            public void onError(Throwable error) {
                // On failure the entry becomes FAILED and its selection is cleared, so openUrl can
                // later remove it as a local entry.
                fileUploader.setItemSelected(localId, false);
                setDocumentState(localId, "FAILED");
                fileUploader.clearItemSelected(localId);
                if (isTechnicalError(error)) {
                    ((ObligationRequestFragment) view).showConfirmDialog(isEditMode ? R.string.obligation_edit_technical_problem : R.string.obligation_add_technical_problem, DialogAction.ACTION_8);
                } else {
                    handleError(error, ErrorDialogAction.DISMISS_ONLY);
                }
            }
        });
    }

    /**
     * Callbacks to the host: onCountChanged receives the title resource from onOptionSelected, and
     * onPhoneChanged receives the request text from showToast.
     */
    public interface ObligationListener {
        void onCountChanged(int n);

        void onPhoneChanged(String mob);
    }

}
