/*
 * Holds the state of the appointment setup flow and turns service results into LiveData values and
 * one-shot events for the screens. loadAppointmentSetup fetches visit types and general
 * instructions on an IO thread, using the member details in sessionData. handleVisitTypes takes
 * such a result and either runs an eligibility list load first or posts the result and selects a
 * type or asks for a choice. continueWithVisitType moves on, with a flu eligibility check for some
 * codes, and postAppointmentParams packs the chosen data for the next screen. sessionData must be
 * set before most calls, and each of the three subscriptions made here is kept in disposables
 * until onCleared.
 */
package app.appointments3;

import android.util.Pair;

import app.appointment6.Appointment;
import app.appointment6.Eligibility;
import app.appointments.tracking.AppointmentTriajData;
import app.appointments.tracking.CalendarLogPaths;
import app.appointments.tracking.NavigateToBelvoLorFiltersEntity;
import app.landevex.BiLogger;
import app.bubbles3.BubblesDataHolder;
import app.callback2.MultiTypeCallback;
import app.common2.AppUtils;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import app.consumer.DispatchTask;
import app.dialog.DialogModel;
import app.errordialog.ErrorDialogAction;
import com.renletix.obnetec.R;
import errormapping.ErrorMapper;
import app.family.CallbackConsumer;
import app.family.FamilyMembersRepository;
import app.featuretoggles.FeatureToggle;
import app.featuretoggles.FeatureToggleChecker;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;
import app.mapper.VisitTypeMapper;
import app.navigation2.VisitTypeRegistry;
import navigation.AppNavigator;
import app.requests.Doctor;
import app.route.ScreenRoute;
import app.ui.base.StatusViewModel;
import app.vaccination.EligibilityChecker;
import app.vaccination.VaccinationCategory;
import appointment.BubblesFinder;
import appointments.api.AppointmentApi;
import appointments.service.AppointmentService;
import data.cache.LoadListTask;
import data.cache.ResultStore;
import errordialog.ErrorManager;
import livedata.SingleLiveEvent2;
import member.remarks.MemberRemarksFetcher;
import serviceprovider.ExpandableServiceProviderDetails;
import summary.SummaryStateHolder;
import ui.presenter.SessionController;

import com.renletix.obnetec.api.appointments.model.SetAppointment;
import com.renletix.obnetec.api.model.appointments.additional.UpdateAppointment;
import com.renletix.obnetec.api.model.appointments.additional.VisitInstructions;
import com.renletix.obnetec.api.model.appointments.additional.VisitType;
import com.renletix.obnetec.api.model.appointments.additional.VisitTypeAndGeneralInstructions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.schedulers.Schedulers;

public final class AppointmentSetupViewModel extends StatusViewModel implements SessionController {
    public static final int DEFAULT_INDEX = 0;

    public final SingleLiveEvent2<Void> showVisitTypeSelectionEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> showErrorEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Pair<DialogModel, Boolean>> resetPendingDialog = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> showMessageEvent = new SingleLiveEvent2<>();
    /**
     * handleVisitTypes posts FALSE after it selects a type from the session code or the only type.
     * It posts TRUE when there are several types, or when the single type comes with instructions
     * or with non-eligible types. onClose also posts FALSE.
     */
    public final SingleLiveEvent2<Boolean> setVisitTypeByCode = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> navigateToNextEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> navigateBackEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> showTitleEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> showNoVisitTypesEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> showConfirmEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> onNoVisitTypes = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> continueEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> onRetry = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<String> showSubtitleEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<NavigateToBelvoLorFiltersEntity> appointmentParamsEvent = new SingleLiveEvent2<>();
    /** Carries the chapter code; the activity opens the approval step with it (AppointmentEventObserver 6). */
    public final SingleLiveEvent2<String> closeScreenEvent = new SingleLiveEvent2<>();

