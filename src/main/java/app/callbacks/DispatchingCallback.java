/*
 * Packs many small callbacks into one class. Each instance carries an owner, an optional argument
 * and a case id, and implements RxJava's Consumer, SingleOnSubscribe, Predicate, Function and
 * Callable, plus dialog-button, permission-result and list-click listener interfaces. When a
 * framework invokes one of these methods, subscribe, accept and onDialogButtonClick switch on
 * caseId and cast owner and argument to the types their branch needs; the other methods run one
 * body whatever the id. Instances hold only final fields, while the bodies read and write static
 * holders such as the Couchbase token holder and the signed-in customer info. Callers must pair
 * each id with owner and argument of matching types, or a ClassCastException surfaces only when
 * the callback fires.
 */
package app.callbacks;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.renletix.obnetec.R;
import vitality.membership.MembershipDetails;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.couchbase.CouchbaseTokens;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.exceptions.login.InvalidCouchbaseTokensException;
import com.renletix.obnetec.flutter.channels.core.handlers.user.model.ShallowMemberInfo;
import com.obnetec.labssdk.sdk.model.LabsSdkToolbarData;
import com.obnetec.videocall.notification.NotificationsService;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.reflect.KProperty;

import app.toolbar3.LinkItem;
import search.SearchFragment;
import app.landevex.BiLogger;
import app.cache.CacheRepository;
import app.common2.PermissionsManager;
import abroad.insurance.ElmeTixFragment;
import app.customer2.MyDocumentsViewModel;
import model.doc.DocWithComment;
import app.documents.DocumentUploadViewModel;
import app.documents.PdfUploadViewModel;
import app.errordialog.ErrorDialogAction;
import app.search.state.SearchDoctorViewModel;
import app.servicerequest.ServiceRequestApi;
import app.obligation.adddetails.FileUriCallback;
import io.flutter.plugin.common.MethodChannel;
import app.flutter.handlers.FlutterMessageHandler;
import app.toolbar2.ToolbarButtonType;
import app.toolbar2.ToolbarEntity;
import okhttp3.Call;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSession;
import app.labs.api.LabResultsViewModel;
import app.listing.DataBindingAdapter;
import app.common2.AppUtils;
import livedata.SingleLiveEvent2;
import timber.log.Timber;
import app.home.ui.DrawerNavigator;
import app.medication.MedicationsInfoInteractor;
import app.medication.MedicationsInfoInteractorImpl;
import app.medication.MedicationsInfoPresenterImpl;
import app.medications.MedicationsTasksModel;
import app.medications.MedicationsTasksModelImpl;
import app.menu5.MenuViewModel;
import app.documents3.EntityType;
import app.navigation3.CallbackActivity;
import app.network.EmitterCallback;
import servicerequests.ServiceRequestExecutor;
import app.notification.NotificationHelper;
import app.obligation.ui3.ObligationDateAndPlaceViewModel;
import okhttp.tracing.CallTracer;
import kotlin.Pair;
import app.dialog2.DermaWebViewFragment;
import auth.otp.OtpController;
import auth.otp.OtpServiceType;
import auth.otp.OtpSession;
import app.referral.ReferralEvent;
import app.referral.MelroTixController;
import app.referral.Screen;
import app.requests2.UploadFileEntity;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import app.timeline.source.TimelineDataSourceImpl;
import app.family4.FamilyMember;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleEmitter;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.screens.RegistrationViewModel;
import app.servicerequest.ServiceRequestState;
import app.screens.ResultHandler;
import app.prilevex.ServiceRequestViewModel;
import kotlin.text.StringsKt;
import address.City;
import android.util.Log;
import app.alsaza.viewmodel.PersonalDetailsViewModel;
import app.ui.base.BaseViewModel;
import ui.dialog2.CustomDialog;
import ui.dialog2.DialogButton;
import app.upload.DeleteResultCallback;
import app.video2.VideoAppointmentDetails;
import app.video2.VideoCallStatus;
import videocall.VideoCallData;
import videocall.waitingroom.VideoCallWaitingRoomViewModel;
import vitalitydialog.VitalityDialogState;
import app.common2.ResourceHelper;
import vitalitydialog.ViewState;
import vitality.model.VitalityStatus;
import app.ui.dialogs.TextInputDialogFragment;
import app.vitality2.VitalityDialogActions;
import app.vitality2.VitalityViewModel;

import app.session.SessionContext;
import data.DataState;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import app.customer.SignedInCustomer;

/**
 * Shared callback implementation; {@code caseId} selects which callback body runs.
 */
