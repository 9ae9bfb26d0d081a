/*
 * Drives the screen flow. initData stores the member and fetches customer info; startVitalityFlow
 * then shows an underage or not-eligible dialog, or calls exitVitalitySubscription, based on age
 * and insurance groups. Results of background calls come back through the eventType-selected
 * consumer classes, which call renewRegistration, showTechnicalError, logInfo and the LiveData
 * fields here, so those members are state shared with the consumers. memberId, memberNumber and
 * customerInfo must be set by initData before any request method runs, and methods that need them
 * throw UninitializedPropertyAccessException while they are missing. Every subscription is
 * collected in disposables and cleared in onCleared.
 */
package app.vitality2;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;

import app.landevex.BiLogger;
import app.callbacks.DispatchingCallback;
import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import errormapping.ErrorMapper;
import app.navigation3.NavigationManager;
import app.ui.base.StatusViewModel;
import app.ui.dialogs.TextInputDialogFragment;
import app.updatedetails.UpdateDetailsRemoteDataSource;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserCustomerInfo;

import java.util.Iterator;
import java.util.Objects;

import livedata.SingleLiveEvent2;

import io.reactivex.schedulers.Schedulers;

import servertime.ServerTimeHolder;

import io.reactivex.Single;

import timber.log.Timber;

import vitalitydialog.DisclaimerViewModel;
import vitalitydialog.VitalityDialogState;
import vitalitydialog.ViewModelData;
import vitalitydialog.ViewState;

import vitality.VitalityRepository;

import vitality.model.VitalityRegistrationRenewal;
import vitality.model.VitalityStatus;
import vitality.model.VitalityToObnetecEnrollment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

public final class VitalityViewModel extends StatusViewModel implements ViewModelData {
    public static final int DEFAULT;
    /**
     * This is null until initData; every method that sends a request throws
     * UninitializedPropertyAccessException while it is null.
     */
    public String memberId;
    /**
     * startVitalityFlow sets this to true once customerInfo is present and one of its branches has
     * run.
     */
    public boolean flowStarted;

    public final GetAuthenticatedUser getAuthenticatedUser;
    public final UpdateDetailsRemoteDataSource updateDetailsRepository;
    public final MutableLiveData<String> messageLiveData;
    public final CompositeDisposable disposables;
    public final ResourceHelper resourceProvider;
    public final SingleLiveEvent2<Void> renewSuccessEvent;
    public final NavigationManager navigationManager;
    /**
     * This selects which success event onTrackingComplete fires and which subtitle and button
     * texts the status consumer's dialog uses.
     */
    public boolean isNewRegistration;
    /**
     * initData's fetch fills this. While it is null, startVitalityFlow only logs, and
     * renewRegistration and the enrollment path throw.
     */
    public CustomerInfo customerInfo;
    public final GetAuthenticatedUserCustomerInfo refreshCustomerInfo;
    public final MutableLiveData<Boolean> flagLiveData;
    public final SingleLiveEvent2<VitalityDialogState> dialogEvent;
    public final SingleLiveEvent2<ViewState> screenStateLiveData;
    public final VitalityRepository vitalityRepository;
    public final SingleLiveEvent2<ViewState> loadingStateLiveData;
    public final SingleLiveEvent2<DisclaimerViewModel> navigationEvent;
    public final SingleLiveEvent2<Void> registerSuccessEvent;
    public final SingleLiveEvent2<ViewState> statusEvent;
    public final MutableLiveData<Boolean> loadingLiveData;
    /**
     * This supplies the dialog strings. It is a separate helper from resourceProvider, which only
     * the status consumer's not-eligible message reads.
     */
    public final ResourceHelper contentProvider;
    public final SingleLiveEvent2<Void> clearEvent;
    public VitalityStatus vitalityStatus;
    /**
     * -1 means "not set yet". initData replaces it, and trackEvent skips logging while it is still
     * -1.
     */
    public int memberNumber;
    public boolean isEligible;
    public final ServerTimeHolder serverTimeHolder;
    /**
     * finishEvent and notEligibleEvent are this same object, so a value posted on any of the three
     * names reaches the observers of all three.
     */
    public final SingleLiveEvent2<Void> closeEvent;
    public final SingleLiveEvent2<Void> dismissEvent;
    /** Set once the flow has finished; the leave dialog then finishes instead of going back. */
    public boolean isFlowFinished;
    public final SingleLiveEvent2<Void> finishEvent;
    public final SingleLiveEvent2<Void> notEligibleEvent;
    public final SingleLiveEvent2<Void> backEvent = new SingleLiveEvent2<>();