    /**
     * Written by setLoading; loadAppointmentSetup sets it to true before sending its request.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingState = new androidx.lifecycle.MutableLiveData<>();
    /**
     * The latest visit-type result that handleVisitTypes posted; selectVisitType indexes into its
     * visit types, so the selection depends on this value.
     */
    public final androidx.lifecycle.MutableLiveData<VisitTypeAndGeneralInstructions> visitInstructionsState = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> waitingListState = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<DialogModel> visitTypeState = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<String> visitTitleState = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<Boolean> visitTypesEnabledState = new androidx.lifecycle.MutableLiveData<>();


    public final androidx.lifecycle.MutableLiveData<AppointmentTriajData> errorState = new androidx.lifecycle.MutableLiveData<>();

    public final CalendarLogPaths visitTypeProvider;

    public final SingleLiveEvent2<Void> dismissEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> refreshEvent = new SingleLiveEvent2<>();
    /** Posted 500 ms after Back leaves a step (activity onBackPressed): the revealed step refreshes. */
    public final SingleLiveEvent2<Void> pendingEvent = refreshEvent;
    public final SingleLiveEvent2<bubbledialog.Bubble> sessionInfoEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> finishFlowEvent = new SingleLiveEvent2<>();
    /** The provider details state the screens bind to (errorHandler's). */
    public final androidx.lifecycle.MutableLiveData<serviceprovider.ExpandableServiceProviderDetailsEntry> state;

    public String visitTitle;
    /**
     * When set, its date is the one postAppointmentParams sends; selectedDateMillis is used only
     * when this is null.
     */
    public Appointment slotInfo;
    public UpdateAppointment updateAppointment;
    public long selectedDateMillis;

    public final ResourceHelper repository;
    public final AppointmentService visitTypeRepository;
    public final FamilyMembersRepository analyticsTracker;
    public final MemberRemarksFetcher resourceProvider;

    public AppNavigator navigator;


    public String visitCode;
    public String lastVisitCode;

    /**
     * Fallback source for the waiting-list flag and the appointment id when not in update mode or
     * when no update object is present.
     */
    public SetAppointment setAppointment;
    /**
     * Set by selectVisitType and showMessage; continueWithVisitType reads its code to decide on
     * the flu eligibility check.
     */
    public VisitType selectedVisitType;
    public String appointmentId;
    public Date appointmentDate;
    public String newAppointmentId;

    public Eligibility appointmentSlot;
    public EligibilityChecker fluEligibilityRepository;

    /**
     * handleVisitTypes adds one for each type with code "000G8" or "000SY" and never resets it, so
     * repeated results add up; specialVisitType keeps the last such type.
     */
    public int specialVisitCount = 0;
    public VisitType specialVisitType;
    /**
     * Starts at -1 and is returned by getErrorCount.
     */
    public int errorCount = -1;

    public boolean isCommonEditMode;
    /** Change on the approval screen goes back within the flow instead of finishing with result 900. */
    public boolean returnOnChange;
    /**
     * Picks request type "2" over "1", the COMMON_EDIT log source, the update object's values in
     * postAppointmentParams, and skipping the flu check in continueWithVisitType.
     */
    public boolean isUpdateMode;
    public VisitTypeAndGeneralInstructions visitInstructionsResult;
    public List<VisitInstructions> visitInstructionsList;
    public ExpandableServiceProviderDetails patientProfile;
    public int branchCode;

    /**
     * Source of member ids, branch code, title, subtitle, location and any preset visit code; most
     * methods dereference it without a null check.
     */
    public AppointmentParams sessionData;
    public final JuniperSessionStore featureFlags;
    public BubblesFinder sessionStore;
    public ResultStore eligibilityRepository;

    public final VisitTypeMapper visitTypeMapper;
    /**
     * Its code goes into the list load in handleVisitTypes, so it must be set before that branch
     * runs.
     */
    public ScreenRoute eligibilityRequest;
    public FeatureToggleChecker userPermissions;
    public SummaryStateHolder errorHandler;
    /**
     * Outside update mode a non-null value here wins over setAppointment's flag in
     * postAppointmentParams.
     */
    public String allowWaitingListFlag;
    public boolean isWaitingListAllowed;
    public int selectedPosition;
    public boolean isRegistrationPending;
    public boolean isInitialized;

