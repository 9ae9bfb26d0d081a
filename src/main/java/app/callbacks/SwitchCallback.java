/*
 * Routes many unrelated callbacks through one class, using the integer id to pick which branch
 * runs and the two captured objects first and second as that branch's inputs. The same instance
 * can be handed to RxJava as a Consumer, a SingleOnSubscribe or a CompletableOnSubscribe, or used
 * as a dialog-button listener, an activity-result listener or an item action; each entry point
 * casts first and second to the types its branch expects. The branches cover login token checks,
 * medication detail and task screens, file upload and preview, referral and booking flows, street
 * autocomplete, suggestion search and navigation results. Callers must pair each id with matching
 * object types, because nothing checks them before the casts.
 */
package app.callbacks;

import app.obligation.adddetails.FileUriCallback;
import app.obligation.adddetails.ObligationAddDetailsViewModel;
import app.obligation.adddetails.PreviewFileCallback;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listing.DataBindingAdapter;
import com.renletix.obnetec.R;
import vitality.model.VitalityToObnetecEnrollment;
import vitality.model.VitalityRegistrationRenewal;
import vitality.VitalityRepository;
import app.login.strong.JuniperAuthPresenter;
import app.autocomplete.AutoCompleteViewModel;
import app.ui.base.BaseViewModel;
import app.landevex.BiLogger;
import app.landevex.ScreenCode;
import app.vitality2.VitalityRegistrationConsumer;
import app.vitality2.VitalityStatusConsumer;
import app.vitality2.VitalityViewModel;
import app.mitefen.booking.TimeSlotBookingViewModel;
import app.ui.dialogs.TextInputDialogFragment;
import vitalitydialog.ViewState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.IndexedValue;
import kotlin.collections.IndexingIterator;
import kotlin.collections.IndexingIterable;
import kotlin.collections.CollectionsKt;
import io.reactivex.internal.operators.completable.CompletableCreate;
import app.common2.DateUtils;
import priterix.viewmodel.coroutines.PriteRixViewModel;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import appointments.visit.ActionRouter;
import io.reactivex.disposables.CompositeDisposable;
import app.documents3.EntityType;
import app.eligibility2.DenyReason;
import app.eligibility2.Ineligibility;
import app.errordialog.ErrorDialogAction;
import app.eligibility.EligibilityViewModel;
import app.servicerequest.ServiceRequestApi;
import io.reactivex.functions.Consumer;
import helpers.DialogLauncher;
import app.common.StringBuilders;
import listeners.ClickListenerAdapter;
import app.upload.UploadItem;
import app.timeline.source.TimelineDataSourceImpl;
import app.medication.MedicationsInfoInteractor;
import app.medication.MedicationsInfoInteractorImpl;
import app.medication.MedicationsInfoPresenterImpl;
import app.medication.content.MedicationDetails;
import app.medication.content.DrugInfoModel;
import app.medication.content.ContentModel;
import app.medication.content.MedicationInfo;
import app.medication2.DispensedMedication;
import app.medication2.ExpiredMedication;
import app.medication2.Medication;
import medicationmodels.PrescribedMedication;
import app.medications.MedicationsTasksModel;
import app.medications.MedicationsTasksModelImpl;
import app.medications.MedicationsTasksPresenterImpl;
import app.medications.MedicationsTasksView;
import app.customer2.MyDocumentsViewModel;
import app.navigation3.ActivityResultListener;
import app.navigation3.CallbackActivity;
import app.navigation3.DestinationUtils;
import app.navigation3.FamilyPickerHelper;
import app.navigation3.NavigationManager;
import navigationdata.NavigationData;
import navigationhub.NavigationHubViewModel;
import app.navigation2.NavigationTarget;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import optional.OptionalValue;
import auth.otp.OtpController;
import auth.otp.OtpServiceType;
import auth.otp.OtpSession;
import app.documents.PdfUploadViewModel;
import picker.PickerArguments;
import ui.popup.PopupData;
import ui.popup.PopupSummary;
import presentermodels.PresenterItem;
import presenters.ItemsPresenter;
import io.reactivex.Single;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import app.referral.AggregatedData;
import app.referral.ReferralEvent;
import app.referral.MelroTixController;
import app.referral.Screen;
import streams.StateStream;
import member.remarks.MemberRemarksFetcher;
import app.member4.MemberRemarks;
import io.reactivex.schedulers.Schedulers;
import address.Street;
import app.alsaza.viewmodel.PersonalDetailsViewModel;
import search.suggestions.SearchUiState;
import app.prilevex.ServiceRequestViewModel;
import app.juniper.JuniperSession;
import app.home.ui.DrawerNavigator;
import io.reactivex.internal.operators.single.SingleCreate;
import strings.StringConcat;
import taskitems.MedicationTask;
import buttons.ButtonsState;
import app.medications.MedicationsTasksPresenter;
import kotlin.text.StringsKt;
import viewmodel.CharCountViewModel;
import app.timeline.TimelineDrugDispensedModel;
import app.timeline.TimelineDrugExpiredModel;
import app.timeline.TimelineDrugFutureModel;
import app.timeline.TimelineDrugValidModel;
import app.timeline.TimelineItem;
import app.tracing2.LoginAction;
import app.tracing2.LoginActions;
import kotlin.Pair;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.requests2.UploadFileEntity;
import videocall.waitingroom.VideoCallWaitingRoomViewModel;
import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallUpdateStatusResponse;
import ui.components.DataBindingViewHolderFactory;
import app.screens.RegistrationViewModel;
import app.settings.SwitchState;

import com.renletix.obnetec.api.model.authtoken.AuthTokenResponse;
import com.renletix.obnetec.api.model.medications.ResponseDrugItem;
import com.renletix.obnetec.api.model.medications.ResponseDrugItemForApproval;
import com.renletix.obnetec.api.model.medications.ResponseDrugsForApproval;
import com.renletix.obnetec.api.model.medications.ResponseMedication;
import com.renletix.obnetec.api.model.medications.ResponseMedicationsTasks;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.network.AuthTokenException;
import com.renletix.obnetec.ui.medications.tasks.MedicationsTasksFragment;
import com.renletix.obnetec.ui.obligations.view.ObligationRequestActivityV2;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.customer.SignedInCustomer;

/**
 * Each instance does one job chosen at construction: id selects the branch in whichever callback
 * method the instance is passed to, and first and second hold the objects that branch works on. If
 * the objects passed do not have the types that id's branch casts to, the cast throws
 * ClassCastException when the callback fires, not when the instance is built.
 */