public final class DispatchingCallback implements Consumer,
        SingleOnSubscribe, DialogButton.ButtonListener, PermissionsManager.PermissionResultCallback,
        DataBindingAdapter.OnItemClickListener, Predicate, Function, Callable {
    /**
     * Chooses the branch in subscribe, accept and onDialogButtonClick, and any id a method does
     * not list falls into that method's default branch. The same number means different bodies in
     * different methods: 7 enqueues an HTTP call in subscribe but updates a lab toolbar in accept.
     * onItemClick, onResult2, test, apply and call never read it.
     */
    public final int caseId;
    /**
     * The object a branch acts on, usually a view model, fragment, controller or service. Its
     * static type is Object, so the branch's cast is the only type check and fails at callback
     * time, not at construction.
     */
    public final Object owner;
    /**
     * Extra value captured at construction, such as an id, an entity or a session. It is null when
     * the two-argument constructor is used. Casting null succeeds, but any branch that then
     * dereferences it throws a NullPointerException.
     */
    public final Object argument;

    /**
     * Each branch starts an asynchronous request and passes the emitter into a callback object,
     * then returns at once. This method never calls onSuccess or onError itself, so the Single
     * completes only through that callback or through an exception thrown here.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        // Branches exist for ids 7 and 12; every other id, including ones meant for accept, runs
        // the service-details lookup in default.
        switch (caseId) {
            case 7:
                {
                    // owner must be an OkHttp Call not yet executed. argument is the executor the
                    // EmitterCallback receives alongside the emitter.
                    Call call = (Call) this.owner;
                    ServiceRequestExecutor executor = (ServiceRequestExecutor) this.argument;
                    // enqueue is asynchronous, so subscribe returns before any response. The
                    // result reaches the Single only through the EmitterCallback.
                    CallTracer.enqueue(call, new EmitterCallback(emitter, executor));
                    return;
                }
            case 12:
                {
                    // Upload branch. owner supplies the API, member data and request id, and
                    // argument supplies the local file and its cleansing flag.
                    ServiceRequestViewModel viewModel = (ServiceRequestViewModel) this.owner;
                    UploadFileEntity fileUploadEntity = (UploadFileEntity) this.argument;
                    ServiceRequestApi fileRepository = viewModel.serviceRequestApi;
                    int categoryId = viewModel.memberIdCode;
                    String memberId = viewModel.memberId;
                    // memberId is a late-initialised property. If it is still null, the helper
                    // throws UninitializedPropertyAccessException before any upload starts. With
                    // Single.create, an exception thrown from subscribe reaches the subscriber as
                    // an error.
                    if (memberId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("memberId");
                        throw null;
                    }
                    // The FileUriCallback wraps the emitter, so upload success or failure is
                    // reported through that callback and not by this method.
                    fileRepository.uploadFile(categoryId, memberId, fileUploadEntity.localUri, viewModel.getRequestId(),
                            fileUploadEntity.requiresCleansing, new FileUriCallback(emitter));
                    return;
                }
            default:
                {
                    // Default branch: argument is a file id String, and the service-details load
                    // is reported through a DeleteResultCallback wrapping the emitter.
                    ServiceRequestViewModel viewModel = (ServiceRequestViewModel) this.owner;
                    String fileId = (String) this.argument;
                    ServiceRequestApi fileRepository = viewModel.serviceRequestApi;
                    // memberId is checked for initialisation but not passed on. A null memberId
                    // still aborts the load with UninitializedPropertyAccessException.
                    if (viewModel.memberId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("memberId");
                        throw null;
                    }
                    fileRepository.loadServiceDetails(fileId, new DeleteResultCallback(emitter));
                    return;
                }
        }
    }

    @Override
    public void accept(Object value) {
        // Read once before the switch because cases 12 and 14 both hand it to handleError. Other
        // cases ignore it.
        ErrorDialogAction dismissOnly = ErrorDialogAction.DISMISS_ONLY;
        switch (caseId) {
            case 0:
                {
                    // Login step after the Couchbase tokens arrive. owner continues the login, and
                    // argument is the session passed on to fetchUserInfo.
                    OtpLoginHelper helper = (OtpLoginHelper) this.owner;
                    JuniperSession session = (JuniperSession) this.argument;
                    CouchbaseTokens tokens = (CouchbaseTokens) value;
                    // A null tokens value skips validation and goes straight to onLoginError
                    // below.
                    if (tokens != null) {
                        try {
                            // isBlank is true for empty or whitespace-only text. For example, a
                            // session name of "  " with a valid id throws here, is caught and
                            // logged below, and then falls through to onLoginError.
                            if (StringsKt.isBlank(tokens.getSyncGatewaySessionName())
                                    || StringsKt.isBlank(tokens.getSyncGatewaySessionId())) {
                                throw new IllegalArgumentException("Couchbase private tokens cannot be null or contain blank values");
                            }
                            // Tokens are stored globally before user info is fetched, so the next
                            // step can rely on the holder already being filled.
                            app.couchbase.CouchbaseTokensHolder.tokens = tokens;
                            Timber.tag("CouchbaseTokensHolder").log(Log.INFO, "New Couchbase tokens are set!");
                            app.couchbase.CouchbaseTokensHolder.tokens = tokens;
                            helper.fetchUserInfo(session);
                            // Returning here is what keeps the success path from reaching
                            // onLoginError.
                            return;
                        } catch (IllegalArgumentException e) {
                            Timber.tag("OtpLoginHelper").log(Log.ERROR, e);
                        }
                    }
                    // Reached for null tokens and for tokens that failed validation, so both
                    // report the same InvalidCouchbaseTokensException.
                    helper.onLoginError(new InvalidCouchbaseTokensException());
                    return;
                }
            case 1:
                {
                    // Saves the list captured in argument, not the value emitted to accept. The
                    // emitted value is ignored, so this consumer serves only as a trigger to
                    // persist the earlier list.
                    CacheRepository repository = (CacheRepository) this.owner;
                    repository.save((List) this.argument);
                    return;
                }
            case 2:
                {
                    // Answers a Flutter method call. The emitted ShallowMemberInfo is serialised
                    // with the handler's Gson, and the JSON string becomes the success result.
                    // Gson's toJson writes "null" for a null value.
                    MethodChannel.Result result = (MethodChannel.Result) this.owner;
                    FlutterMessageHandler handler = (FlutterMessageHandler) this.argument;
                    ShallowMemberInfo info = (ShallowMemberInfo) value;
                    result.success(handler.gson.toJson(info));
                    return;
                }
            case 3:
                {
                    // Failure path for a document upload: the emitted value is ignored, and the
                    // captured temporary id is published so observers know which document failed.
                    // LiveData.setValue must run on the main thread.
                    DocumentUploadViewModel viewModel = (DocumentUploadViewModel) this.owner;
                    String tempDocId = (String) this.argument;
                    viewModel.failedDocId.setValue(tempDocId);
                    return;
                }
            case 4:
                {
                    // Success path of loading a document's content: value is the base64 text, and
                    // argument is the key into docsMap.
                    DocumentUploadViewModel viewModel = (DocumentUploadViewModel) this.owner;
                    String docId = (String) this.argument;
                    String string64 = (String) value;
                    LinkedHashMap<String, DocWithComment> docsMap = viewModel.docsMap;
                    // docsMap is late-initialised. Reading it before it is set throws
                    // UninitializedPropertyAccessException.
                    if (docsMap == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("docsMap");
                        throw null;
                    }
                    DocWithComment document = docsMap.get(docId);
                    // If docId is no longer in the map, the content is dropped, but both events
                    // below are still posted, so observers are always told that loading ended.
                    if (document != null) {
                        document.base64 = string64;
                    }
                    // The base64 text is stored before these events fire, so observers that read
                    // the map see the new content.
                    viewModel.documentLoaded.setValue(Boolean.TRUE);
                    MutableLiveData documentLoading = viewModel.uploadResultEvent;
                    Boolean loading = Boolean.FALSE;
                    // Posts (docId, false) to mark that this document is no longer loading.
                    documentLoading.setValue(new Pair<>(docId, loading));
                    return;
                }
            case 5:
                {
                    // value is a Pair of the member's basic info and a map from member id to
                    // colour. argument is the member whose colour the toolbar uses.
                    SearchDoctorViewModel viewModel = (SearchDoctorViewModel) this.owner;
                    String memberId = (String) this.argument;
                    Pair pair = (Pair) value;
                    BasicCustomerInfo customerInfo = (BasicCustomerInfo) pair.getFirst();
                    Map colors = (Map) pair.getSecond();
                    int age = customerInfo.getAge();
                    // Stores the age through the view model's delegate for its second delegated
                    // property (index 1), so the delegate's own storage and notification apply.
                    viewModel.memberAge$delegate.setValue(viewModel, SearchDoctorViewModel.$$delegatedProperties[1], age);
                    Integer memberColor = (Integer) colors.get(memberId);
                    // Falls back to the yale_blue colour resource when the map has no entry for
                    // memberId. For example, with colours only for "A" and memberId "B", the
                    // fallback is used.
                    int color = memberColor != null ? memberColor.intValue() : viewModel.resourceProvider.getColor(R.color.yale_blue);
                    String firstName = customerInfo.getFirstName();
                    // The toolbar title is a formatted string resource with the member's first
                    // name as its argument.
                    String title = viewModel.resourceProvider.getStringFormatted(R.string.change_associated_doctor_toolbar_title, firstName);
                    MutableLiveData<ToolbarEntity> headerState = viewModel.screenState;
                    // The toolbar gets a back button, an empty third field and the colour chosen
                    // above.
                    headerState.setValue(new ToolbarEntity(title, ToolbarButtonType.BACK, "", color));
                    return;
                }
            case 6:
                {
                    // Error consumer: value is the Throwable, and the ErrorDialogAction captured
                    // at construction decides how the error dialog behaves.
                    BaseViewModel viewModel = (RegistrationViewModel) this.owner;
                    ErrorDialogAction errorAction = (ErrorDialogAction) this.argument;
                    viewModel.handleError((Throwable) value, errorAction);
                    return;
                }
            case 7:
                {
                    // The emitted value is ignored. The captured toolbar data is published paired
                    // with an empty string.
                    LabResultsViewModel viewModel = (LabResultsViewModel) this.owner;
                    LabsSdkToolbarData data = (LabsSdkToolbarData) this.argument;
                    viewModel.toolbarDataLiveData.setValue(new Pair<>(data, ""));
                    return;
                }
            case 8:
                {
                    // OTP error path: the controller is reset first, then the error is delivered
                    // with the captured session and the NOTIFY_PULSE_SERVICE type, so handlers of
                    // the error see a controller that has already been reset.
                    OtpController reporter = (OtpController) this.owner;
                    OtpSession request = (OtpSession) this.argument;
                    Throwable error = (Throwable) value;
                    reporter.reset();
                    reporter.deliverError(error, request, OtpServiceType.NOTIFY_PULSE_SERVICE);
                    return;
                }
            case 9:
                {
                    MedicationsInfoInteractorImpl presenter = (MedicationsInfoInteractorImpl) this.owner;
                    MedicationsInfoInteractor.PreviewCallback previewView = (MedicationsInfoInteractor.PreviewCallback) this.argument;
                    // The file is kept on the presenter before it is shown. argument must be a
                    // MedicationsInfoPresenterImpl, because its view is reached through a cast.
                    PreviewFile file = presenter.cachedPreviewFile = (PreviewFile) value;
                    MedicationsInfoPresenterImpl view = (MedicationsInfoPresenterImpl) previewView;
                    // Loading is hidden before the preview opens, so the preview is not shown
                    // under a loading indicator.
                    view.view.hideLoading();
                    view.view.openPreviewFile(file);
                    return;
                }
            case 10:
                ((MedicationsTasksModelImpl) this.owner).showPreview((MedicationsTasksModel.PreviewHandler) this.argument, (PreviewFile) value);
                return;
            case 11:
                {
                    // Passes the emitted list on together with the captured entity type, so one
                    // consumer class can serve several document categories.
                    MyDocumentsViewModel viewModel = (MyDocumentsViewModel) this.owner;
                    EntityType myDocument = (EntityType) this.argument;
                    viewModel.onDataReceived(myDocument, (List) value);
                    return;
                }
            case 12:
                {
                    // Upload failure path: value is the error, and argument is the entity whose
                    // upload failed.
                    ServiceRequestViewModel viewModel = (ServiceRequestViewModel) this.owner;
                    UploadFileEntity fileUploadEntity = (UploadFileEntity) this.argument;
                    Throwable error = (Throwable) value;
                    // The entity is looked up again by id. Only the instance currently in the map
                    // is marked FAILED, and if the id is gone nothing is marked, but the error is
                    // still handled.
                    UploadFileEntity entity = viewModel.uploadFileEntities.get(fileUploadEntity.id);
                    if (entity != null) {
                        entity.state = UploadFileEntity.UploadState.FAILED;
                    }
                    // dismissOnly makes the error dialog offer dismissal as its only action.
                    viewModel.handleError(error, dismissOnly);
                    return;
                }
            case 13:
                {
                    // Routes a referral-flow event. value is the new event, argument the event
                    // captured when this consumer was built, and each branch navigates, changes
                    // display mode or posts a LiveData event.
                    ObligationDateAndPlaceViewModel viewModel = (ObligationDateAndPlaceViewModel) this.owner;
                    ReferralEvent previousEvent = (ReferralEvent) this.argument;
                    ReferralEvent event = (ReferralEvent) value;
                    // Held in locals for the category comparisons in branches 9, 13 and the like.
                    ReferralEvent.EventKind obligation = ReferralEvent.EventKind.OBLIGATION;
                    ReferralEvent.EventKind valtaTro = ReferralEvent.EventKind.MOBILITY_ACCESSORY;
                    // A null event maps to -1 and falls to default, doing nothing. Otherwise the
                    // event's ordinal is translated through the view model's switch map into the
                    // branch numbers below.
                    switch (event == null ? -1 : ObligationDateAndPlaceViewModel.SwitchMaps.$SwitchMap$app$referral$ReferralEvent[event.ordinal()]) {
                        case 1:
                            viewModel.navigateToDateAndPlace();
                            break;
                        case 2:
                            viewModel.navigateToAdditionalDetails();
                            break;
                        case 3:
                            // Branch 3 picks the display mode from the current session: a WEAK
                            // connection gets BUBBLES, and anything else gets TIMELINE.
                            if (viewModel.juniperSessionHolder.getSession().type == ConnectionStrength.WEAK) {
                                viewModel.setDisplayMode(ObligationDateAndPlaceViewModel.DisplayMode.BUBBLES);
                                break;
                            }
                            viewModel.setDisplayMode(ObligationDateAndPlaceViewModel.DisplayMode.TIMELINE);
                            break;
                        case 4:
                            viewModel.navigateToDateAndPlace();
                            break;
                        case 5:
                            {
                                // The coordinator is late-initialised, so this branch throws
                                // UninitializedPropertyAccessException if the event arrives before
                                // it is set. Branches 7 and 8 have the same precondition.
                                MelroTixController coordinator = viewModel.coordinator;
                                if (coordinator == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("coordinator");
                                    throw null;
                                }
                                // currentScreen is updated before the navigation event is posted,
                                // so an observer that reads it sees PREFERRED_PLACE.
                                coordinator.currentScreen = Screen.PREFERRED_PLACE;
                                viewModel.preferredTreatmentPlacesNavigation.setValue(null);
                                break;
                            }
                        case 6:
                            viewModel.usageGuidelinesState.setValue(null);
                            break;
                        case 7:
                            {
                                MelroTixController coordinator = viewModel.coordinator;
                                if (coordinator == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("coordinator");
                                    throw null;
                                }
                                // Navigates back according to where the autocomplete search was
                                // opened from. Any other screen leaves navigation unchanged.
                                Screen currentScreen = coordinator.currentScreen;
                                if (currentScreen == Screen.AUTO_COMPLETE_SEARCH_FROM_REFERRAL_DETAILS) {
                                    viewModel.navigateToReferralDetails();
                                    break;
                                }
                                if (currentScreen == Screen.AUTO_COMPLETE_SEARCH_FROM_DATE_AND_PLACE) {
                                    viewModel.navigateToDateAndPlace();
                                }
                                break;
                            }
                        case 8:
                            {
                                // Marks the text-input screen as current, then publishes the
                                // event's category so the input step knows its kind.
                                ReferralEvent.EventKind category = event.category;
                                MelroTixController coordinator = viewModel.coordinator;
                                if (coordinator == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("coordinator");
                                    throw null;
                                }
                                coordinator.currentScreen = Screen.TEXT_INPUT;
                                viewModel.stepKindEvent.setValue(category);
                                break;
                            }
                        case 9:
                            {
                                // MOBILITY_ACCESSORY goes to mobility accessibility and OBLIGATION
                                // to additional details; any other category does nothing.
                                ReferralEvent.EventKind category = event.category;
                                if (category == valtaTro) {
                                    viewModel.navigateToMobilityAccessibility();
                                    break;
                                }
                                if (category == obligation) {
                                    viewModel.navigateToAdditionalDetails();
                                }
                                break;
                            }
                        case 10:
                            // Branches 10 to 14 share this guard: a handled event posts (category,
                            // TRUE) to stepKindState and skips that branch's own navigation.
                            if (event.isHandled) {
                                MutableLiveData confirmExitEvent = viewModel.stepKindState;
                                ReferralEvent.EventKind category = event.category;
                                confirmExitEvent.setValue(new Pair<>(category, Boolean.TRUE));
                                break;
                            }
                            // An unhandled event in branch 10 clears the display mode.
                            viewModel.setDisplayMode(null);
                            break;
                        case 11:
                            if (event.isHandled) {
                                MutableLiveData confirmExitEvent = viewModel.stepKindState;
                                ReferralEvent.EventKind category = event.category;
                                confirmExitEvent.setValue(new Pair<>(category, Boolean.TRUE));
                                break;
                            }
                            viewModel.navigateToReferralDetails();
                            break;
                        case 12:
                            if (event.isHandled) {
                                MutableLiveData confirmExitEvent = viewModel.stepKindState;
                                ReferralEvent.EventKind category = event.category;
                                confirmExitEvent.setValue(new Pair<>(category, Boolean.TRUE));
                                break;
                            }
                            viewModel.navigateToDateAndPlace();
                            break;
                        case 13:
                            {
                                if (event.isHandled) {
                                    MutableLiveData confirmExitEvent = viewModel.stepKindState;
                                    ReferralEvent.EventKind category = event.category;
                                    confirmExitEvent.setValue(new Pair<>(category, Boolean.TRUE));
                                    break;
                                }
                                // Unhandled events in branch 13 route by category like branch 9.
                                ReferralEvent.EventKind category = event.category;
                                if (category == valtaTro) {
                                    viewModel.navigateToMobilityAccessibility();
                                    break;
                                }
                                if (category == obligation) {
                                    viewModel.navigateToAdditionalDetails();
                                }
                                break;
                            }
                        case 14:
                            if (event.isHandled) {
                                MutableLiveData confirmExitEvent = viewModel.stepKindState;
                                ReferralEvent.EventKind category = event.category;
                                confirmExitEvent.setValue(new Pair<>(category, Boolean.TRUE));
                                break;
                            }
                            // Branch 14 compares with the event captured at construction: if it
                            // was MOBILITY_ACCESSORY_STAGE1_BACK, the display mode is cleared;
                            // otherwise the flow goes to the triage screen.
                            if (previousEvent != null && previousEvent == ReferralEvent.MOBILITY_ACCESSORY_STAGE1_BACK) {
                                viewModel.setDisplayMode(null);
                                break;
                            }
                            viewModel.navigateToTriaj();
                            break;
                        case 15:
                            viewModel.navigateToMobilityStage1();
                            break;
                        default:
                            break;
                    }
                    return;
                }
            case 14:
                {
                    // Error path of a service request: argument must be a
                    // ServiceRequestState.Loading, or the cast below throws after the error has
                    // already been handled.
                    BaseViewModel viewModel = (ServiceRequestViewModel) this.owner;
                    ServiceRequestState state = (ServiceRequestState) this.argument;
                    // The error is handled before the loading state is marked done, and done is
                    // reached only if handleError returns normally.
                    viewModel.handleError((Throwable) value, dismissOnly);
                    ((ServiceRequestState.Loading) state).done();
                    return;
                }
            case 15:
                {
                    PersonalDetailsViewModel viewModel = (PersonalDetailsViewModel) this.owner;
                    String key = (String) this.argument;
                    List items = (List) value;
                    // Items are set before their names, and the names keep the order of items. An
                    // empty list sets an empty name list for key.
                    viewModel.residenceCityField.setItems(items);
                    // Collects each City's name in list order. For example, items [Haifa, Eilat]
                    // give ["Haifa", "Eilat"].
                    ArrayList<String> ids = new ArrayList<>();
                    for (int i = 0; i < items.size(); i++) {
                        // Every item must be a City; any other element throws ClassCastException
                        // after setItems has already run.
                        ids.add(((City) items.get(i)).getName());
                    }
                    viewModel.residenceCityField.setResult(key, ids);
                    return;
                }
            case 16:
                {
                    // value is the fetched status and argument the action type String that
                    // triggered it. The status is stored first so later dialog actions can read
                    // it.
                    VitalityViewModel viewModel = (VitalityViewModel) this.owner;
                    String actionType = (String) this.argument;
                    VitalityStatus status = (VitalityStatus) value;
                    viewModel.vitalityStatus = status;
                    MembershipDetails membership = status.valueObject;
                    // areEqual is null-safe, so a missing membership or signed field counts as not
                    // signed. Only the exact string "1" counts as signed.
                    if (Intrinsics.areEqual("1", membership != null ? membership.signed : null)) {
                        // For a signed member, isNewRegistration is checked before the action
                        // type, so a new registration shows ALREADY_SIGNED even when actionType is
                        // "VITALITY_EXIT".
                        if (viewModel.isNewRegistration) {
                            SingleLiveEvent2<VitalityDialogState> dialogEvent = viewModel.dialogEvent;
                            ResourceHelper contentProvider = viewModel.contentProvider;
                            ViewState dialogState = ViewState.ALREADY_SIGNED;
                            VitalityDialogActions actions = new VitalityDialogActions(viewModel, dialogState);
                            CustomerInfo info = SignedInCustomer.info;
                            String buttonText = contentProvider.getString(R.string.dispatching_callback_button_text_2);
                            String titleFormat = contentProvider.getString(R.string.dispatching_callback_title_format);
                            Object[] formatArgs = new Object[1];
                            // The title's single format argument is the customer's Hebrew first
                            // name, or "" when no customer is signed in or the name is null.
                            String firstName = "";
                            if (info != null) {
                                String firstNameHebrew = info.getFirstNameHebrew();
                                if (firstNameHebrew != null) {
                                    firstName = firstNameHebrew;
                                }
                            }
                            formatArgs[0] = firstName;
                            String title = String.format(titleFormat, formatArgs);
                            String message = contentProvider.getString(R.string.dispatching_callback_text);
                            String secondaryText = contentProvider.getString(R.string.dispatching_callback_secondary_text_2);
                            // buttonText is passed twice, in the third and ninth positions, and
                            // the icon resource is the same in every branch.
                            dialogEvent.setValue(new VitalityDialogState(title, message, buttonText, secondaryText, null, R.drawable.ic_dispatching_callback_view_state, null, null, buttonText, actions, dialogState, viewModel));
                        } else if (Intrinsics.areEqual(actionType, "VITALITY_EXIT")) {
                            SingleLiveEvent2<VitalityDialogState> dialogEvent = viewModel.dialogEvent;
                            ResourceHelper contentProvider = viewModel.contentProvider;
                            ViewState dialogState = ViewState.EXIT_APPROVAL;
                            VitalityDialogActions actions = new VitalityDialogActions(viewModel, dialogState);
                            String buttonText = contentProvider.getString(R.string.dispatching_callback_button_text_4);
                            String title = contentProvider.getString(R.string.dispatching_callback_text_3);
                            String message = contentProvider.getString(R.string.dispatching_callback_text_2);
                            String secondaryText = contentProvider.getString(R.string.dispatching_callback_secondary_text);
                            dialogEvent.setValue(new VitalityDialogState(title, message, buttonText, secondaryText, "", R.drawable.ic_dispatching_callback_view_state, null, null, buttonText, actions, dialogState, viewModel));
                        } else {
                            // A signed member with neither a new registration nor an exit action
                            // gets no dialog; flagLiveData is set to true instead.
                            viewModel.flagLiveData.setValue(Boolean.TRUE);
                        }
                    } else if (Intrinsics.areEqual(actionType, "VITALITY_EXIT")) {
                        SingleLiveEvent2<VitalityDialogState> dialogEvent = viewModel.dialogEvent;
                        ResourceHelper contentProvider = viewModel.contentProvider;
                        ViewState dialogState = ViewState.NOT_SIGNED;
                        VitalityDialogActions actions = new VitalityDialogActions(viewModel, dialogState);
                        String buttonText = contentProvider.getString(R.string.dispatching_callback_button_text_3);
                        String title = contentProvider.getString(R.string.dispatching_callback_text_5);
                        String message = contentProvider.getString(R.string.dispatching_callback_text_4);
                        String secondaryText = contentProvider.getString(R.string.dispatching_callback_secondary_text_2);
                        dialogEvent.setValue(new VitalityDialogState(title, message, buttonText, secondaryText, "", R.drawable.ic_dispatching_callback_view_state, null, null, buttonText, actions, dialogState, viewModel));
                    } else {
                        SingleLiveEvent2<VitalityDialogState> dialogEvent = viewModel.dialogEvent;
                        ResourceHelper contentProvider = viewModel.contentProvider;
                        ViewState dialogState = ViewState.EXPLANATION;
                        VitalityDialogActions actions = new VitalityDialogActions(viewModel, dialogState);
                        CustomerInfo info = SignedInCustomer.info;
                        String titleFormat = contentProvider.getString(R.string.dispatching_callback_title_format_2);
                        Object[] formatArgs = new Object[1];
                        String firstName = "";
                        if (info != null) {
                            String firstNameHebrew = info.getFirstNameHebrew();
                            if (firstNameHebrew != null) {
                                firstName = firstNameHebrew;
                            }
                        }
                        formatArgs[0] = firstName;
                        String title = String.format(titleFormat, formatArgs);
                        String buttonText = contentProvider.getString(R.string.dispatching_callback_button_text);
                        String secondaryText = contentProvider.getString(R.string.dispatching_callback_secondary_text_2);
                        String linkText = contentProvider.getString(R.string.dispatching_callback_link_text);
                        // The EXPLANATION dialog has an empty message and is the only one given
                        // link text.
                        dialogEvent.setValue(new VitalityDialogState(title, "", buttonText, secondaryText, linkText, R.drawable.ic_dispatching_callback_view_state, null, null, buttonText, actions, dialogState, viewModel));
                    }
                    // Runs after every branch, so loading always ends once the status arrives.
                    viewModel.loadingLiveData.setValue(Boolean.FALSE);
                    return;
                }
            case 17:
                {
                    // value is the appointment details, and argument the appointment id needed for
                    // the member-details request.
                    VideoCallWaitingRoomViewModel viewModel = (VideoCallWaitingRoomViewModel) this.owner;
                    String appointmentId = (String) this.argument;
                    VideoAppointmentDetails appointment = (VideoAppointmentDetails) value;
                    VideoCallStatus status = appointment.getStatus();
                    Date date = appointment.getAppointmentStartDate();
                    // A booked appointment starting within 15 minutes triggers a member-details
                    // fetch, and everything else is applied directly. For example, BOOKED 20
                    // minutes out is applied at once, and BOOKED 10 minutes out is fetched first.
                    if (status == VideoCallStatus.BOOKED && viewModel.minutesUntil(date) <= 15) {
                        String memberId = viewModel.memberId;
                        CompositeDisposable disposables = viewModel.disposables;
                        // The fetch runs on the io scheduler and delivers on the main thread,
                        // where the LiveData updates in its callbacks must run.
                        Single single = viewModel.waitingRoomRepository.getMemberDetails(appointmentId, memberId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        SwitchCallback onSuccess = new SwitchCallback(viewModel, appointment, 17);
                        ResultHandler onError = new ResultHandler(viewModel, 23);
                        // Success goes to a SwitchCallback (case 17) holding the appointment, and
                        // errors go to a ResultHandler (case 23).
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        single.subscribe(observer);
                        // The observer is itself a Disposable. Adding it lets clearing the view
                        // model's disposables cancel a fetch still in flight.
                        disposables.add(observer);
                    } else {
                        viewModel.applyAppointmentState(appointment);
                    }
                    return;
                }
            default:
                {
                    // Default covers every id without a branch above. It handles expiry of the
                    // incoming-call timer, with the service as owner and the call's data as
                    // argument.
                    Service service = (NotificationsService) this.owner;
                    VideoCallData callData = (VideoCallData) this.argument;
                    Timber.tag("NotificationsService").log(Log.DEBUG, "Incoming call timeout timer expired ");
                    // stopSelf only requests the stop, so the service is still used below as the
                    // Context for the broadcast and the notification.
                    service.stopSelf();
                    // The action string must match the receivers' filter exactly.
                    // LocalBroadcastManager delivers it only within this app's process.
                    Intent intent = new Intent("com.renletix.obnetec.TIMER_TIMEOUT_FILTER");
                    Timber.tag("NotificationsService").log(Log.DEBUG, "sending broadcast due to service timer timeout");
                    LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
                    // The missed-call notification for this call is shown last, after
                    // receivers have been told about the timeout.
                    NotificationHelper.showMissedCallNotification(service, callData);
                    return;
                }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        // List click handler that ignores caseId. owner must be a SearchFragment and argument the
        // list of LinkItems shown.
        SearchFragment fragment = (SearchFragment) this.owner;
        List entries = (List) this.argument;
        MenuViewModel viewModel = fragment.getViewModel();
        // Throws IndexOutOfBoundsException if position is beyond the captured list, so the list
        // must be the one the adapter displays.
        LinkItem entry = (LinkItem) entries.get(position);
        // Every click is logged with the entry's name before the position is checked.
        BiLogger.logSingleVariable("1671:4764:4765:1611", "buttonText", entry.name);
        // Position 0 opens recent doctors, position 1 opens referrals, and any later entry posts
        // its url when expanded or its count otherwise. For example, an expanded entry at position
        // 3 posts its url.
        if (position != 0) {
            if (position != 1) {
                if (entry.expanded) {
                    viewModel.messageEvent.setValue(entry.url);
                } else {
                    viewModel.codeEvent.setValue(entry.count);
                }
            } else {
                viewModel.openReferralsEvent.setValue(null);
            }
        } else {
            viewModel.codeEvent.setValue(R.id.recent_doctors_and_therapists);
        }
    }

    @Override
    public void onResult2(boolean granted) {
        // argument is the permission string, used only to ask whether a rationale should be shown.
        DermaWebViewFragment fragment = (DermaWebViewFragment) this.owner;
        String permissionKey = (String) this.argument;
        if (granted) {
            fragment.launchImagePicker();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !fragment.shouldShowRequestPermissionRationale(permissionKey)) {
            fragment.onGalleryPermissionRejected();
        }
    }

    @Override
    public void onDialogButtonClick(CustomDialog dialog) {
        // Case 8 dials, case 11 logs out, and any other id closes a text-input dialog.
        switch (caseId) {
            case 8:
                {
                    ElmeTixFragment fragment = (ElmeTixFragment) this.owner;
                    androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.argument;
                    // The event is tracked and the number dialled before the dialog is dismissed.
                    fragment.trackEvent("3154:3155:3159:2435:1611");
                    AppUtils.dialPhone(activity, "*1234");
                    dialog.dismiss();
                    return;
                }
            case 11:
                {
                    DrawerNavigator navigator = (DrawerNavigator) this.owner;
                    CallbackActivity activity = (CallbackActivity) this.argument;
                    // Unlike case 8, the dialog is dismissed first, then the event is logged and
                    // the logout runs with the captured activity.
                    dialog.dismiss();
                    BiLogger.logEvent("2268:1556:2968:2388:1611");
                    navigator.navigationManager.logoutToBubbles(activity);
                    return;
                }
            default:
                {
                    VitalityViewModel viewModel = (VitalityViewModel) this.owner;
                    TextInputDialogFragment dialogFragment = (TextInputDialogFragment) this.argument;
                    // The dismiss event is posted before the captured fragment is dismissed, so
                    // observers hear of it first.
                    viewModel.dismissEvent.setValue(null);
                    dialogFragment.dismiss();
                    return;
                }
        }
    }

    @Override
    public boolean test(Object value) {
        // Both refs are shared mutable holders, so changes made elsewhere between calls are seen
        // each time. The tested value is ignored.
        Ref.BooleanRef offSwitch = (Ref.BooleanRef) this.owner;
        Ref.IntRef attempts = (Ref.IntRef) this.argument;
        // True only while the off switch is false and fewer than 10 attempts have been counted.
        // For example, 9 attempts give true and 10 give false.
        return !offSwitch.element && attempts.element < 10;
    }

    /**
     * Case 1 (TimelineDataSourceImpl.loadTimeline): each list the relay emits is passed on with only
     * the items of the members that load asked for.
     */
    @Override
    public Object apply(Object value) {
        // The requested members come from argument. value must be a List of TimelineItem, or the
        // loop's cast throws.
        List<FamilyMember> members = (List<FamilyMember>) this.argument;
        // Ids are collected first so each item's member id can be checked against them.
        List<String> memberIds = new ArrayList<>(members.size());
        for (FamilyMember member : members) {
            memberIds.add(member.memberId);
        }
        List<app.timeline.TimelineItem> items = new ArrayList<>();
        for (app.timeline.TimelineItem item : (List<app.timeline.TimelineItem>) value) {
            // contains scans the id list, so the cost grows with items times members. Item order
            // is kept, and an empty member list yields an empty result.
            if (memberIds.contains(item.getMemberId())) {
                items.add(item);
            }
        }
        // Wrapped in an Observable so this function can be used where a stream of results is
        // expected, for example in flatMap.
        return Observable.just(items);
    }

    /**
     * Case 14 (FlutterMessageHandler "e_req_session_data"): the Flutter side's session data, the
     * current Juniper session and the signed-in user mapped by the session context's mapper.
     */
    @Override
    public Object call() {
        // Only owner is read, so the two-argument constructor fits this body.
        SessionContext sessionContext = (SessionContext) this.owner;
        // The session and the authenticated user are read again on every call, so each result
        // reflects their state at that moment. The user info is wrapped in a DataState before
        // mapping.
        return sessionContext.mapper.apply(sessionContext.sessionHolder.getSession(),
                new DataState<>(sessionContext.authenticatedUserGetter.getAuthenticatedUserInfo()));
    }

    /**
     * Stores all three values as given, with no checks; type mismatches surface only in the branch
     * that casts them.
     */
    public DispatchingCallback(Object owner, Object argument, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Leaves argument null. A branch that casts argument gets null, and one that then dereferences
     * it throws.
     */
    public DispatchingCallback(Object owner, int caseId) {
        this(owner, null, caseId);
    }
}