    public final CompositeDisposable disposables = new CompositeDisposable();

    // Set by ObnetecAppointmentActivityMvvm from its extras (member, first profession area, summon type, waiting date) and the
    // events it fires or observes.
    public int memberIdCode;
    public String memberId;
    public String entryCode;
    public String entryName;
    public int providerType;
    public boolean hasWaitingDate;
    public Date waitingDate;
    public final SingleLiveEvent2<Void> generalErrorEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> eligibilityBlockedEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> openSummaryEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> openCalendarEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> openTimeSlotsEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> showWaitingListEvent = new SingleLiveEvent2<>();
    // Title and message of the waiting-list alert that showWaitingListEvent opens.
    public String alertTitle;
    public int alertMessageRes;
    // Read by the eligibility screen when it opens.
    public boolean isLoading;
    public final SingleLiveEvent2<Void> doctorRequestEvent = new SingleLiveEvent2<>();

    public AppointmentSetupViewModel(ResourceHelper repository, AppointmentService visitTypeRepository, FamilyMembersRepository analyticsTracker, MemberRemarksFetcher resourceProvider, CalendarLogPaths visitTypeProvider, EligibilityChecker fluEligibilityRepository, ErrorManager errorManager, ErrorMapper errorMapper, JuniperSessionStore featureFlags, BubblesDataHolder bubblesDataHolder, BubblesFinder sessionStore, VisitTypeMapper visitTypeMapper, ResultStore eligibilityRepository, FeatureToggleChecker userPermissions) {
        super(errorManager, errorMapper);
        new ArrayList<>();
        this.repository = repository;
        this.visitTypeRepository = visitTypeRepository;
        this.analyticsTracker = analyticsTracker;
        this.visitTypeProvider = visitTypeProvider;
        this.resourceProvider = resourceProvider;
        this.featureFlags = featureFlags;
        this.fluEligibilityRepository = fluEligibilityRepository;
        this.sessionStore = sessionStore;
        this.eligibilityRepository = eligibilityRepository;
        this.visitTypeMapper = visitTypeMapper;
        this.userPermissions = userPermissions;
        // The state holder is built here, not injected. Its callback gets visitTypesEnabledState,
        // and state is the holder's own LiveData, so observers of state see whatever the holder
        // posts.
        this.errorHandler = new SummaryStateHolder();
        this.errorHandler.callback = new MultiTypeCallback(visitTypesEnabledState, 23);
        this.state = this.errorHandler.state;
    }

    /** The provider details state rebuilt from patientProfile. */
    public final serviceprovider.ExpandableServiceProviderDetailsEntry buildState() {
        return this.errorHandler.toState(this.patientProfile);
    }



