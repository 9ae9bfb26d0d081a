/*
 * Runs the create-or-edit refund request form: it holds the request identity (action, version,
 * serviceId, requestId), the topic and subject codes, the attachment map and the flags that record
 * what the user changed. setupRequest sets up a request, and bindInputs and setRefundView supply
 * the selection and phone presenters and the view, which most methods cast to
 * CreateEditRefundRequestFragment. In create mode each added file is uploaded at once, and the
 * request is first created on the server when requestId is still null. In edit mode, additions and
 * removals are only marked SHOULD_BE_UPLOADED or SHOULD_BE_DELETED and are synced when the user
 * submits through showAlsaZaDialog; each upload success checks allDocumentsReady before calling
 * submitRequest. Approval state lives in ApprovalManager's static status, and the first qualifying
 * edit of a loaded request resets it once through updateApprovalStatus.
 */
package com.renletix.obnetec.ui.userrequests.refund.createeditrequest;

import app.common.StringBuilders;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.customer.SignedInCustomer;

import app.refund.callbacks.AttachmentUploadCallback;
import app.refund.callbacks.RefundRequestView;
import app.refund.callbacks.ResultListenerImpl;
import app.refund.callbacks.SyncCallback;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.melvirel.ResponseServiceRequest;
import com.renletix.obnetec.api.model.melvirel.ServiceRequestRequestBody;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.data.refundrequest.model.Topic;

import app.ui.textinput.TextInputViewModel;
import app.ui.textinput.TextLimitWatcher;

import app.ui.base.BasePresenter;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import app.juniper.JuniperSessionStore;
import app.juniper.ConnectionStrength;

import app.casework.ServiceRequest2;
import app.casework.ServiceRequestDocument;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;

import app.ui.callbacks.MessageCallback;
import app.servicerequest.ServiceRequestApi;

import app.errordialog.ErrorDialogAction;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.refundrequest.RefundTopicRepository;
import phoneinput.PhoneInputPresenter;
import app.member.selection.SelectionPresenter;
import request.RequestAction;
import request.StatusIcon;
import approval.ApprovalManager;
import model.doc.Doc;
import app.eligibility2.Subject;
import app.common2.AtomicCounter;
import app.common2.DateUtils;
import attachments.Attachment;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import timber.log.Timber;
import refund.RefundRequestArgs;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.popup.PopupIndicatorSaver;
import familymembers2.GetAuthenticatedUser;
import app.obligation.ui2.FunctionalCallback;
import viewmodel2.ActionConsumer;
import app.screens.ResultHandler;
import app.startup.ErrorConsumer;
import app.appointment.observers.DispatchRunnable;
import app.callbacks2.CallbackDispatcher;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.internal.operators.maybe.MaybeObserveOn;
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn;
import io.reactivex.schedulers.Schedulers;

/**
 * Implements TextLimitWatcher.Listener so that setInfoTexts can register this presenter on the
 * watcher it creates, which routes line-count changes to onCountChanged.
 */
public final class CreateEditRefundRequestPresenterImpl extends BasePresenter implements CreateEditRefundRequestPresenter, TextLimitWatcher.Listener {

	/**
	 * Read in hideLoading: only a STRONG session type gets the phone prefilled from the signed-in
	 * customer.
	 */
	public final JuniperSessionStore sessionStore;
	/**
	 * Chooses the cancel path, the isUnchanged branch and canChangeTopic; those dereference it, so
	 * setupRequest must run first.
	 */
	public RequestAction action;
	/**
	 * Passed with serviceId to every api call and to every tracking event.
	 */
	public int version;
	public String serviceId;
	/**
	 * Only sent to submitService, when the first attachment creates the request.
	 */
	public String level;
	public RefundRequestView view;
	public PhoneInputPresenter phoneInputPresenter;
	public SelectionPresenter selectionPresenter;
	/**
	 * Stays null until the request exists on the server; isFormValid fails while it is null, and
	 * showFile fills it from the submitService response.
	 */
	public String requestId;
	/**
	 * Holds the approval status subscription and the topic lookup observer, so destroy cancels
	 * both.
	 */
	public CompositeDisposable disposables;
	public RefundTopicRepository topicRepository;
	/**
	 * Read without null checks by findSubjectIndex, getRequestMessage, getEligibilityLink,
	 * getTopicDescription and submitRequest, so it must be set before any of them runs.
	 */
	public Topic topic;
	public int topicCode;
	/**
	 * Boxed subject code; -1 stands for "no subject" and is what setupRequest and onTopicChanged
	 * store when none is given. findSubjectIndex and submitRequest unbox it.
	 */
	public Integer subjectCode;
	/**
	 * Only its name is read, in submitRequest; when it is null the body carries a null subject
	 * name.
	 */
	public Subject selectedSubject;
	public String requestName;
	public String requestDescription;
	/**
	 * "dd/MM/yy" form of the chosen day, shown in the banner that initialize fills.
	 */
	public String formattedDate;
	/**
	 * "yyyy-MM-dd'T'HH:mm:ss" form of the same day, sent when submitService creates the request.
	 */
	public String isoDateTime;
	/**
	 * Handed in this order to the phone field as its prefix list in hideLoading.
	 */
	public final String[] phonePrefixes = new String[]{"04", "08", "054", "09", "02", "03", "067", "052", "050", "055", "066", "053", "056", "058", "059", "068", "064", "065", "051", "158", "153", "077", "072", "151", "073", "074", "076"};
	public final ServiceRequestApi api;
	/**
	 * Incremented once for each server deletion that showAlsaZaDialog starts.
	 */
	public AtomicCounter counter;
	/**
	 * showToast checks it for null, but onCountChanged does not, so it must be set before the text
	 * watcher reports counts.
	 */
	public ValueListener valueListener;
	public CreateEditRefundRequestContract.View activityView;
	/**
	 * isFormValid rejects the form while it is false, and isUnchanged compares it with
	 * initiallyApproved.
	 */
	public boolean approvalChecked;
	public boolean initiallyApproved;
	/**
	 * Saved by showAlsaZaDialog so that an asynchronous upload success can still call
	 * submitRequest with the same contacts.
	 */
	public String primaryContact;
	public String secondaryContact;
	/**
	 * Value loaded from request.getSubject(); it is treated as the saved phone, being formatted
	 * for display and compared with the phone field with dashes removed.
	 */
	public String subject;
	/**
	 * URIs of the documents the loaded request already had; isUnchanged uses them to tell original
	 * documents from added ones.
	 */
	public ArrayList<String> originalUris;
	/**
	 * Attachments taken off the list in edit mode while their server copy still awaits deletion.
	 */
	public ArrayList<Attachment> removedAttachments;
	/**
	 * Set only by prefillForEdit, and never cleared in this class.
	 */
	public boolean editMode;
	/** Set by the first failed deletion of a save, so the rest of that batch is not handled again. */
	public boolean uploading;
	/**
	 * Created by setInfoTexts; showServiceRequest fills it with the loaded text only if it already
	 * exists.
	 */
	public TextInputViewModel textInput;
	/**
	 * Baseline description of a loaded request; "" when there is none, so the equals checks never
	 * see null.
	 */
	public String originalText = "";
	/**
	 * Phone prefilled by hideLoading; in create mode isUnchanged treats the phone as untouched
	 * while the field still equals it.
	 */
	public String defaultPhone = "";
	/**
	 * docId -> Doc map,
	 * docId is the file's key,
	 * Doc is the object which represent a file and its attributes
	 */
	public LinkedHashMap<String, Doc> documentMap;
	public boolean initialized;
	/**
	 * Set at the start of showServiceRequest and cleared by start; while it is true,
	 * updateApprovalStatus does nothing, so filling the form from the server does not count as a
	 * user edit.
	 */
	public boolean dataLoaded;
	public boolean detailsLoaded; // true if original data has been loaded
	/**
	 * Latches after the first approval reset, so later edits do not reset the approval again.
	 */
	public boolean approvalSent;
	/**
	 * Change flags checked by updateApprovalStatus; descriptionChanged and textEdited can be
	 * cleared again when a value goes back to the original, and documentsChanged stays set once
	 * raised.
	 */
	public boolean descriptionChanged;
	public boolean textEdited;
	public boolean documentsChanged;