public final class SwitchCallback implements Consumer, DialogButton.ButtonListener, ActivityResultListener, SingleOnSubscribe, CompletableOnSubscribe, ItemsPresenter.Action {
    /**
     * accept uses 0 to 16 and sends every other value to the video-call branch;
     * onDialogButtonClick uses 2 and a default; subscribe(SingleEmitter) treats 4 and 5 as file
     * work and everything else as suggestion search. onResult, subscribe(CompletableEmitter) and
     * perform never read it.
     */
    public final int id;
    /**
     * Usually the view model, presenter or handler the branch calls into; in case 12 of accept it
     * is the upload entity instead.
     */
    public final Object first;
    /**
     * The branch's extra input, such as a session, a query, a file entity or a listener; onResult
     * reads only this field.
     */
    public final Object second;

    /**
     * Stores the three values unchanged; all type checking happens later, through the casts in the
     * callback methods.
     */
    public SwitchCallback(Object first, Object second, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /** Ids 4 and 5 of subscribe(SingleEmitter): id 4 uploads a file, any other id fetches one. */
    private void subscribeFile(SingleEmitter emitter) {
        // Each branch only starts a request and returns; the Single stays pending until the
        // callback object holding the emitter reports success or failure.
        switch (id) {
            case 4:
                {
                    // For id 4, first is the add-details view model and second is the entity
                    // describing the local file to send.
                    ObligationAddDetailsViewModel viewModel = (ObligationAddDetailsViewModel) this.first;
                    UploadFileEntity fileUploadEntity = (UploadFileEntity) this.second;
                    ServiceRequestApi fileService = viewModel.serviceRequestModel;
                    AggregatedData identity = viewModel.coordinator.aggregatedData;
                    // Group and member ids come from the coordinator's shared aggregated data, and
                    // the service request id comes from the view model; FileUriCallback gets the
                    // emitter, so it decides what the Single emits.
                    fileService.uploadFile(identity.groupId, identity.memberId, fileUploadEntity.localUri,
                            viewModel.getServiceRequestId(), fileUploadEntity.requiresCleansing, new FileUriCallback(emitter));
                    return;
                }
            default:
                {
                    // For any id other than 4 (subscribe only routes 5 here), second is the id of
                    // a file whose preview is loaded.
                    ObligationAddDetailsViewModel viewModel = (ObligationAddDetailsViewModel) this.first;
                    String fileId = (String) this.second;
                    ServiceRequestApi fileService = viewModel.serviceRequestModel;
                    int idCode = viewModel.coordinator.aggregatedData.groupId;
                    // PreviewFileCallback owns the emitter from here on and completes the Single
                    // when the preview call returns.
                    fileService.loadPreview(fileId, new PreviewFileCallback(emitter));
                    return;
                }
        }
    }

    /**
     * RxJava consumer entry point; the type of value depends on id, for example an auth token
     * response, a byte array, a Screen, a Throwable or a list of streets.
     */
    @Override
    public void accept(Object value) {
        // Shared by case 8 and case 13, whose error dialogs only offer dismissal.
        ErrorDialogAction dismissOnly = ErrorDialogAction.DISMISS_ONLY;
        int type = id;
        // number serves as a loop index in case 14 and as the drawable resource for the popup in
        // case 15; text collects the popup message in case 15 and is the fallback in the default
        // branch when the response carries no message.
        int number = 0;
        String text = "";
        switch (type) {
            case 0:
                {
                    // Login step after a token response: first is the OTP login helper and second
                    // is the session passed on once tokens arrive.
                    OtpLoginHelper handler = (OtpLoginHelper) this.first;
                    JuniperSession session = (JuniperSession) this.second;
                    AuthTokenResponse authTokenResponse = (AuthTokenResponse) value;
                    // A blank token counts as a failed login and reports AuthTokenException; any
                    // other token moves on to fetching the follow-up tokens.
                    if (!StringsKt.isBlank(authTokenResponse.getAuthToken())) {
                        LoginAction loginAction = handler.loginAction;
                        // loginAction is a late-initialised property; reading it before it is set
                        // throws UninitializedPropertyAccessException, so the throw null after it
                        // is never reached.
                        if (loginAction == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("loginAction");
                            throw null;
                        }
                        // The token fetch is traced as a child step of the ongoing login action,
                        // so the trace shows it nested under the login.
                        LoginAction fetchTokensAction = LoginActions.child("Fetch CouchBase Tokens", loginAction);
                        CompositeDisposable disposables = handler.disposables;
                        Single tokens = handler.fetchCouchbaseTokens.fetchTokens();
                        TraceCallback traceCallback = new TraceCallback(fetchTokensAction, 0);
                        // SingleDoOnSuccess runs TraceCallback on the emitted tokens before the
                        // observer receives them, which closes the trace step first.
                        Single tracedTokens = new SingleDoOnSuccess<>(tokens, traceCallback);
                        DispatchingCallback onSuccess = new DispatchingCallback(handler, session, 0);
                        LoginErrorConsumer onError = new LoginErrorConsumer(handler, 0);
                        // Success goes to DispatchingCallback with the handler and session, and
                        // errors go to LoginErrorConsumer, both built with branch id 0.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        tracedTokens.subscribe(observer);
                        // Registering the observer in the handler's composite disposable means
                        // that disposing the handler's subscriptions also cancels this fetch.
                        disposables.add(observer);
                    } else {
                        handler.onLoginError(new AuthTokenException());
                    }
                    return;
                }
            case 1:
                {
                    // The consumed value is ignored; the list captured in second is what gets
                    // queried.
                    TimelineDataSourceImpl synchronizer = (TimelineDataSourceImpl) this.first;
                    List items = (List) this.second;
                    synchronizer.queryMembers(items);
                    return;
                }
            case 2:
                {
                    JuniperAuthPresenter handler = (JuniperAuthPresenter) this.first;
                    JuniperSession session = (JuniperSession) this.second;
                    AuthTokenResponse authTokenResponse = (AuthTokenResponse) value;
                    // Same blank-token rule as case 0, but a non-blank token loads the user
                    // straight away with the captured session, and no extra tokens are fetched.
                    if (!StringsKt.isBlank(authTokenResponse.getAuthToken())) {
                        handler.loadUserAfterLogin(session);
                    } else {
                        // A blank token is reported as a Juniper failure with a fresh
                        // AuthTokenException.
                        handler.handleJuniperFailure(new AuthTokenException());
                    }
                    return;
                }
            case 3:
                {
                    PdfUploadViewModel viewModel = (PdfUploadViewModel) this.first;
                    String tempDocId = (String) this.second;
                    byte[] bytes = (byte[]) value;
                    // blockingGet waits on the calling thread until saveBytes finishes, so the
                    // file exists before its URI is built; every call passes the same file name.
                    File cleansedFile = viewModel.filesUtil.saveBytes(bytes, "temp_serv_req.pdf").blockingGet();
                    String fileUri = Uri.fromFile(cleansedFile).toString();
                    // The result pairs the saved file's URI string with the temporary document id
                    // from second, so the observer can tell which document the file belongs to.
                    viewModel.resultEvent.setValue(new Pair<>(fileUri, tempDocId));
                    return;
                }
            case 4:
                {
                    CharCountViewModel viewModel = (CharCountViewModel) this.first;
                    ReferralEvent.EventKind moduleCameFrom = (ReferralEvent.EventKind) this.second;
                    Screen screen = (Screen) value;
                    // Only the text-input screen sends a cancel event; for any other screen this
                    // branch does nothing.
                    if (screen == Screen.TEXT_INPUT) {
                        MelroTixController coordinator = viewModel.getMelroTixController();
                        // areEqual is null-safe, so text and initialText may both be null;
                        // hasChanges is true only when they differ.
                        boolean hasChanges = !Intrinsics.areEqual(viewModel.text, viewModel.initialText);
                        StateStream<ReferralEvent> events = coordinator.completionEvents;
                        // TEXT_INPUT_CANCELED is a shared constant whose isHandled and
                        // category are set in place. Every emission overwrites the fields of
                        // that one instance, so a subscriber has to read them before the next
                        // cancel event is sent.
                        ReferralEvent event = ReferralEvent.TEXT_INPUT_CANCELED;
                        event.isHandled = hasChanges;
                        event.category = moduleCameFrom;
                        events.emit(event);
                    }
                    return;
                }
            case 5:
                {
                    NavigationHubViewModel viewModel = (NavigationHubViewModel) this.first;
                    NavigationData navigationData = (NavigationData) this.second;
                    NavigationTarget target = (NavigationTarget) value;
                    // The chosen target is paired with the navigation data captured at
                    // construction, and both are sent to observers through one event.
                    viewModel.navigationEvent.setValue(new Pair<>(target, navigationData));
                    return;
                }
            case 6:
                {
                    // value is the error; it goes to handleError along with the dialog action
                    // captured in second.
                    BaseViewModel viewModel = (PriteRixViewModel) this.first;
                    ErrorDialogAction action = (ErrorDialogAction) this.second;
                    viewModel.handleError((Throwable) value, action);
                    return;
                }
            case 7:
                {
                    OtpController controller = (OtpController) this.first;
                    OtpSession session = (OtpSession) this.second;
                    Throwable error = (Throwable) value;
                    // The error is reported with the session from second and tagged with the
                    // INFOSEC_SERVICE type.
                    controller.deliverError(error, session, OtpServiceType.INFOSEC_SERVICE);
                    return;
                }
            case 8:
                {
                    MedicationsInfoInteractorImpl interactor = (MedicationsInfoInteractorImpl) this.first;
                    MedicationsInfoInteractor.CustomerCallback listener = (MedicationsInfoInteractor.CustomerCallback) this.second;
                    ResponseMedication medication = (ResponseMedication) value;
                    // The timeline item stored on the interactor decides which medication kind is
                    // built; from the response this code reads only the renewal flag, and it
                    // passes the whole response on to PrescribedMedication.
                    TimelineItem timelineItem = interactor.customerRepository;
                    Medication model;
                    if (timelineItem instanceof TimelineDrugDispensedModel) {
                        TimelineDrugDispensedModel dispensed = (TimelineDrugDispensedModel) timelineItem;
                        // Dispensed items are built with medication type 0, which is the value the
                        // switch below maps to MedicationDetails.
                        model = new DispensedMedication(0, dispensed.getDrugName(), dispensed.getDrugDescription(),
                                dispensed.getDosageText(), String.valueOf(dispensed.getDrugCode()),
                                dispensed.getDoctorName(), dispensed.getInstructions(), dispensed.getQuantity(),
                                dispensed.getQuantityUnit(), medication.isPrescriptionRenewalNeeded(),
                                dispensed.getPharmacyName(), dispensed.getDate(), dispensed.getPurchaseDate(),
                                dispensed.getDispensedAmount(), dispensed.getTitle(), dispensed.getMemberName(),
                                dispensed.getCategory(), dispensed.getClassification());
                    } else if (timelineItem instanceof TimelineDrugExpiredModel) {
                        TimelineDrugExpiredModel expired = (TimelineDrugExpiredModel) timelineItem;
                        // Expired items are built with medication type 1, which the switch below
                        // maps to DrugInfoModel.
                        model = new ExpiredMedication(1, expired.getDrugName(), expired.getDrugDescription(),
                                expired.getDosageText(), String.valueOf(expired.getDrugCode()),
                                expired.getDoctorName(), expired.getInstructions(), expired.getQuantity(),
                                expired.getQuantityUnit(), medication.isPrescriptionRenewalNeeded(),
                                expired.getPharmacyName(), expired.getExpirationDate(), expired.getDate(),
                                expired.getTitle(), expired.getSubtitle(), expired.getStatus());
                    } else {
                        boolean isFuture = timelineItem instanceof TimelineDrugFutureModel;
                        // A timeline item of any other kind produces no model, and the error path
                        // below handles that.
                        if (!isFuture && !(timelineItem instanceof TimelineDrugValidModel)) {
                            // This null is what leads to the dismiss-only error below.
                            model = null;
                        } else if (isFuture) {
                            TimelineDrugFutureModel future = (TimelineDrugFutureModel) timelineItem;
                            model = new PrescribedMedication(future, medication);
                        } else {
                            TimelineDrugValidModel valid = (TimelineDrugValidModel) timelineItem;
                            model = new PrescribedMedication(valid, medication);
                        }
                    }
                    MedicationsInfoPresenterImpl presenter = (MedicationsInfoPresenterImpl) listener;
                    // The presenter keeps the model even when it is null, so its prescription
                    // field always reflects the latest response.
                    presenter.prescription = model;
                    // Without a model the loader is hidden and a dismiss-only error is shown, and
                    // no content or analytics call follows.
                    if (model == null) {
                        presenter.view.hideLoading();
                        presenter.handleError(null, dismissOnly);
                        return;
                    }
                    // The screen view is tracked with the medication type as text, for example "0"
                    // for a dispensed drug, before the loader is hidden.
                    presenter.analytics.trackScreen(presenter.customerInfo.getFirstName(), String.valueOf(model.medicationType),
                            presenter.memberIdNumber);
                    presenter.view.hideLoading();
                    int medicationType = model.medicationType;
                    ContentModel infoModel;
                    // Type 0 shows MedicationDetails, type 1 shows DrugInfoModel and type 2 shows
                    // MedicationInfo; any other type shows the dismiss-only error and no content.
                    if (medicationType != 0) {
                        if (medicationType != 1) {
                            if (medicationType != 2) {
                                presenter.handleError(null, dismissOnly);
                                return;
                            }
                            PrescribedMedication prescribed = (PrescribedMedication) model;
                            // Dates are shown as two-digit day, month and year separated by
                            // slashes.
                            String endDateText = DateUtils.formatDate(prescribed.endDate, "dd/MM/yy");
                            String startDateText = DateUtils.formatDate(prescribed.startDate, "dd/MM/yy");
                            Date startDate = prescribed.startDate;
                            // The day count from now to the start date is passed to the view as
                            // text; the end-date flag is true only when daysBetween returns a
                            // positive count, so zero days left counts as false.
                            int daysToStartDate = DateUtils.daysBetween(presenter.tracker.now().getTime(), startDate);
                            Date endDate = prescribed.endDate;
                            boolean hasDaysToEndDate = DateUtils.daysBetween(presenter.tracker.now().getTime(), endDate) > 0;
                            infoModel = new MedicationInfo(prescribed.dosageText, prescribed.drugDescription,
                                    prescribed.drugName, prescribed.quantityText, String.valueOf(daysToStartDate),
                                    prescribed.drugCode, prescribed.doctorName, endDateText, startDateText,
                                    prescribed.status, prescribed.quantityUnit, hasDaysToEndDate, prescribed.permanent);
                        } else {
                            ExpiredMedication expired = (ExpiredMedication) model;
                            String expirationDateText = DateUtils.formatDate(expired.expirationDate, "dd/MM/yy");
                            // The expired view model leaves its fifth slot null and shows the
                            // expiration date in place of start and end dates.
                            infoModel = new DrugInfoModel(expired.dosageText, expired.drugDescription,
                                    expired.drugName, expired.quantityText, null, expired.drugCode, expirationDateText,
                                    expired.doctorName, expired.instructions);
                        }
                    } else {
                        DispensedMedication dispensed = (DispensedMedication) model;
                        String purchaseDateText = DateUtils.formatDate(dispensed.purchaseDate, "dd/MM/yy");
                        // The dispensed amount is converted to text for display, and the purchase
                        // date uses the same day/month/year format as the other kinds.
                        String dispensedAmountText = String.valueOf(dispensed.dispensedAmount);
                        infoModel = new MedicationDetails(dispensed.dosageText, dispensed.drugDescription,
                                dispensed.drugName, dispensed.quantityUnit, dispensed.drugCode, dispensedAmountText,
                                purchaseDateText, dispensed.pharmacyName, dispensed.doctorName, dispensed.instructions);
                    }
                    // Reached only for types 0, 1 and 2; each other path has already returned.
                    presenter.view.showContent(infoModel);
                    return;
                }
            case 9:
                {
                    MedicationsTasksModelImpl tasksModel = (MedicationsTasksModelImpl) this.first;
                    MedicationsTasksModel.LoadListener listener = (MedicationsTasksModel.LoadListener) this.second;
                    ResponseMedicationsTasks tasks = (ResponseMedicationsTasks) value;
                    // The approval wrapper may be absent; drugsForApproval is then null, and both
                    // loops that use it skip it.
                    ResponseDrugsForApproval responseDrugsForApproval = tasks.getResponseDrugsForApproval();
                    List<ResponseDrugItemForApproval> drugsForApproval;
                    if (responseDrugsForApproval != null) {
                        drugsForApproval = responseDrugsForApproval.getDrug();
                    } else {
                        drugsForApproval = null;
                    }
                    // Prescription tasks are added first and approval tasks after them, and the
                    // screen shows them in that order.
                    ArrayList list = new ArrayList<>();
                    if (tasks.getResponsePrescriptionDrugs() != null) {
                        for (ResponseDrugItem item : tasks.getResponsePrescriptionDrugs().getDrugs()) {
                            // Drugs in excluded classifications produce no task at all.
                            if (!tasksModel.isExcludedClassification(item.getClassificationType())) {
                                Integer expirationDays;
                                // The labelled blocks give expirationDays the value of the first
                                // approval whose largo code matches; with no approvals, or no
                                // match, it is null.
                                resolved: {
                                    notFound: {
                                        // Takes the expiration days of the approval with the same largo code
                                        if (drugsForApproval != null && !drugsForApproval.isEmpty()) {
                                            Iterator<ResponseDrugItemForApproval> iterator = drugsForApproval.iterator();
                                            ResponseDrugItemForApproval approval;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break notFound;
                                                }
                                                approval = iterator.next();
                                            } while (!item.getPrescriptionLargoCode().equals(approval.getLargoCode()));
                                            // parseInt throws NumberFormatException if the matched
                                            // approval's expiration days are not a plain integer,
                                            // and that ends the whole branch.
                                            expirationDays = Integer.parseInt(approval.getExpirationDays());
                                            break resolved;
                                        }
                                    }
                                    expirationDays = null;
                                }
                                list.add(new MedicationTask(item.getPrescriptionDrugName(), item.isPermanentDrug(),
                                        item.isPrescriptionRenewalNeeded(), item.getPrescriptionValidTo(),
                                        item.getLink2Pdf(), item.isDigital(), expirationDays, item.getPrescriptionStatus()));
                            }
                        }
                    }
                    // Every approval that is not excluded also becomes its own task, including one
                    // whose expiration days were already copied onto a prescription above.
                    if (drugsForApproval != null) {
                        for (ResponseDrugItemForApproval approval : drugsForApproval) {
                            if (!tasksModel.isExcludedClassification(approval.getClassificationType())) {
                                list.add(new MedicationTask(approval));
                            }
                        }
                    }
                    MedicationsTasksPresenterImpl presenter = (MedicationsTasksPresenterImpl) listener;
                    ArrayList<UploadItem> items = new ArrayList<>();
                    boolean hasDigital = false;
                    // Each task becomes a ButtonsState item bound to the presenter, and status,
                    // labels and expiration text are then filled in on it.
                    for (MedicationTask task : (ArrayList<MedicationTask>) list) {
                        ButtonsState taskItem = new ButtonsState(presenter, task.name, task.permanent,
                                task.validTo, task.digital, task.expirationDays, task.status, task.renewalNeeded,
                                task.link);
                        // A null or unparseable validTo leaves daysLeft null, so such an item is
                        // handled like an expired one.
                        Date validToDate = DateUtils.parse(taskItem.validTo);
                        Integer daysLeft;
                        if (validToDate != null) {
                            daysLeft = DateUtils.daysBetween(presenter.eventTracker.now().getTime(), validToDate);
                        } else {
                            daysLeft = null;
                        }
                        // Zero or more days left counts as a valid prescription. For example, 3
                        // days left formats the count "3" into the status text, while 0 days gets
                        // the until-midnight text.
                        if (daysLeft != null && daysLeft.intValue() >= 0) {
                            // The flag lives on the presenter and nothing here sets it back to
                            // false, so once set it stays true for later loads by the same
                            // presenter.
                            if (!presenter.hasValidPrescriptions) {
                                presenter.hasValidPrescriptions = true;
                            }
                            // Both outcomes end with applyLabels, so only the status text differs
                            // between them.
                            if (daysLeft.intValue() > 0) {
                                String format = presenter.getString(R.string.switch_callback_format);
                                taskItem.statusText = String.format(Locale.getDefault(), format, String.valueOf(daysLeft));
                                presenter.applyLabels(taskItem);
                            } else {
                                taskItem.statusText = presenter.getString(R.string.available_for_purchase_till_midnight);
                                presenter.applyLabels(taskItem);
                            }
                        } else if (taskItem.renewalNeeded) {
                            taskItem.statusText = presenter.getString(R.string.switch_callback_status_text);
                            taskItem.primaryLabel = presenter.getString(R.string.switch_callback_action_text);
                            taskItem.secondaryLabel = presenter.getString(R.string.accessibility_medications_tasks_top_button_renew);
                            // Action type 1 marks the item's action as renewal.
                            taskItem.actionType = 1;
                        }
                        Integer expirationDays = taskItem.expirationDays;
                        // No matching approval means no expiration text. Above zero, the count
                        // shown is one more than the stored value, for example 4 shows 5; exactly
                        // 0 and negative values each get a fixed text.
                        if (expirationDays != null) {
                            if (expirationDays.intValue() > 0) {
                                // The +1 is applied only in this above-zero case.
                                Object[] args = {expirationDays.intValue() + 1};
                                taskItem.expirationText = presenter.stringResolver.getStringFormatted(R.string.switch_callback_expiration_text_3, args);
                            } else if (expirationDays.intValue() == 0) {
                                taskItem.expirationText = presenter.getString(R.string.switch_callback_expiration_text_2);
                            } else {
                                taskItem.expirationText = presenter.getString(R.string.switch_callback_expiration_text);
                            }
                        }
                        items.add(taskItem);
                        if (taskItem.digital) {
                            hasDigital = true;
                        }
                    }
                    CustomerInfo customerInfo = SignedInCustomer.info;
                    // The banner is shown only when all of these hold: a valid prescription
                    // exists, SignedInCustomer.info is non-null, its id number equals
                    // presenter.requestId (the member id the screen was opened with), and at
                    // least one task is digital.
                    if (presenter.hasValidPrescriptions && customerInfo != null
                            && customerInfo.getIdNumber().equals(presenter.requestId) && hasDigital) {
                        ((MedicationsTasksFragment) presenter.view).digitalPrescriptionsBanner.setVisibility(View.VISIBLE);
                    }
                    // Only presenters that saw a valid prescription show the exit link.
                    if (presenter.hasValidPrescriptions) {
                        MedicationsTasksFragment fragment = (MedicationsTasksFragment) presenter.view;
                        fragment.exitLink.setVisibility(View.VISIBLE);
                        SpannableString linkText = new SpannableString(fragment.getString(R.string.check_inventory_in_obnetec_pharm));
                        // The underline spans the whole link text, from index 0 to its length.
                        linkText.setSpan(new UnderlineSpan(), 0, linkText.length(), 0);
                        fragment.exitLink.setText(linkText);
                    }
                    ((MedicationsTasksFragment) presenter.view).hideLoader();
                    // With no items, the empty view is shown and its title is formatted with the
                    // customer's first name.
                    if (items.isEmpty()) {
                        MedicationsTasksPresenter tasksView = presenter.view;
                        String firstName = presenter.customerInfo.getFirstName();
                        MedicationsTasksFragment fragment = (MedicationsTasksFragment) tasksView;
                        // getView is null when the fragment has no view, and then the branch skips
                        // tracking and all view work.
                        if (fragment.getView() != null) {
                            fragment.presenter.trackScreen(ScreenCode.MY_TASKS_NO_DRUGS_TO_DISPLAY);
                            View emptyView = fragment.getView().findViewById(R.id.empty_view_2);
                            TextView titleView = (TextView) emptyView.findViewById(R.id.title_view);
                            TextView messageView = (TextView) emptyView.findViewById(R.id.message_view);
                            emptyView.setVisibility(View.VISIBLE);
                            String title = fragment.getString(R.string.switch_callback_text_2);
                            titleView.setText(String.format(Locale.getDefault(), title, firstName));
                            messageView.setText(fragment.getString(R.string.switch_callback_text));
                        }
                    } else {
                        // With items, the list screen is tracked and the recycler view is bound to
                        // them.
                        MedicationsTasksFragment fragment = (MedicationsTasksFragment) presenter.view;
                        if (fragment.getView() != null) {
                            fragment.presenter.trackScreen(ScreenCode.MY_TASKS);
                            RecyclerView recyclerView = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
                            // The layout is not reversed.
                            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false));
                            // The adapter gets the ButtonsState items built above, and the view
                            // holder factory turns each one into a data-bound row.
                            recyclerView.setAdapter(new DataBindingAdapter(fragment.requireActivity(), items, new DataBindingViewHolderFactory()));
                        }
                    }
                    return;
                }
            case 10:
                {
                    MemberRemarksFetcher fetcher = (MemberRemarksFetcher) this.first;
                    MemberRemarksFetcher.RemarksCallback fetchUserRemarksFinishedListener =
                            (MemberRemarksFetcher.RemarksCallback) this.second;
                    MemberRemarks response = (MemberRemarks) value;
                    // Passes the remarks and the captured listener to the fetcher, which delivers
                    // them.
                    fetcher.deliverRemarks(response, fetchUserRemarksFinishedListener);
                    return;
                }
            case 11:
                {
                    MyDocumentsViewModel viewModel = (MyDocumentsViewModel) this.first;
                    EntityType myDocuments = (EntityType) this.second;
                    // The emitted value is ignored; only the entity type captured in second is
                    // reported to the error handler.
                    viewModel.onDataError(myDocuments);
                    return;
                }
            case 12:
                {
                    UploadFileEntity fileUploadEntity = (UploadFileEntity) this.first;
                    ServiceRequestViewModel viewModel = (ServiceRequestViewModel) this.second;
                    String stringUri = (String) value;
                    // value is the remote URI string returned by the upload, and it is stored on
                    // the captured entity along with the UPLOADED state.
                    fileUploadEntity.state = UploadFileEntity.UploadState.UPLOADED;
                    fileUploadEntity.remoteUri = Uri.parse(stringUri);
                    // The flag changes only from FALSE to TRUE; a null value stays null because
                    // areEqual(null, FALSE) is false.
                    if (Intrinsics.areEqual(viewModel.hasNewUpload.getValue(), Boolean.FALSE)) {
                        viewModel.hasNewUpload.setValue(Boolean.TRUE);
                    }
                    return;
                }
            case 13:
                {
                    BaseViewModel viewModel = (RegistrationViewModel) this.first;
                    SwitchState state = (SwitchState) this.second;
                    Throwable error = (Throwable) value;
                    // After the dismiss-only error, the switch state is toggled; the cast throws
                    // if second is not an ActiveSwitchState.
                    viewModel.handleError(error, dismissOnly);
                    ((SwitchState.ActiveSwitchState) state).toggle();
                    return;
                }
            case 14:
                {
                    PersonalDetailsViewModel viewModel = (PersonalDetailsViewModel) this.first;
                    String query = (String) this.second;
                    List results = (List) value;
                    // The field receives the full Street objects, and the loop below collects
                    // their names in the same order for display.
                    viewModel.mailingStreetField.setItems(results);
                    ArrayList<String> titles = new ArrayList<>();
                    // number starts at 0 from its declaration, so every street contributes one
                    // title.
                    for (; number < results.size(); number++) {
                        titles.add(((Street) results.get(number)).getName());
                    }
                    // With a non-empty query, retryCount is only filled while it is still
                    // 0. An empty query always resets it. For example, an empty query with 12
                    // results sets 12, and a later query with 3 results keeps 12.
                    if (query.length() > 0) {
                        // Only a non-empty query pushes titles as a result for that query; an
                        // empty query only updates retryCount.
                        viewModel.mailingStreetField.setResult(query, titles);
                        if (viewModel.retryCount == 0) {
                            viewModel.retryCount = results.size();
                        }
                    } else {
                        viewModel.retryCount = results.size();
                    }
                    return;
                }
            case 15:
                {
                    TimeSlotBookingViewModel viewModel = (TimeSlotBookingViewModel) this.first;
                    Ineligibility ineligibility = (Ineligibility) this.second;
                    BasicCustomerInfo selectedCustomerInfo = (BasicCustomerInfo) value;
                    // Denial reasons decide the popup icon and text, and the insurance check below
                    // decides the popup's flag.
                    List<DenyReason> denyReasons = ineligibility.denyReasons;
                    boolean hasMatchingInsurance;
                    // hasMatchingInsurance is false whenever the customer test fails,
                    // SignedInCustomer.info is null, its insurance groups are null, or no group
                    // matches.
                    decided: {
                        notMatched: {
                            // Customers with sex code "\u05e0", aged 18 to 50, with an insurance group of type "07" in status 1 or 2
                            if (Intrinsics.areEqual(selectedCustomerInfo.getCustomerSexCode(), "\u05e0")
                                    && selectedCustomerInfo.getAge() <= 50 && selectedCustomerInfo.getAge() >= 18) {
                                CustomerInfo customerInfo = SignedInCustomer.info;
                                if (customerInfo != null) {
                                    Iterable insuranceGroups = customerInfo.getInsuranceGroups();
                                    if (insuranceGroups != null) {
                                        Iterator iterator = insuranceGroups.iterator();
                                        CustomerInfo.InsuranceGroup group;
                                        // The loop stops at the first group whose type code is
                                        // "07" with status 1 or 2; running out of groups breaks to
                                        // the false result.
                                        do {
                                            if (!iterator.hasNext()) {
                                                break notMatched;
                                            }
                                            group = (CustomerInfo.InsuranceGroup) iterator.next();
                                        } while ((!Intrinsics.areEqual(group.getInsTypeCode(), "07") || group.getInsStatus() != 1)
                                                && (!Intrinsics.areEqual(group.getInsTypeCode(), "07")
                                                || group.getInsStatus() != 2));
                                        hasMatchingInsurance = true;
                                        break decided;
                                    }
                                }
                            }
                        }
                        hasMatchingInsurance = false;
                    }
                    // With no denial reasons, number and text keep their initial values.
                    if (!denyReasons.isEmpty()) {
                        // A single reason uses its own icon and its description unchanged.
                        if (denyReasons.size() == 1) {
                            number = R.drawable.ic_summary_options_number;
                            text = CollectionsKt.first(denyReasons).description;
                        } else {
                            // Two or more reasons show at most the first three. For example, five
                            // reasons give count 3, and each description is appended together with
                            // the separator.
                            int count = Math.min(3, denyReasons.size());
                            for (int i = 0; i < count; i++) {
                                text = StringConcat.appendAndBuild(StringBuilders.of(text), denyReasons.get(i).description, "\n\n");
                            }
                            // Drops only the last character of the joined text, so one character
                            // of the final separator remains.
                            text = text.substring(0, text.length() - 1);
                            number = R.drawable.ic_switch_callback_number;
                        }
                    }
                    PopupData popupData = new PopupData(number, text, hasMatchingInsurance);
                    Map<String, String> map = new LinkedHashMap<>();
                    // The tracked reason is the single reason's code; both an empty list and a
                    // list of several reasons are tracked as "multi reasons".
                    map.put("deny_reason", ineligibility.denyReasons.size() == 1
                            ? String.valueOf(CollectionsKt.first(ineligibility.denyReasons).code) : "multi reasons");
                    // The map is a LinkedHashMap, so the tracking data keeps its entries in
                    // insertion order.
                    PopupSummary trackingData = new PopupSummary("1399:4588:4589:2041", map);
                    // Popup content and tracking data go to observers together in one event.
                    viewModel.summaryEvent.setValue(new Pair<>(popupData, trackingData));
                    return;
                }
            case 16:
                {
                    VitalityViewModel viewModel = (VitalityViewModel) this.first;
                    Fragment dialog = (TextInputDialogFragment) this.second;
                    VitalityRegistrationRenewal slot = (VitalityRegistrationRenewal) value;
                    CustomerInfo customerInfo = viewModel.customerInfo;
                    // Both customerInfo and memberId are late-initialised; reading either before
                    // it is set throws UninitializedPropertyAccessException.
                    if (customerInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                        throw null;
                    }
                    // The request is built from the slot's membership and party ids, turned into
                    // strings, and the constant "2".
                    VitalityToObnetecEnrollment request = viewModel.buildVitalityRequest(customerInfo, String.valueOf(slot.membershipId),
                            String.valueOf(slot.partyId), "2");
                    CompositeDisposable disposables = viewModel.disposables;
                    VitalityRepository repository = viewModel.vitalityRepository;
                    int serviceType = viewModel.memberNumber;
                    String memberId = viewModel.memberId;
                    if (memberId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("memberId");
                        throw null;
                    }
                    // The update runs on the io scheduler and its result comes back on the Android
                    // main thread.
                    Single booking = repository.updateAnswers(serviceType, memberId, request)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    // Success and error are handled by the two Vitality consumers, both built with
                    // branch id 3, and the observer is tracked in the view model's disposables.
                    VitalityStatusConsumer onSuccess = new VitalityStatusConsumer(viewModel, 3);
                    VitalityRegistrationConsumer onError = new VitalityRegistrationConsumer(viewModel, 3);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    booking.subscribe(observer);
                    disposables.add(observer);
                    // The exit state and the loading flag are set without waiting for the update's
                    // result.
                    viewModel.loadingStateLiveData.setValue(ViewState.EXIT_APPROVAL);
                    viewModel.loadingLiveData.setValue(Boolean.FALSE);
                    // Pressing the dialog's button goes through ClickListenerAdapter id 29 to
                    // DispatchingCallback id 15, which holds the view model and the dialog
                    // fragment.
                    DispatchingCallback onConfirm = new DispatchingCallback(viewModel, dialog, 15);
                    // The dialog is built only when dialog.getActivity() is non-null; otherwise the booking
                    // still proceeds without it.
                    if (dialog.getActivity() != null) {
                        DialogButton.Builder buttonBuilder = new DialogButton.Builder(R.string.screen_event_dialog_button);
                        buttonBuilder.listener = new ClickListenerAdapter(onConfirm, 29);
                        DialogButton button = new DialogButton(buttonBuilder);
                        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(dialog.requireActivity());
                        dialogBuilder.iconResId = R.drawable.ic_appointment_files_value_of;
                        dialogBuilder.title = dialog.getString(R.string.exit_vitality_success_popup_title);
                        dialogBuilder.message = dialog.getString(R.string.exit_vitality_success_popup_sub_title);
                        dialogBuilder.positiveButton = button;
                        DialogLauncher.show(dialogBuilder);
                    }
                    return;
                }
            default:
                {
                    VideoCallWaitingRoomViewModel viewModel = (VideoCallWaitingRoomViewModel) this.first;
                    VideoAppointmentDetails appointmentDetails = (VideoAppointmentDetails) this.second;
                    VideoCallUpdateStatusResponse response = (VideoCallUpdateStatusResponse) value;
                    // A response flagged as erroneous fails with a technical error that includes
                    // the body's message, or the fallback text when the message is null.
                    if (response.isErroneous) {
                        String errorMessage = response.message;
                        // The prefix marks the error as coming from the response body, not from a
                        // failed call.
                        viewModel.failWithTechnicalError("Error received in body: " + (errorMessage != null ? errorMessage : text));
                    } else {
                        viewModel.applyAppointmentState(appointmentDetails);
                    }
                    return;
                }
        }
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // The listener must also be a PickerArguments, because the navigation manager, the
        // activity and the picked callback are all read from it.
        FamilyPickerHelper.ResultListener listener = (FamilyPickerHelper.ResultListener) this.second;
        // A login counts only with non-null data, a true EXTRA_LOGIN_RESULT and a result code
        // other than 3; a null data Intent short-circuits before the extra is read.
        boolean loggedIn = data != null && data.getBooleanExtra("EXTRA_LOGIN_RESULT", false) && resultCode != 3;
        PickerArguments arguments = (PickerArguments) listener;
        NavigationManager navigationManager = (NavigationManager) arguments.componentNavigationManager;
        CallbackActivity callbackActivity = (CallbackActivity) arguments.activityObserver;
        DestinationUtils.DestinationCallback pickedCallback = (DestinationUtils.DestinationCallback) arguments.pickedCallback;
        if (loggedIn) {
            // When strong authentication is required, the family picker opens, and ActionRouter id
            // 12 wraps the picked callback so that it receives the later selection.
            if (navigationManager.loginFlow.isStrongAuthRequired()) {
                FamilyPickerHelper loginFlow = navigationManager.loginFlow;
                int idCode = navigationManager.getIdCode();
                loginFlow.launchFamilyPicker(callbackActivity, idCode, navigationManager.getIdNumber(),
                        new ActionRouter(pickedCallback, 12));
            } else {
                // Without strong authentication, the current id code and id number are reported as
                // selected straight away.
                pickedCallback.onSelected(true, navigationManager.getIdCode(), navigationManager.getIdNumber());
            }
        } else {
            // Every failed or cancelled login reports false with id code 0 and a null id number.
            pickedCallback.onSelected(false, 0, null);
        }
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        // Id 2 is the logout confirmation; every other id handles the step-clearing button of the
        // obligation request flow.
        switch (id) {
            case 2:
                {
                    DrawerNavigator handler = (DrawerNavigator) this.first;
                    CallbackActivity activity = (CallbackActivity) this.second;
                    // The dialog is dismissed before logging out, then the event is logged, the
                    // user is logged out and the login screen is opened, in that order.
                    dialog.dismiss();
                    BiLogger.logEvent("2268:1556:2966:2967:1611");
                    // Logout happens before openLogin, so the login screen opens with no signed-in
                    // user.
                    handler.logout.logout();
                    handler.openLogin(activity);
                    return;
                }
            default:
                {
                    ObligationRequestActivityV2 activity = (ObligationRequestActivityV2) this.first;
                    ReferralEvent.EventKind moduleCameFrom = (ReferralEvent.EventKind) this.second;
                    ObligationDateAndPlaceViewModel viewModel = activity.getViewModel();
                    MelroTixController coordinator = viewModel.coordinator;
                    if (coordinator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("coordinator");
                        throw null;
                    }
                    Screen currentScreen = coordinator.currentScreen;
                    // A null current screen maps to -1 and does nothing; otherwise the mapping
                    // table turns the screen's ordinal into the case numbers below, and unmapped
                    // screens fall to default.
                    switch (currentScreen == null ? -1
                            : ObligationDateAndPlaceViewModel.WhenMappings.$EnumSwitchMapping$0[currentScreen.ordinal()]) {
                        case 4:
                            // Clears the selected date through the view model's own setter.
                            viewModel.selectDate(null);
                            break;
                        case 5:
                            {
                                MelroTixController dateCoordinator = viewModel.coordinator;
                                if (dateCoordinator == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("coordinator");
                                    throw null;
                                }
                                // The date is cleared in two places: an empty OptionalValue goes
                                // to subscribers of the relay, then the stored field is nulled and
                                // the date step is refreshed.
                                dateCoordinator.aggregatedData.dateRelay.onNext(new OptionalValue<>(null));
                                MelroTixController clearedCoordinator = viewModel.coordinator;
                                if (clearedCoordinator == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("coordinator");
                                    throw null;
                                }
                                // Clearing the field as well keeps later reads of
                                // aggregatedData.date from returning the old value.
                                clearedCoordinator.aggregatedData.date = null;
                                viewModel.refreshDateStep();
                                break;
                            }
                        case 6:
                            {
                                MelroTixController textCoordinator = viewModel.coordinator;
                                if (textCoordinator == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("coordinator");
                                    throw null;
                                }
                                // An empty string is pushed to the free-text relay, then the
                                // free-text step is refreshed to match.
                                textCoordinator.aggregatedData.freeTextRelay.onNext("");
                                viewModel.refreshFreeTextStep();
                                break;
                            }
                        case 7:
                            {
                                // The module the flow came from decides the exit: ordinal 1
                                // finishes the flow, ordinal 2 returns to the summary, and any
                                // other ordinal does nothing.
                                int ordinal = moduleCameFrom.ordinal();
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        break;
                                    }
                                    viewModel.returnToSummary();
                                    break;
                                }
                                viewModel.finishFlow();
                                break;
                            }
                        case 8:
                            // For this screen the button clears the current selection.
                            viewModel.clearSelection();
                            break;
                        default:
                            break;
                    }
                    return;
                }
        }
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        ServiceRequestViewModel viewModel = (ServiceRequestViewModel) this.first;
        UploadFileEntity fileToDelete = (UploadFileEntity) this.second;
        // The entity is removed from the view model's map by its id, and a null return means no
        // entry was found, which is reported as an error.
        if ((UploadFileEntity) viewModel.uploadFileEntities.remove(fileToDelete.id) == null) {
            NullPointerException error = new NullPointerException("Removed file is null");
            ((CompletableEmitter) emitter).onError(error);
        }
        // Whether or not the removal found an entry, the file list is refreshed and onComplete is
        // called.
        viewModel.updateFileList();
        ((CompletableEmitter) emitter).onComplete();
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Ids 4 and 5 are file work; every other id runs the suggestion search on the query in
        // second.
        if (id == 4 || id == 5) {
            subscribeFile(emitter);
            return;
        }
        // The query is normalised before splitting, and that normalised string is also checked for
        // a trailing space below.
        AutoCompleteViewModel viewModel = (AutoCompleteViewModel) this.first;
        String query = viewModel.normalizeQuery((String) this.second);
        List<String> words = viewModel.splitWords(query);
        // A one-word query splits into a singleton list, not an ArrayList.
        List<String> queryWords = words;
        // A query that splits into no words succeeds with the empty list instead of an empty results
        // list.
        if (!queryWords.isEmpty()) {
            // An unfinished last word is matched as a prefix
            String lastWordPrefix;
            // A trailing space means the last word is complete; otherwise the last word is taken
            // as a prefix. For example, "new yo" has prefix "yo", while "new yo " has none.
            if (!StringsKt.endsWith(query, " ", false)) {
                lastWordPrefix = CollectionsKt.last(words);
            } else {
                lastWordPrefix = null;
            }
            List<AutoCompleteViewModel.Suggestion> suggestionList = viewModel.suggestions;
            if (suggestionList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("suggestionList");
                throw null;
            }
            // withIndex keeps each suggestion's position in the full list, and that position is
            // carried into the results.
            Iterable indexedSuggestions = CollectionsKt.withIndex(suggestionList);
            ArrayList matches = new ArrayList<>();
            Iterator iterator = ((IndexingIterable) indexedSuggestions).iterator();
            while (true) {
                IndexingIterator indexingIterator = (IndexingIterator) iterator;
                if (!indexingIterator.hasNext()) {
                    break;
                }
                Object indexedSuggestion = indexingIterator.next();
                AutoCompleteViewModel.Suggestion suggestion =
                        (AutoCompleteViewModel.Suggestion) ((IndexedValue) indexedSuggestion).getValue();
                // A copy of the suggestion's words is used so that each matched query word can be
                // removed without changing the stored suggestion.
                ArrayList suggestionWords = new ArrayList<>(suggestion.suggestionWords);
                // The unfinished last word is left to the prefix check.
                Iterator<String> wordIterator = (lastWordPrefix == null ? queryWords : queryWords.subList(0, queryWords.size() - 1)).iterator();
                // Each complete query word uses up one matching suggestion word, so a repeated
                // query word needs a repeated suggestion word. For example, "red red ba" does not
                // match [red, ball] because the second "red" finds nothing left.
                boolean matched;
                // Every complete query word must be one of the suggestion's words; then, with a prefix, one remaining word must start with it
                while (true) {
                    noMatch: {
                        // Runs through the complete query words first; the prefix is only checked
                        // once they are all used up.
                        if (wordIterator.hasNext()) {
                            String word = wordIterator.next();
                            // Removing the matched word stops one suggestion word from matching
                            // two query words.
                            if (suggestionWords.contains(word)) {
                                suggestionWords.remove(word);
                                continue;
                            }
                        } else {
                            matched = true;
                            if (lastWordPrefix == null) {
                                break;
                            }
                            // The prefix must start one of the words that were not used up: "new
                            // yo" matches [new, york], but not [york], because "new" is missing
                            // there.
                            if (!suggestionWords.isEmpty()) {
                                Iterator remainingIterator = suggestionWords.iterator();
                                String suggestionWord;
                                do {
                                    if (!remainingIterator.hasNext()) {
                                        break noMatch;
                                    }
                                    suggestionWord = (String) remainingIterator.next();
                                } while (!StringsKt.startsWith(suggestionWord, lastWordPrefix, false));
                                break;
                            }
                        }
                    }
                    // Reached when a complete word is missing, or when no remaining word,
                    // including the case of none left, starts with the prefix.
                    matched = false;
                    break;
                }
                if (matched) {
                    matches.add(indexedSuggestion);
                }
            }
            // The list is sized to the number of matches, and their original order is kept.
            ArrayList results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matches, 10));
            for (IndexedValue indexedItem : (ArrayList<IndexedValue>) matches) {
                int index = indexedItem.getIndex();
                AutoCompleteViewModel.Suggestion matchedSuggestion = (AutoCompleteViewModel.Suggestion) indexedItem.getValue();
                // Each result carries the suggestion's index in the full list and its original
                // text.
                results.add(new SearchUiState.Results.Suggestion(index, matchedSuggestion.suggestionOriginal));
            }
            emitter.onSuccess(results);
            return;
        }
        // A query with no words emits the empty list; the search above is skipped.
        List empty = CollectionsKt.emptyList();
        emitter.onSuccess(empty);
    }

    @Override
    public void perform() {
        ItemsPresenter presenter = (ItemsPresenter) this.first;
        PresenterItem item = (PresenterItem) this.second;
        // Passes the captured item to the presenter's listener together with the presenter's
        // current position at the moment perform runs.
        presenter.listener.onItemSelected(item, presenter.currentPosition);
    }
}