    /**
     * Builds the navigation entity and posts it through appointmentParamsEvent. Any exception on
     * the way, such as a null sessionData or a member id that Integer.parseInt rejects, is shown
     * as a dismiss-only error instead.
     */
    public final void postAppointmentParams(boolean filtersEnabled, boolean switchEnabled) {
        try {
            String waitingListFlag = this.allowWaitingListFlag;
            String currentAppointmentId = this.appointmentId;
            UpdateAppointment update;
            // Order for the waiting-list flag: in update mode with an updateAppointment, its flag
            // is used. Otherwise a preset allowWaitingListFlag wins, and setAppointment's flag is
            // taken only when that is null. The result may still be null.
            if (this.isUpdateMode && (update = this.updateAppointment) != null) {
                waitingListFlag = update.getAllowRegistrationWaitingList();
            } else if (waitingListFlag == null) {
                SetAppointment set = this.setAppointment;
                if (set != null) {
                    waitingListFlag = set.getAllowRegistrationWaitingList();
                }
            }

            UpdateAppointment updateForId;
            // Same order for the id, except that the update object supplies its new appointment
            // id.
            if (this.isUpdateMode && (updateForId = this.updateAppointment) != null) {
                currentAppointmentId = updateForId.getNewAppointmentId();
            } else if (currentAppointmentId == null) {
                SetAppointment setForId = this.setAppointment;
                if (setForId != null) {
                    currentAppointmentId = setForId.getAppointmentId();
                }
            }

            // A chosen slot's date wins. Otherwise selectedDateMillis becomes a Date through
            // Calendar, so an unset value of 0 gives the epoch instant.
            Appointment appointment = this.slotInfo;
            Date date;
            if (appointment != null) {
                date = appointment.date;
            } else {
                Calendar instance = Calendar.getInstance();
                instance.setTimeInMillis(this.selectedDateMillis);
                date = instance.getTime();
            }

            // memberId must be a decimal integer string, for example "123" becomes 123. The date
            // is sent as dd/MM/yyyy text.
            this.appointmentParamsEvent.setValue(new NavigateToBelvoLorFiltersEntity(this.sessionData.getMemberIdCode(), Integer.parseInt(this.sessionData.getMemberId()), waitingListFlag, currentAppointmentId, this.visitTypeMapper.apply(this.patientProfile), switchEnabled, FormatUtils.formatDateHebrew(date, "dd/MM/yyyy"), filtersEnabled));
        } catch (Exception e) {
            handleError(e, ErrorDialogAction.DISMISS_ONLY);
        }
    }


    /**
     * Keeps the state holder's navigator the same as this one. The null check matters because
     * errorHandler is a public field that can be reassigned.
     */
    public final void setNavigator(AppNavigator appNavigator) {
        this.navigator = appNavigator;
        SummaryStateHolder stateHolder = this.errorHandler;
        if (stateHolder != null) {
            stateHolder.navigator = appNavigator;
        }
    }

    public final void sendCommonEvent(CalendarLogPaths.CalendarLogEvent event) {
        // The log source follows isUpdateMode: COMMON_EDIT while editing, COMMON otherwise.
        logEvent(this.visitTypeProvider.findLogPath(this.isUpdateMode ? CalendarLogPaths.AppointmentSource.COMMON_EDIT : CalendarLogPaths.AppointmentSource.COMMON, event));
    }