	/**
	 * Only the containers are created here; view, presenters, topic and action come later through
	 * setRefundView, bindInputs, setupRequest and the topic lookup.
	 */
	public CreateEditRefundRequestPresenterImpl(ServiceRequestApi api, JuniperSessionStore sessionStore,
	                                             ErrorManager errorManager, ErrorMapper errorMapper,
	                                             RefundTopicRepository refundTopicRepository) {
		super(errorManager, errorMapper);
		this.sessionStore = sessionStore;
		this.topicRepository = refundTopicRepository;
		this.disposables = new CompositeDisposable();
		this.documentMap = new LinkedHashMap<>();
		this.api = api;
		this.removedAttachments = new ArrayList<>();
		this.counter = new AtomicCounter();
	}

	/**
	 * Returns true when no document is pending a sync, so an empty map gives true. Example: one
	 * UPLOADED doc and one SHOULD_BE_UPLOADED doc give false until the second upload succeeds and
	 * becomes UPLOADED.
	 */
	public static boolean allDocumentsReady(CreateEditRefundRequestPresenterImpl presenter) {
		for (Doc d : presenter.documentMap.values()) {
			if (d.status.equals("SHOULD_BE_DELETED") || d.status.equals("SHOULD_BE_UPLOADED")) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Updates the saved doc status
	 * @param docId The doc its status we want to update
	 * @param newStatus The updated status
	 */
	public final void setDocumentStatus(String docId, String newStatus) {
		Doc doc = this.documentMap.get(docId);
		// An id that is not in the map, such as a local key already replaced by a server id after
		// upload, is silently ignored.
		if (doc != null) {
			doc.status = newStatus;
		}
	}

	@Override
	public final void onOptionSelected(boolean hasAllDetails, String code) {
		// Only the two codes "2115" and "2306" log anything, and for "2115" the event depends on
		// hasAllDetails; any other code does nothing.
		if (!code.equals("2115")) {
			if (code.equals("2306")) {
				logTracking("1399:2972:2306:1827:1611", "1399:2975:2306:1827:1611");
			}
		} else if (hasAllDetails) {
			logTracking("1399:2972:2115:1827:1611", "1399:2975:2115:1827:1611");
		} else {
			logTracking("1399:2972:2115:1828:1611", "1399:2975:2115:1828:1611");
		}
	}

	@Override
	public final void initialize() {
		// The banner appears only for topicCode 3398 when at least one of name, description or
		// date is non-empty; for example, topic 3398 with only a date set still shows it, with
		// title and subtitle given empty text.
		boolean visible = this.topicCode == 3398 && !(TextUtils.isEmpty(this.requestName) && TextUtils.isEmpty(this.requestDescription) && TextUtils.isEmpty(this.formattedDate));
		if (visible) {
			String requestName = this.requestName;
			String requestDescription = this.requestDescription;
			String formattedDate = this.formattedDate;
			CreateEditRefundRequestFragment fragment = (CreateEditRefundRequestFragment) this.view;
			fragment.errorLayout.setVisibility(View.VISIBLE);
			fragment.setTextOrHide(fragment.errorTitleView, requestName);
			fragment.setTextOrHide(fragment.errorSubtitleView, requestDescription);
			// A non-empty date is wrapped in the formatted-date string resource; an empty one is
			// passed on unchanged.
			if (!TextUtils.isEmpty(formattedDate)) {
				formattedDate = fragment.getResources().getString(R.string.create_edit_refund_request_formatted_date, formattedDate);
				fragment.setTextOrHide(fragment.errorHintView, formattedDate);
			} else {
				fragment.setTextOrHide(fragment.errorHintView, formattedDate);
			}

		}
	}

	/**
	 * Updates the status of the approval view to no longer approved
	 */
	public final void updateApprovalStatus() {
		// All conditions must hold: edit action, approval checked, original details loaded, no
		// earlier reset, not in the middle of showServiceRequest, and at least one change flag
		// raised. For example, typing in a loaded request with approval checked resets it once,
		// and approvalSent then blocks further resets.
		if (action == RequestAction.EDIT_REQUEST && approvalChecked && detailsLoaded && !approvalSent && !dataLoaded && (descriptionChanged || textEdited || documentsChanged)) {
			approvalSent = true;
			ApprovalManager.setStatus(StatusIcon.UNAPPROVED);
		}
	}

	@Override
	public final void hideLoading() {
		CreateEditRefundRequestFragment fragment = (CreateEditRefundRequestFragment) this.view;
		// Besides its name, this fills the phone prefix list and, for a strong session, prefills
		// the contact phone.
		List<String> phonePrefixesList = Arrays.asList(this.phonePrefixes);
		fragment.setPhonePrefixes(phonePrefixesList);
		if (this.sessionStore.getSession().type == ConnectionStrength.STRONG) {
			((CreateEditRefundRequestFragment) this.view).setMessageRes(R.string.create_edit_refund_request_phone_title);
			new GetAuthenticatedUser();
			CustomerInfo customerInfo = SignedInCustomer.info;
			String phone;
			// The other phone is used only when its area code and number are non-empty and the
			// number is not "0"; otherwise the home phone is used. Example: area "52" and number
			// "1234567" give "052-1234567".
			if (!TextUtils.isEmpty(customerInfo.getOtherPhoneAreaCode()) && !TextUtils.isEmpty(customerInfo.getOtherPhone()) && !customerInfo.getOtherPhone().equals("0")) {
				phone = StringBuilders.of("0").append(customerInfo.getOtherPhoneAreaCode()).append("-").append(customerInfo.getOtherPhone()).toString();
			} else {
				phone = StringBuilders.of("0").append(customerInfo.getHomePhoneAreaCode()).append("-").append(customerInfo.getHomePhone()).toString();
			}

			if (!phone.isEmpty()) {
				((CreateEditRefundRequestFragment) this.view).setPhoneNumber(phone);
				this.defaultPhone = phone;
			}

		} else {
			((CreateEditRefundRequestFragment) this.view).setMessageRes(R.string.contact_phone_number);
		}
	}

	@Override
	public final void onConfirmChecked(boolean isApproved) {
		// Emits APPROVED or UNAPPROVED through ApprovalManager; the status subscription made in
		// setupRequest receives it.
		ApprovalManager.setStatus(isApproved ? StatusIcon.APPROVED : StatusIcon.UNAPPROVED);
	}

	/**
	 * Uploads the document of the given uri and the linked docId to the server
	 */
	public final void uploadDocument(String docId, Uri floatingDocument, boolean clean) {
		// The item stays marked selected while the upload runs; in create mode showAlsaZaDialog
		// shows the uploading dialog instead of submitting while any item is selected.
		this.selectionPresenter.setItemSelected(docId, true);
		this.api.uploadFile(this.version, this.serviceId, floatingDocument, this.requestId, clean, new ServiceRequestApi.StringCallback() {

			// Success
			@Override
			public void onResult(String newDocId) {
				selectionPresenter.setItemSelected(docId, false);
				Doc doc = documentMap.get(docId);
				// The entry moves from the local key to the server id; remove-then-put also moves
				// it to the end of the LinkedHashMap order.
				if (doc != null) {
					doc.docId = newDocId;
					doc.status = "UPLOADED";
					documentMap.remove(docId);
					documentMap.put(newDocId, doc);
				}

				((CreateEditRefundRequestFragment) view).announceStatus(true);
				selectionPresenter.updateItemName(docId, newDocId);
				// In edit mode every upload success re-checks the whole map, so submitRequest runs
				// only after the last pending upload finishes.
				if (editMode && allDocumentsReady(CreateEditRefundRequestPresenterImpl.this)) {
					submitRequest(primaryContact, secondaryContact);
				}
			}

			// Error
			@Override
			public void onError(Throwable throwable) {
				selectionPresenter.setItemSelected(docId, false);
				// A failed document becomes FAILED and leaves the pending set, so
				// allDocumentsReady can still turn true; a later removal through openUrl drops it
				// locally.
				setDocumentStatus(docId, "FAILED");
				selectionPresenter.clearItemSelected(docId);
				// Technical errors offer a retry dialog, with edit-mode wording when editMode is
				// set; any other error goes to the shared error handling.
				if (isTechnicalError(throwable)) {
					RefundRequestView requestView = view;
					int messageRes = editMode ? R.string.failed_to_edit_document : R.string.failed_to_upload_document;
					FunctionalCallback dismissCallback = FunctionalCallback.DISMISS_FIFTH;
					((CreateEditRefundRequestFragment) requestView).showRetryDialog(messageRes, dismissCallback);
				} else {
					handleError(throwable);
				}
			}
		});
	}

	/**
	 * Handles the response from the server regarding refund request data
	 * It sets the refund request description, selected subject and uploaded documents
	 *
	 * @param request refund request object
	 */
	@Override
	public final void showServiceRequest(ServiceRequest2 request) {
		// Set before the fields are filled so that text and phone updates made while loading
		// cannot trigger updateApprovalStatus; detailsLoaded is raised only at the end.
		this.dataLoaded = true;
		// The value of getId(), or "" when it is null, becomes originalText, the baseline for the
		// description comparisons.
		String description = request.getId();
		this.originalText = description == null ? "" : description;
		this.subject = request.getSubject();
		// Update Documents from Original Request
		this.originalUris = new ArrayList<>();
		List<ServiceRequestDocument> docs = request.getDocuments();

		if ((docs != null) && !docs.isEmpty()) {
			for (ServiceRequestDocument document : docs) {
				this.originalUris.add(document.getUri());
				// Existing documents are keyed by their URI and marked UPLOADED, so removing one
				// in edit mode marks it SHOULD_BE_DELETED instead of dropping it.
				Doc doc = new Doc(document.getUri(), "UPLOADED", false);
				this.documentMap.put(doc.docId, doc);
			}
			this.selectionPresenter.addItemsFromIds(new ArrayList<>(this.documentMap.keySet()));
		}

		RefundRequestView requestView = this.view;
		// The interaction type is passed to the fragment's messageCallback only when that callback
		// is set.
		String message = request.getInteractionType2();
		MessageCallback messageCallback = ((CreateEditRefundRequestFragment) requestView).messageCallback;
		if (messageCallback != null) {
			messageCallback.onMessage(message);
		}

		String text = this.originalText;
		TextInputViewModel input = this.textInput;
		if (input != null) {
			input.setText(text);
		}

		this.phoneInputPresenter.formatForDisplay(this.subject);
		this.detailsLoaded = true;
	}

	/**
	 * Initializes the text input view model configuration
	 */
	@Override
	public final void setInfoTexts(String hint, String counterText) {
		// Registers this presenter as the watcher's listener; without this line, onCountChanged
		// would never be called.
		this.textInput = new TextInputViewModel(null, hint, counterText, "", new TextLimitWatcher(), 70, -2);
		this.textInput.watcher.listener = this;
	}

	@Override
	public final void showSuccess() {
		logTracking("1399:2972:2233:1611", "1399:2975:2233:1611");
		((CreateEditRefundRequestFragment) this.view).openUsageGuidelines();
	}

	@Override
	public final void requestCancel(boolean isFormValid, boolean hasAllDetails) {
		if (isFormValid) {
			// With a valid form, the request is cancelled on the server only for the create-new
			// and case-reply actions and only once a requestId exists; every other case proceeds
			// at once.
			if (!"ACTION_CREATE_NEW_REQUEST".equals(this.action.actionName) && !"ACTION_CREATE_CASE_REPLY_REQUEST".equals(this.action.actionName) || this.requestId == null) {
				proceed(hasAllDetails);
			} else {
				ServiceRequestApi.ActionCallback callback = null;
				// Only the case-reply action waits for the server, showing loading and proceeding
				// on success; create-new passes a null callback and proceeds right away without
				// waiting for the result.
				if ("ACTION_CREATE_CASE_REPLY_REQUEST".equals(this.action.actionName)) {
					((CreateEditRefundRequestFragment) view).showLoading();

					callback = new ServiceRequestApi.ActionCallback() {

						@Override
						public void onSuccess() {
							((CreateEditRefundRequestFragment) view).hideLoading();
							proceed(hasAllDetails);
						}

						@Override
						public void onError(Throwable e) {
							((CreateEditRefundRequestFragment) view).hideLoading();
							handleError(e);
						}
					};
				}
				api.cancelRequest(version, serviceId, requestId, callback);
				if (!"ACTION_CREATE_NEW_REQUEST".equals(action.actionName)) {
					return;
				}
				proceed(hasAllDetails);
			}
			return;
		}
		// With an invalid form, an untouched form proceeds at once; otherwise a dialog asks the
		// user to confirm leaving, with an exit button and a stay button.
		if (isUnchanged()) {
			this.proceed(hasAllDetails);
		} else {
			CreateEditRefundRequestFragment fragment = (CreateEditRefundRequestFragment) this.view;
			DialogButton.Builder builderExit = new DialogButton.Builder(R.string.approval);
			builderExit.listener = new PopupIndicatorSaver(fragment, hasAllDetails);
			DialogButton buttonExit = new DialogButton(builderExit);
			DialogButton.Builder builderStay = new DialogButton.Builder(R.string.cancel);
			builderStay.listener = new ResultListenerImpl(fragment, 1);
			DialogButton buttonStay = new DialogButton(builderStay);
			final CustomDialog.Builder builderexitDialog = new CustomDialog.Builder(fragment.requireActivity());
			builderexitDialog.iconResId = R.drawable.ic_appointment_2;
			builderexitDialog.setTitle(R.string.melvi_rel_builderexit_dialog);
			builderexitDialog.setMessage(R.string.medicine_approval_request_builderexit_dialog);
			builderexitDialog.positiveButton = buttonExit;
			builderexitDialog.negativeButton = buttonStay;
			new CustomDialog(builderexitDialog).show();
			logTracking("1399:2972:2115:2041", "1399:2975:2115:2041");
		}
	}

	/**
	 * Handles removal of the given document ID:
	 * DELETED/SHOULD_BE_UPLOADED/NEW/FAILED -> local removal,
	 * UPLOADED -> removed from the server, or marked SHOULD_BE_DELETED in edit mode
	 *
	 * @param floatingDoc document to remove
	 */
	@Override
	public final void openUrl(String floatingDoc) {
		Doc doc = this.documentMap.get(floatingDoc);
		logTracking("1399:2972:2079:1611", "1399:2975:2079:1611");
		// The change is recorded before the status switch, so even a purely local removal can
		// reset the approval.
		this.documentsChanged = true;
		this.updateApprovalStatus();
		String status = doc.status;
		Objects.requireNonNull(status);
		switch (status) {
			// Documents that never reached the server, or whose upload failed, are only marked
			// DELETED and removed from the list; the map keeps the entry so isUnchanged can still
			// see it.
			case "DELETED":
			case "SHOULD_BE_UPLOADED":
			case "NEW":
			case "FAILED":
				status = "DELETED";
				this.setDocumentStatus(floatingDoc, status);
				this.selectionPresenter.removeItem(floatingDoc);
				break;
			case "UPLOADED":
				// In create mode the server copy is removed at once through
				// api.loadServiceDetails, with the item marked busy; in edit mode it is only
				// marked SHOULD_BE_DELETED and its attachment is kept in removedAttachments until
				// submit.
				if (!this.editMode) {
					this.selectionPresenter.setItemSelected(floatingDoc, true);
					this.api.loadServiceDetails(floatingDoc, new AttachmentUploadCallback(this, floatingDoc));
				} else {
					status = "SHOULD_BE_DELETED";
					this.setDocumentStatus(floatingDoc, status);
					Attachment removed = this.selectionPresenter.removeItem(floatingDoc);
					if (removed != null) {
						this.removedAttachments.add(removed);
					}
				}
			default:
		}
	}

	@Override
	public final void onCancel() {
		logTracking("1399:2972:1826:1611", "1399:2975:1826:1611");
		((CreateEditRefundRequestFragment) view).closeScreen();
	}

	@Override
	public final void showAlsaZaDialog(final String primaryContact, final String secondaryContact, String label) {
		// Saved first because in edit mode the submit may happen later, from an upload callback.
		this.primaryContact = primaryContact;
		this.secondaryContact = secondaryContact;
		if (this.editMode) {
			if (this.isFormValid()) {
				// List of unsynced documents
				List<Doc> docList = new ArrayList<>();

				// Collect documents by status
				for (Doc doc : this.documentMap.values()) {
					String status = doc.status;
					if (!"SHOULD_BE_UPLOADED".equals(status) && !"SHOULD_BE_DELETED".equals(status)) {
						continue;
					}
					docList.add(doc);
				}

				// With nothing pending the request is sent at once. Example: one
				// SHOULD_BE_UPLOADED and one SHOULD_BE_DELETED document start one upload and one
				// deletion, and submitRequest runs when an upload success finds no pending
				// document left.
				if (docList.isEmpty()) {
					this.submitRequest(primaryContact, secondaryContact);
				} else {
					for (Doc document : docList) {
						String status = document.status;
						Objects.requireNonNull(status);
						if (!status.equals("SHOULD_BE_UPLOADED")) {
							if (!status.equals("SHOULD_BE_DELETED")) {
								continue;
							}
							this.counter.increment();
							String docId = document.docId;
							this.selectionPresenter.setItemSelected(docId, true);
							this.api.loadServiceDetails(docId, new AttachmentUploadCallback(this, docId));
							continue;
						}
						String docId = document.docId;
						// In edit mode a pending document's id is its local URI string, so it is
						// parsed back into the Uri to upload.
						this.uploadDocument(docId, Uri.parse(docId), document.requiresCleansing);
					}
				}
			} else {
				((CreateEditRefundRequestFragment) this.view).announceAndDelay();
			}
		} else {
			// In create mode uploads already ran as files were added; while any item is still
			// marked busy, the uploading dialog appears instead of a submit.
			if (this.selectionPresenter.hasSelectedItem()) {
				((CreateEditRefundRequestFragment) this.view).showUploadingDialog();
			} else {
				this.submitRequest(primaryContact, secondaryContact);
			}
		}
	}

	/**
	 * Tracks when the refund request description is changed
	 */
	@Override
	public final void onDescriptionChanged(boolean creationMode, String s) {
		// Ignored during creation. The flag follows plain equality, so typing the original text
		// back clears it, although an approval reset that already happened stays.
		if (!creationMode) {
			this.descriptionChanged = !this.originalText.equals(s);
			this.updateApprovalStatus();
		}
	}

	/**
	 * Marks the text as edited and updates the approval status
	 */
	@Override
	public final void onTextEdited() {
		// Unlike the description flag, this call only ever raises textEdited.
		this.textEdited = true;
		this.updateApprovalStatus();
	}

	/**
	 * Gets the required document if there is one
	 *
	 * @return String requiredDocument
	 */
	@Override
	public final String getRequestMessage() {
		String requiredDocument = this.topic.getRequiredDocument();
		// A matching subject's required document overrides the topic's value, even when the
		// subject's value is null; with no subjects, or no match, the topic's value is kept.
		if (this.topic.getSubjectsArray().size() > 0) {
			int subjectIndex = this.findSubjectIndex();
			if (subjectIndex != -1) {
				requiredDocument = this.topic.getSubjectsArray().get(subjectIndex).requiredDocument;
			}
		}

		return requiredDocument;
	}

	@Override
	public final void destroy() {
		CompositeDisposable disposables = this.disposables;
		if (disposables != null) {
			// Cancels the status subscription and the topic lookup; currentStatus is then assigned
			// directly, with none of the onNext emission that isFormValid performs.
			disposables.dispose();
		}

		ApprovalManager.currentStatus = StatusIcon.UNAPPROVED;
	}

	@Override
	public final void onSubmitConfirmed() {
		// The screen is leaving after the blocking dialog: drop the pending work and the approval state.
		destroy();
	}

	@Override
	public final void resume() {
		// Reports the create or edit screen code according to editMode, tagged with version and
		// serviceId.
		ScreenCode screenCode = this.editMode ? ScreenCode.EDIT_REFUND_REQUEST : ScreenCode.CREATE_NEW_REFUND_REQUEST;
		BiLogger.setCurrentScreen(FeatureModule.OBLIGATIONS_AND_APPROVALS, screenCode, String.valueOf(this.version), this.serviceId);
	}

	/**
	 * Handles business logic events when a new attachment is added
	 *
	 * @param floatingDocument the attached document
	 */
	@Override
	public final void showFile(Uri floatingDocument, boolean clean) {
		// The URI string serves as the document id until an upload replaces it with the server id.
		String documentId = floatingDocument.toString();
		this.documentsChanged = true;
		this.updateApprovalStatus();
		// The second argument is true only in create mode, where the upload starts immediately.
		this.selectionPresenter.addItem(documentId, !this.editMode);
		Doc doc;
		String status;
		if (this.editMode) {
			status = "SHOULD_BE_UPLOADED";
			doc = new Doc(documentId, status, clean);
		} else {
			status = "UPLOADING";
			doc = new Doc(documentId, status, clean);
		}

		this.documentMap.put(doc.docId, doc);
		Timber.tag("RefundRequestPresenter").log(Log.DEBUG, "docsMap --> \n" + this.documentMap.toString());
		if (!this.editMode) {
			// With no request on the server yet, submitService creates it, and the upload starts
			// only after the new id is stored; if creation fails, the document is marked FAILED
			// and unmarked busy.
			if (this.requestId == null) {
				ServiceRequestApi.ServiceRequestCallback callback = new ServiceRequestApi.ServiceRequestCallback() {
					@Override
					public void onServiceRequest(ResponseServiceRequest responseServiceRequest) {
						requestId = responseServiceRequest.getId();
						uploadDocument(documentId, floatingDocument, clean);
					}

					@Override
					public void onError(Throwable e) {
						setDocumentStatus(documentId, "FAILED");
						selectionPresenter.clearItemSelected(documentId);
						handleError(e);
					}
				};
				api.submitService(version, serviceId, level, 4, callback, isoDateTime, requestName, requestDescription);
			} else {
				uploadDocument(documentId, floatingDocument, clean);
			}

		}
	}

	@Override
	public final void showToast(String condition) {
		// The condition argument is not used; the listener receives the fragment's trimmed input.
		ValueListener listener = this.valueListener;
		if (listener != null) {
			listener.onTextReady(((CreateEditRefundRequestFragment) this.view).getTrimmedInput());
		}
	}

	public final void proceed(boolean hasAllDetails) {
		logTracking("1399:2972:1828:1611", "1399:2975:1828:1611");
		// With all details present the fragment's approval listener refreshes; otherwise the
		// screen closes.
		if (hasAllDetails) {
			((CreateEditRefundRequestFragment) this.view).approvalListener.onRefresh();
		} else {
			((CreateEditRefundRequestFragment) this.view).closeScreen();
		}

	}

	@Override
	public final void setupRequest(RequestAction action, String floatingId, String serviceId, int version, String level, RefundRequestArgs args, boolean approved) {
		this.action = action;
		this.requestId = floatingId;
		this.version = version;
		this.serviceId = serviceId;
		this.level = level;
		this.initiallyApproved = approved;
		this.topicCode = args.getTopicCode();
		// A missing subject code is stored as -1 so that later unboxing never meets null.
		if ((this.subjectCode = args.getSubjectCode()) == null) {
			this.subjectCode = -1;
		}

		this.requestName = args.getPractitionerName();
		this.requestDescription = args.getPractitionerDescription();
		Calendar calendar = args.getChosenDayCalendar();
		if (calendar != null) {
			Date time = calendar.getTime();
			this.formattedDate = DateUtils.formatDate(time, "dd/MM/yy");
			this.isoDateTime = DateUtils.formatDate(time, "yyyy-MM-dd'T'HH:mm:ss");
		}

		// The status subscription is made before setStatus so that the subscriber also receives
		// this initial status.
		this.disposables.add(ApprovalManager.statusSubject.subscribe(new ActionConsumer(this, 10)));
		ApprovalManager.setStatus(approved ? StatusIcon.APPROVED : StatusIcon.UNAPPROVED);
		int code = this.topicCode;
		CompositeDisposable disposables = this.disposables;
		Maybe topicSource = this.topicRepository.findTopicByCrmCode(code);
		// The topic lookup runs on the io scheduler and delivers on the main thread; its observer
		// is added to disposables so that destroy cancels a lookup still in flight.
		Scheduler ioScheduler = Schedulers.io();
		Objects.requireNonNull(topicSource);
		Objects.requireNonNull(ioScheduler, "scheduler is null");
		MaybeSubscribeOn subscribeOn = new MaybeSubscribeOn<>(topicSource, ioScheduler);
		Maybe observeOn = new MaybeObserveOn<>(subscribeOn, AndroidSchedulers.mainThread());
		ResultHandler onSuccess = new ResultHandler(this, 16);
		ErrorConsumer onError = new ErrorConsumer(this, 13);
		DispatchRunnable onComplete = new DispatchRunnable(this, 14);
		MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onSuccess, onError, onComplete);
		observeOn.subscribe(observer);
		disposables.add(observer);
	}

	@Override
	public final void prefillForEdit() {
		// Must run before files are added or the form is submitted, since showFile, openUrl and
		// showAlsaZaDialog branch on editMode at call time.
		this.editMode = true;
	}

	@Override
	public final void bindInputs(PhoneInputPresenter phoneInputPresenter, SelectionPresenter selectOptionsPresenter) {
		this.phoneInputPresenter = phoneInputPresenter;
		this.selectionPresenter = selectOptionsPresenter;
	}

	@Override
	public final boolean hasEligibilityLink() {
		// True only when getEligibilityLink returns a non-empty string.
		return !TextUtils.isEmpty(this.getEligibilityLink());
	}

	/**
	 * Finds the index of the subject whose CrmCode equals subjectCode
	 *
	 * @return int the index of the subject, or -1 if none matches
	 */
	public final int findSubjectIndex() {
		List<Subject> subjects = this.topic.getSubjectsArray();

		// Returns the first match. Example: subjects with crmCode 10, 20 and 20 and subjectCode 20
		// give 1; a subjectCode of -1 usually gives -1.
		for (int i = 0; i < subjects.size(); ++i) {
			if (subjects.get(i).crmCode == this.subjectCode.intValue()) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Gets the eligibility link of the selected subject, or of the topic when it has no subjects
	 *
	 * @return String eligibilityLink
	 */
	public final String getEligibilityLink() {
		String eligibilityLink = "";
		// When the topic has subjects, only a matching subject's link counts, and no match gives
		// ""; the topic's own link is used only when there are no subjects.
		if (this.topic.getSubjectsArray().size() > 0) {
			int subjectIndex = this.findSubjectIndex();
			if (subjectIndex != -1) {
				eligibilityLink = this.topic.getSubjectsArray().get(subjectIndex).eligibilityLink;
			}
		} else {
			if (!TextUtils.isEmpty(this.topic.getEligibilityLink())) {
				eligibilityLink = this.topic.getEligibilityLink();
			}
		}
		return eligibilityLink;
	}

	@Override
	public final void onActionClicked() {
		RefundRequestView requestView = this.view;
		String link = this.getEligibilityLink();
		CreateEditRefundRequestFragment fragment = (CreateEditRefundRequestFragment) requestView;
		Objects.requireNonNull(fragment);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(link));

		// A link that no installed activity can open raises ActivityNotFoundException, which is
		// routed to the fragment presenter's handleError.
		try {
			fragment.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			fragment.presenter.handleError(e);
		}

	}

	@Override
	public final void openPath(String docId) {
		logTracking("1399:2972:2080:1611", "1399:2975:2080:1611");
		if (this.editMode) {
			Doc doc = this.documentMap.get(docId);
			// The lookup also tries the id with a leading "/", and logs and stops when neither key
			// exists.
			if (doc == null) {
				doc = this.documentMap.get("/" + docId);
				if (doc == null) {
					Timber.tag("RefundRequestPresenter").log(Log.ERROR, "docId not found docMap");
					return;
				}

			}
			// In edit mode a file still waiting for upload is previewed from local disk as a PDF
			// without any server call; URI.create and new File(URI) throw when docId is not an
			// absolute file URI.
			if (doc.status.equals("SHOULD_BE_UPLOADED")) {
				PreviewFile previewFile = new PreviewFile(FileType.PDF);
				previewFile.setFile(new File(URI.create(docId)));
				((CreateEditRefundRequestFragment) this.view).openFilePreview(previewFile);
				return;
			}
		}

		((CreateEditRefundRequestFragment) this.view).showLoading();
		// Every other document is fetched through the api with loading shown; on a technical
		// error, a retry dialog is offered.
		this.api.loadPreview(docId, new ServiceRequestApi.PreviewCallback() {

			/*Success*/
			@Override
			public void onPreview(PreviewFile file) {
				((CreateEditRefundRequestFragment) view).hideLoading();
				((CreateEditRefundRequestFragment) view).openFilePreview(file);
			}

			/*Error*/
			@Override
			public void onError(Throwable e) {
				((CreateEditRefundRequestFragment) view).hideLoading();
				if (isTechnicalError(e)) {
					logTracking("1399:2972:2306:2041", "1399:2975:2306:2041");
					RefundRequestView requestView = view;
					CallbackDispatcher dispatcher = new CallbackDispatcher(CreateEditRefundRequestPresenterImpl.this, 25);
					((CreateEditRefundRequestFragment) requestView).showRetryDialog(R.string.failed_to_open_document, dispatcher);
				} else {
					handleError(e);
				}
			}
		});
	}

	public final void logTracking(String createPlaceId, String editPlaceId) {
		// Each event has a create id and an edit id, and editMode picks between them.
		String placeId = editMode ? editPlaceId : createPlaceId;
		BiLogger.logEventWithIds(placeId, String.valueOf(version), serviceId);
	}

	/**
	 * Sends the refund request to the server
	 */
	public final void submitRequest(String mobilePhone, String homePhone) {
		if (this.isFormValid()) {
			// A valid but untouched form only shows the icon dialog, and nothing is sent.
			if (this.isUnchanged()) {
				((CreateEditRefundRequestFragment) this.view).showIconDialog();
			} else {
				((CreateEditRefundRequestFragment) this.view).showLoading();
				logTracking("1399:2972:1858:1611", "1399:2975:1823:1611");

				RequestAction requestAction = this.action;
				if (requestAction.equals("ACTION_CREATE_NEW_REQUEST") || requestAction.equals("ACTION_CREATE_CASE_REPLY_REQUEST")) {
					;
				}

				// Selected Subject
				String subjectName = null;
				if (this.selectedSubject != null) {
					subjectName = this.selectedSubject.name;
				}
				// The topic code, topic name and subject code always go into the body; this
				// dereferences topic and unboxes subjectCode.
				ServiceRequestRequestBody body = new ServiceRequestRequestBody(false, mobilePhone, homePhone, this.topicCode, this.topic.getName(), this.subjectCode.intValue(), subjectName, null);
				this.api.submitServiceRequest(this.version, this.serviceId, this.requestId, body, new SyncCallback(this));
			}
		} else {
			((CreateEditRefundRequestFragment) this.view).announceAndDelay();
		}
	}

	/**
	 * Checks if form is valid
	 *
	 * @return true if form is valid
	 */
	public final boolean isFormValid() {
		boolean valid = true;
		boolean showError = true;
		// Attachments that are not ready, or a request not yet created on the server, fail first
		// and turn off the later scrolls; if only the phone and approval checks fail,
		// scrollToField(2) and then scrollToField(3) are both called.
		if (!this.selectionPresenter.canLeave(true) || this.requestId == null) {
			((CreateEditRefundRequestFragment) this.view).scrollToField(1);
			valid = false;
			showError = false;
		}
		// Check phones
		if (!this.phoneInputPresenter.validateInput()) {
			valid = false;
			if (showError) ((CreateEditRefundRequestFragment) this.view).scrollToField(2);
		}
		if (!this.approvalChecked) {
			// An unchecked approval sets the static status to ERROR and pushes it to every status
			// subscriber.
			StatusIcon status = ApprovalManager.currentStatus = StatusIcon.ERROR;
			ApprovalManager.statusSubject.onNext(status);
			valid = false;
			if (showError) ((CreateEditRefundRequestFragment) this.view).scrollToField(3);
		}
		return valid;
	}

	@Override
	public final void start() {
		// Clears the loading guard so that edits made after the data has loaded count for
		// updateApprovalStatus.
		this.dataLoaded = false;
	}

	@Override
	public final void handleError(Throwable e) {
		// Default handling shows an error dialog that only dismisses.
		this.handleError(e, ErrorDialogAction.DISMISS_ONLY);
	}

	@Override
	public final void onCountChanged(int lines) {
		this.valueListener.onCountChanged(lines);
	}

	@Override
	public final TextInputViewModel getTextInputViewModel() {
		return this.textInput;
	}

	@Override
	public final void showErrorDialog(Throwable error, ErrorDialogAction action) {
		// The passed action is ignored, and every error shown this way uses EXIT_ACTIVITY.
		this.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
	}

	@Override
	public final void onItemAdded(Attachment attachment) {
		((CreateEditRefundRequestFragment) view).scrollToField(1);
	}

	@Override
	public final void onInfoClicked(String s) {
		// Logs the same single id whatever editMode is.
		BiLogger.logEventWithIds("1399:2975:2259:2041", String.valueOf(version), serviceId);
	}

	@Override
	public final void openTitle(String s) {
	}

	@Override
	public final void onLogMessage(String s, String s2) {
		// Only s2 is logged; s is not used.
		Timber.tag("AlvizoActivity").log(30, s2);
	}

	@Override
	public final void onTermsOfUseResult(boolean approved) {
		ApprovalManager.updateStatus(approved);
	}

	@Override
	public final void setRefundView(RefundRequestView view) {
		this.view = view;
	}

	@Override
	public final Topic getSelectedTopic() {
		return this.topic;
	}

	@Override
	public final boolean canChangeTopic() {
		// Only the create-new action allows a change of topic.
		return "ACTION_CREATE_NEW_REQUEST".equals(this.action.actionName);
	}

	/** The name of the topic's subject that matches subjectCode, or "" when none matches. */
	@Override
	public final String getTopicDescription() {
		int subjectIndex = this.findSubjectIndex();
		return subjectIndex != -1 ? this.topic.getSubjectsArray().get(subjectIndex).name : "";
	}

	@Override
	public final void setValueListener(ValueListener listener) {
		this.valueListener = listener;
	}

	@Override
	public final void setActivityView(CreateEditRefundRequestContract.View activityView) {
		this.activityView = activityView;
	}

	/**
	 * The upload option picked in the attachment sheet (100, 101 or 103) goes to the host, which
	 * opens the gallery, the camera or the file picker.
	 */
	@Override
	public final void onOptionSelected(int code) {
		this.activityView.handleAction(code);
	}

	/**
	 * The document list asks for a new attachment: the options sheet opens.
	 */
	@Override
	public final void onMaxReached() {
		((CreateEditRefundRequestFragment) this.view).showOptionsSheet();
	}

	@Override
	public final void setLoading(boolean loading) {
		if (loading) {
			((CreateEditRefundRequestFragment) this.view).showLoading();
		} else {
			((CreateEditRefundRequestFragment) this.view).hideLoading();
		}
	}

	/**
	 * The description as the text input reports it; changes count only when editing.
	 */
	@Override
	public final void onDescriptionChanged(String newDescription) {
		onDescriptionChanged(!this.editMode, newDescription);
	}

	/**
	 * When editing, a phone that differs from the loaded one counts as a change and resets the
	 * approval, like a changed description.
	 */
	@Override
	public final void onPhoneNumberChanged(boolean isEdit, String phoneNumber) {
		// Phones are compared with dashes removed, so "052-1234567" against "0521234567" clears
		// textEdited. Because onTextEdited raises the same flag, a phone matching the original
		// also clears a text edit recorded earlier.
		if (isEdit && this.subject != null) {
			this.textEdited = !this.subject.replace("-", "").equals(phoneNumber.replace("-", ""));
			this.updateApprovalStatus();
		}
	}

	/**
	 * The phone counts once the field loses focus.
	 */
	@Override
	public final void onPhoneFocusChanged(boolean hasFocus, String text) {
		if (!hasFocus) {
			onPhoneNumberChanged(this.editMode, text);
		}
	}

	@Override
	public final void onTopicChanged(String topicCode, String subTopicCode) {
		// parseInt throws NumberFormatException on a non-numeric code; an empty subtopic is stored
		// as -1.
		this.topicCode = Integer.parseInt(topicCode);
		this.subjectCode = TextUtils.isEmpty(subTopicCode) ? Integer.valueOf(-1) : Integer.valueOf(subTopicCode);
	}

	public final boolean isUnchanged() {
		// Analyse specific modification per case
		switch (this.action.ordinal()) {
			case 0:
			case 2:
				CreateEditRefundRequestFragment createFragment = (CreateEditRefundRequestFragment) this.view;
				// The create branches count as untouched only with empty text, the default phone,
				// an empty document map and an unchanged approval; even a DELETED entry left in
				// the map counts as a change.
				if (!createFragment.getTrimmedInput().isEmpty() || !this.defaultPhone.equals(createFragment.getPhoneNumber()) || !this.documentMap.isEmpty() || this.approvalChecked != this.initiallyApproved) {
					return false;
				}
				return true;
			case 1:
				CreateEditRefundRequestFragment editFragment = (CreateEditRefundRequestFragment) this.view;
				if (editFragment.getTrimmedInput().equals(this.originalText) && editFragment.getPhoneNumber().replace("-", "").equals(this.subject.replace("-", ""))) {
					boolean documentsModified = false;
					for (Doc doc : this.documentMap.values()) {
						// A document counts as modified when it is both original and DELETED, or
						// neither. Example: a new SHOULD_BE_UPLOADED file ends the loop as
						// modified, and an original UPLOADED one is skipped.
						if ((this.originalUris.contains(doc.docId) || doc.status.equals("DELETED"))
								&& (!this.originalUris.contains(doc.docId) || !doc.status.equals("DELETED"))) {
							continue;
						}
						documentsModified = true;
						break;
					}

					if (!documentsModified && this.approvalChecked == this.initiallyApproved) {
						return true;
					}
				}

				return false;
			default:
				return true;
		}
	}

	/**
	 * Listener set by the host: onTextReady receives the trimmed input from showToast, and
	 * onCountChanged receives line counts from the text watcher.
	 */
	public static interface ValueListener {
		void onTextReady(String s);
		void onCountChanged(int lines);
	}
}