    static {
        DEFAULT = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * checkNotNullParameter throws NullPointerException for any null dependency before the fields
     * below are assigned.
     */
    public VitalityViewModel(GetAuthenticatedUser getAuthenticatedUser, UpdateDetailsRemoteDataSource updateDetailsRepository, VitalityRepository vitalityRepository, GetAuthenticatedUserCustomerInfo refreshCustomerInfo, ResourceHelper resourceProvider, ServerTimeHolder serverTimeHolder, NavigationManager navigationManager, ResourceHelper vitalityDialogFragmentContentProvider, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(updateDetailsRepository, "updateDetailsRepository");
        Intrinsics.checkNotNullParameter(vitalityRepository, "vitalityRepository");
        Intrinsics.checkNotNullParameter(refreshCustomerInfo, "refreshCustomerInfo");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(serverTimeHolder, "serverTimeHolder");
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        Intrinsics.checkNotNullParameter(vitalityDialogFragmentContentProvider, "vitalityDialogFragmentContentProvider");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.updateDetailsRepository = updateDetailsRepository;
        this.vitalityRepository = vitalityRepository;
        this.refreshCustomerInfo = refreshCustomerInfo;
        this.resourceProvider = resourceProvider;
        this.serverTimeHolder = serverTimeHolder;
        this.navigationManager = navigationManager;
        this.contentProvider = vitalityDialogFragmentContentProvider;
        this.dialogEvent = new SingleLiveEvent2<>();
        this.renewSuccessEvent = new SingleLiveEvent2<>();
        this.registerSuccessEvent = new SingleLiveEvent2<>();
        this.navigationEvent = new SingleLiveEvent2<>();
        this.dismissEvent = new SingleLiveEvent2<>();
        this.closeEvent = new SingleLiveEvent2<>();
        // This is aliasing, not a copy: all three names refer to one closeEvent instance.
        this.finishEvent = this.closeEvent;
        this.notEligibleEvent = this.closeEvent;
        this.messageLiveData = new MutableLiveData<>();
        this.statusEvent = new SingleLiveEvent2<>();
        this.loadingStateLiveData = new SingleLiveEvent2<>();
        this.screenStateLiveData = new SingleLiveEvent2<>();
        this.clearEvent = new SingleLiveEvent2<>();
        this.flagLiveData = new MutableLiveData<>();
        this.loadingLiveData = new MutableLiveData<>();
        // This sentinel is what trackEvent checks until initData supplies the real number.
        this.memberNumber = -1;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final MutableLiveData<ViewState> getLoadingState() {
        return this.loadingStateLiveData;
    }

    @Override
    public final SingleLiveEvent2<ViewState> getStatusEvent() {
        return this.statusEvent;
    }

    @Override
    public final MutableLiveData<String> getMessage() {
        return this.messageLiveData;
    }

    /**
     * This always returns false, and isEnabled returns the same value.
     */
    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final boolean isEnabled() {
        return isStatusEnabled();
    }

    /**
     * The switch uses the WhenMappings table, which maps ordinal n to n+1, so case 4 is the
     * ViewState with ordinal 3. That state posts terms actions to navigationEvent and dismisses
     * the given dialog. Every other state posts null on closeEvent and leaves dialogFragment
     * untouched. A null viewState throws when ordinal() is called.
     */
    public static final void handleScreenState(VitalityViewModel viewModel, ViewState viewState, TextInputDialogFragment dialogFragment) {
        Objects.requireNonNull(viewModel);
        switch (WhenMappings.$SwitchMap$vitalitydialog$ViewState[viewState.ordinal()]) {
            case 4:
                viewModel.navigationEvent.setValue(new VitalityTermsActions(viewModel));
                dialogFragment.dismiss();
                break;
            default:
                viewModel.closeEvent.setValue(null);
                break;
        }
    }

    /**
     * This logs only when initData has set both member fields and eventName passes
     * AppUtils.isNullOrEmpty; otherwise it does nothing. For example, memberNumber 42 and memberId
     * "m1" send logEventWithIds(eventName, "42", "m1").
     */
    public final void trackEvent(String eventName) {
        if (this.memberNumber != -1 && this.memberId != null && !AppUtils.isNullOrEmpty(eventName)) {
            String memberNumberText = String.valueOf(this.memberNumber);
            String currentMemberId = this.memberId;
            if (currentMemberId != null) {
                BiLogger.logEventWithIds(eventName, memberNumberText, currentMemberId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                throw null;
            }
        }
    }

    /**
     * Turns loading on, posts null to loadingStateLiveData, then requests getTestResultDetails for
     * the given technical id. Success goes to DispatchingCallback with the event name, and failure
     * goes to VitalityEventConsumer type 3, which shows a technical error. If memberId is missing,
     * the loading flags are already set when it throws.
     */
    public final void exitVitalitySubscription(String technicalId, String eventName) {
        this.loadingLiveData.setValue(Boolean.TRUE);
        this.loadingStateLiveData.setValue(null);
        CompositeDisposable compositeDisposable = this.disposables;
        VitalityRepository repository = this.vitalityRepository;
        int number = this.memberNumber;
        String currentMemberId = this.memberId;
        if (currentMemberId != null) {
            // The request runs on the computation scheduler, and results come back on the main
            // thread so the handlers may set LiveData values.
            Single single = repository.getTestResultDetails(number, currentMemberId, technicalId).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
            DispatchingCallback dispatchingCallback = new DispatchingCallback(this, eventName, 16);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(dispatchingCallback, new VitalityEventConsumer(this, 3));
            single.subscribe(observer);
            // The observer is kept in disposables so that onCleared cancels the request if it is
            // still running.
            compositeDisposable.add(observer);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("memberId");
        throw null;
    }

    /**
     * Sends a submitAnswers enrollment built from the renewal's ids with status "1". It then shows
     * the RENEWED_REGISTRATION dialog and clears loading at once, without waiting for the request:
     * success only logs through VitalityStatusConsumer type 4, and failure only logs through
     * VitalityRegistrationConsumer type 4. VitalityEventConsumer types 0 and 2 call this with the
     * renewal they receive.
     */
    public final void renewRegistration(VitalityRegistrationRenewal vitalityRegistrationRenewal) {
        CustomerInfo info = this.customerInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
            throw null;
        }
        VitalityToObnetecEnrollment enrollment = buildVitalityRequest(info, String.valueOf(vitalityRegistrationRenewal.membershipId), String.valueOf(vitalityRegistrationRenewal.partyId), "1");
        CompositeDisposable compositeDisposable = this.disposables;
        VitalityRepository repository = this.vitalityRepository;
        int number = this.memberNumber;
        String currentMemberId = this.memberId;
        if (currentMemberId != null) {
            compositeDisposable.add(repository.submitAnswers(number, currentMemberId, enrollment).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VitalityStatusConsumer(this, 4), new VitalityRegistrationConsumer(this, 4)));
            SingleLiveEvent2<VitalityDialogState> singleLiveEvent2 = this.dialogEvent;
            ResourceHelper vitalityDialogContentProvider = this.contentProvider;
            ViewState viewState = ViewState.RENEWED_REGISTRATION;
            VitalityDialogActions vitalityDialogActions = new VitalityDialogActions(this, viewState);
            Objects.requireNonNull(vitalityDialogContentProvider);
            String buttonText = vitalityDialogContentProvider.getString(R.string.approve);
            // Both button-text arguments carry the approve string, and the buttons act through
            // VitalityDialogActions bound to RENEWED_REGISTRATION.
            singleLiveEvent2.setValue(new VitalityDialogState(vitalityDialogContentProvider.getString(R.string.account_screen_vitality_renewed_registration_title), vitalityDialogContentProvider.getString(R.string.account_screen_vitality_renewed_registration_subtitle), buttonText, vitalityDialogContentProvider.getString(R.string.later), "", R.drawable.ic_alert_drawer, null, null, buttonText, vitalityDialogActions, viewState, this));
            this.loadingLiveData.setValue(Boolean.FALSE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("memberId");
        throw null;
    }

    /**
     * Copies identity fields from info into the enrollment in constructor order: technical id,
     * first name, the two ids, sex code, birth date and status. Every caller shown passes status
     * "1".
     */
    public final VitalityToObnetecEnrollment buildVitalityRequest(CustomerInfo info, String membershipId, String partyId, String status) {
        // female customers are sent as 2, everyone else as 1
        return new VitalityToObnetecEnrollment(info.getTechnicalId(), info.getFirstNameHebrew(), membershipId, partyId, Intrinsics.areEqual(info.getSex(), "\u05e0") ? 2 : 1, info.getBirthDate(), status);
    }

    /**
     * Does nothing but log while customerInfo is null, so it has effect only after initData's
     * fetch; openScreen reaches it directly, so an early openScreen call only logs.
     * "VITALITY_EXIT" goes straight to exitVitalitySubscription. Any other name first needs an age
     * of at least 18 and a qualifying insurance group.
     */
    public final void startVitalityFlow(String eventName) {
        if (this.customerInfo != null) {
            if (Intrinsics.areEqual(eventName, "VITALITY_EXIT")) {
                CustomerInfo exitInfo = this.customerInfo;
                if (exitInfo != null) {
                    exitVitalitySubscription(exitInfo.getTechnicalId(), eventName);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                    throw null;
                }
            } else {
                CustomerInfo ageInfo = this.customerInfo;
                if (ageInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                    throw null;
                } else if (Integer.parseInt(ageInfo.getAge()) >= 18) {
                    CustomerInfo groupsInfo = this.customerInfo;
                    if (groupsInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                        throw null;
                    }
                    Iterator<CustomerInfo.InsuranceGroup> iterator = groupsInfo.getInsuranceGroups().iterator();
                    boolean hasInsurance;
                    // The loop stops at the first group whose type code is "02" or "07" and whose
                    // status is 1 or 2. For example, groups ("02", status 3) then ("07", status 2)
                    // match on the second group, and an empty list leaves hasInsurance false.
                    while (true) {
                        if (!iterator.hasNext()) {
                            hasInsurance = false;
                            break;
                        }
                        CustomerInfo.InsuranceGroup group = iterator.next();
                        String insTypeCode = group.getInsTypeCode();
                        int insStatus = group.getInsStatus();
                        if ((Intrinsics.areEqual(insTypeCode, "02") || Intrinsics.areEqual(insTypeCode, "07")) && (insStatus == 1 || insStatus == 2)) {
                            hasInsurance = true;
                            break;
                        }
                    }
                    if (hasInsurance) {
                        CustomerInfo eligibleInfo = this.customerInfo;
                        if (eligibleInfo != null) {
                            exitVitalitySubscription(eligibleInfo.getTechnicalId(), eventName);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("customerInfo");
                            throw null;
                        }
                    } else {
                        SingleLiveEvent2<VitalityDialogState> singleLiveEvent2 = this.dialogEvent;
                        ResourceHelper vitalityDialogContentProvider = this.contentProvider;
                        ViewState viewState = ViewState.NOT_ELIGIBLE;
                        VitalityDialogActions vitalityDialogActions = new VitalityDialogActions(this, viewState);
                        Objects.requireNonNull(vitalityDialogContentProvider);
                        String buttonText = vitalityDialogContentProvider.getString(R.string.ok);
                        // The buttons act through VitalityDialogActions bound to NOT_ELIGIBLE, and
                        // the ok string fills the last button-text argument.
                        singleLiveEvent2.setValue(new VitalityDialogState(vitalityDialogContentProvider.getString(R.string.lobby_patients_claim_details_title), vitalityDialogContentProvider.getString(R.string.lobby_patients_claim_details_missing_documents_header), vitalityDialogContentProvider.getString(R.string.lobby_patients_claim_details_missing_documents_message), vitalityDialogContentProvider.getString(R.string.lobby_patients_claim_main_new), vitalityDialogContentProvider.getString(R.string.account_screen_download_questionnaire), R.drawable.ic_alert_drawer, null, null, buttonText, vitalityDialogActions, viewState, this));
                    }
                } else {
                    SingleLiveEvent2<VitalityDialogState> underageDialogEvent = this.dialogEvent;
                    ResourceHelper underageContentProvider = this.contentProvider;
                    ViewState underageState = ViewState.UNDERAGE;
                    VitalityDialogActions underageActions = new VitalityDialogActions(this, underageState);
                    Objects.requireNonNull(underageContentProvider);
                    String underageButtonText = underageContentProvider.getString(R.string.lobby_patients_claim_main_new);
                    // The underage dialog has an empty subtitle and uses one label for both
                    // button-text arguments.
                    underageDialogEvent.setValue(new VitalityDialogState(underageContentProvider.getString(R.string.account_screen_vitality_underage_title), "", underageButtonText, "", "", R.drawable.ic_alert_drawer, null, null, underageButtonText, underageActions, underageState, this));
                }
            }
            // This is reached after every branch above, including the not-eligible and underage
            // dialogs.
            this.flowStarted = true;
        } else {
            // flowStarted stays false on this path.
            logInfo("customerInfo is not initialized");
        }
    }

    public final void onTrackingComplete(String eventName) {
        // The event is logged first. Then renewSuccessEvent fires when isNewRegistration is true,
        // and registerSuccessEvent fires otherwise; both are one-shot events posted with null.
        trackEvent(eventName);
        if (this.isNewRegistration) {
            this.renewSuccessEvent.setValue(null);
        } else {
            this.registerSuccessEvent.setValue(null);
        }
    }

    /**
     * Keeps the member and the flow's flags, then fetches the member's customer info and starts
     * the flow named by actionType ("VITALITY_PROGRAM", "VITALITY_EXIT", ...).
     */
    public final void initData(boolean isNewRegistration, boolean isEligible, String memberId, int memberNumber, String actionType) {
        this.isNewRegistration = isNewRegistration;
        this.isEligible = isEligible;
        // The member fields are stored before the fetch because startVitalityFlow and the request
        // methods read them when the result arrives.
        this.memberId = memberId;
        this.memberNumber = memberNumber;
        this.loadingLiveData.setValue(Boolean.TRUE);
        // The fetch runs on the io scheduler and is delivered on the main thread. Success clears
        // loading and stores customerInfo before startVitalityFlow, which would otherwise only
        // log. On failure, the prefix keeps the message non-null for showTechnicalError.
        this.disposables.add(this.refreshCustomerInfo.refreshCustomerInfo(memberNumber, memberId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(info -> {
            this.loadingLiveData.setValue(Boolean.FALSE);
            this.customerInfo = info;
            startVitalityFlow(actionType);
        }, throwable -> showTechnicalError("customer info failed: " + throwable.getMessage())));
    }

    // The success dialogs' action: tracked, then the register/renew success event.
    public final void completeWithEvent(String eventName) {
        onTrackingComplete(eventName);
    }

    // Starts the flow named by actionType, as initData does once customer info is in.
    public final void openScreen(String actionType) {
        startVitalityFlow(actionType);
    }

    public final void logInfo(String message) {
        Timber.tag("VitalityActivityViewModel").log(Log.DEBUG, message);
    }

    /**
     * Turns loading off before handing a TechnicalException to handleError with EXIT_ACTIVITY. A
     * null message throws here, which is why the consumers substitute fallback text.
     */
    public final void showTechnicalError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        this.loadingLiveData.setValue(Boolean.FALSE);
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.EXIT_ACTIVITY);
    }

    @Override
    public final MutableLiveData<ViewState> getScreenState() {
        return this.screenStateLiveData;
    }

    @Override
    public void onCleared() {
        // clear() disposes every pending subscription so no callback updates this model
        // afterwards, and unlike dispose() it leaves the container usable.
        this.disposables.clear();
        super.onCleared();
    }

    public static final class WhenMappings {
        public static final int[] $SwitchMap$vitalitydialog$ViewState;

        static {
            // Maps each ViewState ordinal n to n+1 for the switch in handleScreenState; any
            // constants beyond index 8 keep 0 and hit the default case. The enum must have at
            // least nine constants, or this initializer throws ArrayIndexOutOfBoundsException.
            int[] mapping = new int[ViewState.values().length];
            mapping[0] = 1;
            mapping[1] = 2;
            mapping[2] = 3;
            mapping[3] = 4;
            mapping[4] = 5;
            mapping[5] = 6;
            mapping[6] = 7;
            mapping[7] = 8;
            mapping[8] = 9;
            $SwitchMap$vitalitydialog$ViewState = mapping;
        }
    }
}