    /**
     * The index refers to the list currently in visitInstructionsState. Before any result is
     * posted the call does nothing, and an index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final void selectVisitType(int index) {
        if (this.visitInstructionsState.getValue() != null) {
            this.selectedVisitType = this.visitInstructionsState.getValue().getVisitTypes().get(index);
        }
    }

    @Override
    public final void onRefresh() {
        this.dismissEvent.setValue(null);
    }

    @Override
    public final void onClose() {
        this.setVisitTypeByCode.setValue(Boolean.FALSE);
    }

    @Override
    public final void onBack() {
    }



    @Override
    public final void showWarning(String text) {
    }

    /**
     * Treats the text as a visit code. When the registry knows the code, selectedVisitType becomes
     * the first registry entry with that code; any other code ends in an error that exits the
     * activity.
     */
    @Override
    public final void showMessage(String code) {
        VisitTypeRegistry.Companion companion = VisitTypeRegistry.companion;
        if (companion.containsVisitType(code)) {
            Objects.requireNonNull(companion);
            Iterable visitTypes = VisitTypeRegistry.visitTypeArray;
            Object match = null;
            // The registry array must already be filled; otherwise an uninitialized-property
            // exception is thrown.
            if (visitTypes == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("visitTypeArray");
                throw null;
            }
            for (Object item : visitTypes) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((VisitType) item).getCode(), code)) {
                    match = item;
                    break;
                }
            }
            // If no entry matches, the selection becomes null.
            selectedVisitType = (VisitType) match;
            return;
        }
        handleError(new NullPointerException("visit code is null"), ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Null or empty paths are not logged. Member ids go along only when memberId is non-null and
     * memberIdCode is not -1; otherwise only the path is logged.
     */
    public final void logEvent(String path) {
        if (!AppUtils.isNullOrEmpty(path)) {
            String idNumber = this.sessionData.getMemberId();
            int id = this.sessionData.getMemberIdCode();
            if (idNumber == null || id == -1) {
                BiLogger.logEvent(path);
            } else {
                BiLogger.logEventWithIds(path, String.valueOf(id), idNumber);
            }
        }
    }

    public final void sendObnetecAppointmentEvent(CalendarLogPaths.CalendarLogEvent event) {
        // Always uses the OBNETEC_APPOINTMENT source, whatever the mode.
        logEvent(this.visitTypeProvider.findLogPath(CalendarLogPaths.AppointmentSource.OBNETEC_APPOINTMENT, event));
    }


    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposing every subscription here stops pending visit-type, eligibility and list-load
        // results from reaching this model after it is cleared.
        this.disposables.clear();
    }

    /**
     * Appends one description and, unless the item is the last in the list, a blank-line
     * separator. For [a, b, c] taken in order, the text becomes a, b and c separated by blank
     * lines. The position comes from indexOf, so an item equal to an earlier entry counts as being
     * at that earlier index.
     */
    public final void appendVisitTypeDescription(StringBuilder sb, Eligibility.Result resultItem, List<Eligibility.Result> list) {
        sb.append(resultItem.getDecsription());
        if (list.indexOf(resultItem) != list.size() - 1) {
            sb.append("\n\n");
        }
    }

    /**
     * Works out to isUpdateMode and (branch code "S" in any case, or office services enabled).
     * Update mode with branch "s" gives true, and new-appointment mode always gives false. An
     * exception, such as one from a null branch code, gives false.
     */
    public final boolean isEligibleForSubmit() {
        boolean eligible = false;
        try {
            if (!this.sessionData.getBranchCode().equalsIgnoreCase("S") || !this.isUpdateMode) {
                if (isOfficeServiceEnabled() && this.isUpdateMode) {
                    eligible = true;
                }
                if (!eligible) {
                    return false;
                }
            }
            return true;
        } catch (Exception unused) {
        }
        return eligible;
    }

    /**
     * Requests the member's visit types and general instructions with the details held in
     * sessionData, and turns the loading state on before subscribing.
     */
    public final void loadAppointmentSetup() {
        int memberCode = this.sessionData.getMemberIdCode();
        String idNumber = this.sessionData.getMemberId();
        String idType = this.sessionData.getBranchCode();
        String phone = this.sessionData.getTitle();
        String branchCode = this.sessionData.getSubtitle();
        setLoading(true);
        CompositeDisposable disposables = this.disposables;
        AppointmentService appointmentService = this.visitTypeRepository;
        // Request type "2" is sent in update mode and "1" otherwise. An empty subtitle is sent as
        // null, not as an empty string.
        String requestType = isUpdateMode ? "2" : "1";
        AppointmentApi api = appointmentService.api;
        String branch = branchCode == null || branchCode.isEmpty() ? null : branchCode;
        // The call runs on the IO scheduler. The response is mapped with the API's transformer and
        // delivered on the main thread.
        Observable request = api.service.loadVisitTypes(memberCode, idNumber, idType, phone, branch, null, null, null, null, null, null, requestType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(api.transformer).toObservable().observeOn(AndroidSchedulers.mainThread());
        DispatchTask onSubscribe = new DispatchTask(this, 4);
        // doFinally runs its task when the stream ends by success, error or disposal. Results go
        // to the first consumer, failures to the second, and the subscription is kept in
        // disposables.
        disposables.add(new ObservableDoFinally<>(request, onSubscribe).subscribe(new VisitInstructionsConsumer(this, 1), new ErrorConsumer(this, 0)));
    }

    /**
     * Moves past the visit-type step only when the session's connection strength is STRONG; any
     * other strength fires onNoVisitTypes instead.
     */
    public final void continueWithVisitType() {
        if (this.featureFlags.getSession().type == ConnectionStrength.STRONG) {
            // The flu check applies only to new appointments with a selected type; update mode or
            // no selection goes straight to continueEvent.
            if (!this.isUpdateMode) {
                VisitType visitType = this.selectedVisitType;
                if (visitType != null) {
                    String code = visitType.getCode();
                    // A selected type with a null code throws here.
                    Objects.requireNonNull(code);
                    // Flu vaccination visit codes need an eligibility check first
                    boolean isFluVaccine;
                    switch (code) {
                        case "90796":
                        case "90797":
                        case "90798":
                            isFluVaccine = true;
                            break;
                        default:
                            isFluVaccine = false;
                            break;
                    }
                    if (isFluVaccine) {
                        // For these codes the eligibility result decides what follows, not
                        // continueEvent. Success and error go to the two consumers on the main
                        // thread, and the method returns without posting anything itself.
                        this.disposables.add(this.fluEligibilityRepository.checkEligibility(VaccinationCategory.FLU_WITH_TARGETED_ELIGIBILITY, this.sessionData.getMemberIdCode(), this.sessionData.getMemberId(), "", ConnectionStrength.STRONG).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemarksConsumer(this, 0), new VisitInstructionsConsumer(this, 0)));
                        return;
                    }
                }
            }
            this.continueEvent.setValue(null);
            return;
        }
        this.onNoVisitTypes.setValue(null);
    }

    /** Ends the booking flow: the activity finishes with the "appointment set" result. */
    public final void finishAppointmentFlow() {
        this.finishFlowEvent.setValue(null);
    }

    /**
     * The session's location wins; otherwise the profile's chapter code alias is used, so
     * patientProfile must be set whenever the session has no location.
     */
    public final String resolveOfficeCode() {
        if (this.sessionData.getLocation() != null) {
            return this.sessionData.getLocation();
        }
        return this.patientProfile.getChapterCodeAlias();
    }

    /**
     * Decides what follows a loaded visit-type result: either an eligibility list load for office
     * services, or posting the result and selecting a type or asking for one.
     */
    public final void handleVisitTypes(VisitTypeAndGeneralInstructions visitTypeAndGeneralInstructions) {
        // The list load runs only for a non-empty list whose resolved office code is non-null and
        // that passes isOfficeServiceEnabled. In that case it returns early and nothing below
        // runs.
        if (!visitTypeAndGeneralInstructions.getVisitTypes().isEmpty() && (resolveOfficeCode() != null ? isOfficeServiceEnabled() : false)) {
            ArrayList<VisitType> visitTypes = visitTypeAndGeneralInstructions.getVisitTypes();
            CompositeDisposable disposables = this.disposables;
            ResultStore visitTypeEligibilityController = this.eligibilityRepository;
            int requestCode = this.eligibilityRequest.code;
            Objects.requireNonNull(visitTypeEligibilityController);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visitTypes, "visitTypeArray");
            // LoadListTask runs on the IO scheduler with eligibilityRequest's code. The trailing
            // Single emits one item after it completes, so the consumer, which is handed the same
            // visit-type list, is called once on the main thread.
            disposables.add(Completable.fromAction(new LoadListTask(visitTypeEligibilityController, requestCode, visitTypes)).andThen(Single.just(new Object())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackConsumer(this, visitTypes, 4), new ErrorConsumer(this, 1)));
            return;
        }


        // Codes are compared exactly, so a type with a null code throws here.
        for (VisitType type : visitTypeAndGeneralInstructions.getVisitTypes()) {
            if (type.getCode().equals("000G8") || type.getCode().equals("000SY")) {
                specialVisitCount += 1;
                specialVisitType = type;
            }
        }

        // Posted before the selection below, because selectVisitType reads the list back from
        // visitInstructionsState; setValue updates the value at once.
        visitInstructionsState.setValue(visitTypeAndGeneralInstructions);

        // A visit code preset in the session takes over and is looked up by exact code match in
        // the loaded list.
        if (sessionData.getVisitType() != null && !sessionData.getVisitType().isEmpty()) {
            ArrayList<VisitType> visitTypes = visitTypeAndGeneralInstructions.getVisitTypes();

            boolean isVisitTypeFound = false;
            if (sessionData.getVisitType() != null && !sessionData.getVisitType().isEmpty() && visitTypes.size() > 0) {
                for (int k = 0; k < visitTypes.size(); k++) {
                    if (visitTypes.get(k).getCode().equals(sessionData.getVisitType())) {
                        isVisitTypeFound = true;
                        selectVisitType(k);
                        break;
                    }
                }
            }

            // A match has already been selected, so FALSE is posted. A missing code leads to a
            // dialog instead.
            if (isVisitTypeFound) {
                setVisitTypeByCode.setValue(Boolean.FALSE);
            } else {
                // The can't-set-appointment dialog has a negative and a positive button. Its
                // message also becomes the visit title, or an empty string when the message is
                // missing, and the dialog is posted through resetPendingDialog paired with FALSE.
                final DialogModel.Button negativeButton = new DialogModel.Button(repository.getString(R.string.appointment_negative_button), null);
                final DialogModel.Button positiveButton = new DialogModel.Button(repository.getString(R.string.summary_dialog_button), null);
                DialogModel dialogModel = new DialogModel(repository.getString(R.string.can_not_set_appointment), repository.getString(R.string.appointment_can_not_have_appointment), Integer.valueOf(R.drawable.ic_appointment_setup_dialog_model), null, negativeButton, positiveButton, true);
                String hebVisitTypeName = dialogModel.message;
                visitTitleState.setValue(AppUtils.isNullOrEmpty(hebVisitTypeName) ? "" : hebVisitTypeName);
                resetPendingDialog.setValue(new Pair<>(dialogModel, Boolean.FALSE));
            }
        } else {
            // Without a preset code, the outcome depends on counts: more than one type, or one
            // type with instructions, posts TRUE. One type with no instructions and no
            // non-eligible types selects index 0 and posts FALSE. No types at all fires
            // showNoVisitTypesEvent.
            if (visitTypeAndGeneralInstructions.getVisitTypes().size() > 1) {
                setVisitTypeByCode.setValue(Boolean.TRUE);
            } else if (visitTypeAndGeneralInstructions.getVisitTypes().size() == 1 && visitTypeAndGeneralInstructions.getVisitInstructions().size() > 0) {
                setVisitTypeByCode.setValue(Boolean.TRUE);
            } else if (visitTypeAndGeneralInstructions.getVisitTypes().size() == 1 && visitTypeAndGeneralInstructions.getVisitInstructions().size() == 0) {
                // A single type still posts TRUE when some non-eligible types came with it.
                if (visitTypeAndGeneralInstructions.getNoneEligibleVisitTypes().size() > 0) {
                    setVisitTypeByCode.setValue(Boolean.TRUE);
                } else {
                    if (sessionData.getVisitType() != null && !sessionData.getVisitType().isEmpty()) {
                        setVisitTypeByCode.setValue(Boolean.TRUE);
                    } else {
                        selectVisitType(0);
                        setVisitTypeByCode.setValue(Boolean.FALSE);
                    }
                }
            } else if (visitTypeAndGeneralInstructions.getVisitTypes().size() == 0) {
                showNoVisitTypesEvent.setValue(null);
            }
        }

    }

    /**
     * Needs both the OFFICE_SERVICES toggle and a resolved office code of exactly "004". Calling
     * equals on the literal makes a null code give false.
     */
    public final boolean isOfficeServiceEnabled() {
        return this.userPermissions.isEnabled(FeatureToggle.OFFICE_SERVICES) && "004".equals(resolveOfficeCode());
    }

    @Override
    public final int getErrorCount() {
        return this.errorCount;
    }

    public final void setLoading(boolean loading) {
        // LiveData.setValue must run on the main thread, so this method must be called from there.
        this.loadingState.setValue(loading);
    }

    @Override
    public final String getTitle() {
        return this.visitTitle;
    }

    @Override
    public final Doctor getDataSource() {
        return null;
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }


}
