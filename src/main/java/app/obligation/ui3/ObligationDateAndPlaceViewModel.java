/*
 * Holds the state of a multi-step referral flow and drives its navigation. start2 runs once: it
 * creates a MelroTixController over AggregatedData and shares it through the CoordinatorHolder. It
 * also loads customer info together with family member colors and listens to the controller's
 * completion events. Each navigate method records the target Screen on the controller and fires
 * the matching event; onStepCompleted publishes the current screen and moves on according to it.
 * The navigation, date, selection and logging methods read coordinator and throw
 * UninitializedPropertyAccessException until start2 has run.
 */
package app.obligation.ui3;

import androidx.lifecycle.MutableLiveData;

import app.landevex.BiLogger;
import app.bottomsheet.ValtaTroStage1Data;
import app.bottomsheet.ValtaTroStage2Data;
import app.callbacks.DispatchingCallback;
import app.common2.ResourceHelper;
import app.coordinator.CoordinatorHolder;
import errordialog.ErrorManager;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import app.juniper.JuniperSessionStore;
import livedata.SingleLiveEvent2;
import app.referral.AggregatedData;
import app.referral.ReferralEvent;
import app.referral.MelroTixController;
import app.referral.Screen;
import app.ui.base.StatusViewModel;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import app.password.DispatchingConsumer;
import defaults.Defaults;
import errormapping.ErrorMapper;
import familymembers.InfoColorPairCombiner;
import handlers.StaticHandlers;
import model.FilePickedEntity;
import model.NavigationType;
import model.ObligationDialogData;
import app.telemetry.ActionRunnable;

import java.util.Arrays;
import java.util.Objects;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import events.EventStream;

public final class ObligationDateAndPlaceViewModel extends StatusViewModel {
    /**
     * Set to 0 in the static initializer.
     */
    public static final int DEFAULT_VALUE;

    /**
     * start2 stores its new controller here as well as in coordinator, so code reading the holder
     * sees the same controller.
     */
    public final CoordinatorHolder coordinatorProvider;

    public final FamilyMembersRepository userRepository;

    public final FamilyMembersColorsProvider familyMembersColorsProvider;

    public final ResourceHelper resourceProvider;

    public final JuniperSessionStore juniperSessionHolder;

    /**
     * Null until assigned; reads go through getBasicCustomerInfo, which throws while it is unset.
     */
    public BasicCustomerInfo basicCustomerInfo;

    /**
     * BUBBLES or TIMELINE, set through setDisplayMode, returnToSummary and finishFlow.
     */
    public final SingleLiveEvent2<DisplayMode> displayMode;

    /**
     * Set to true when the start2 load is subscribed.
     */
    public final MutableLiveData<Boolean> loading;
    /** The title the flow's screens show; each step sets its own. */
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();

    public final MutableLiveData<ObligationDialogData> dialogData;

    public final MutableLiveData<kotlin.Pair<ReferralEvent.EventKind, Boolean>> stepKindState;

    public final SingleLiveEvent2<kotlin.Unit> triajEvent;

    public final SingleLiveEvent2<kotlin.Unit> referralDetailsEvent;

    public final SingleLiveEvent2<kotlin.Unit> dateAndPlaceEvent;

    public final SingleLiveEvent2<kotlin.Unit> additionalDetailsEvent;

    public final SingleLiveEvent2<kotlin.Unit> actionEvent;

    public final SingleLiveEvent2<kotlin.Unit> secondaryActionEvent;

    /** Fires when the flow moves to the preferred treatment places step. */
    public final SingleLiveEvent2<kotlin.Unit> preferredTreatmentPlacesNavigation = new SingleLiveEvent2<>();

    /** Fires when the member asks to read the usage guidelines. */
    public final SingleLiveEvent2<kotlin.Unit> usageGuidelinesState = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<ReferralEvent.EventKind> stepKindEvent;

    public final SingleLiveEvent2<Integer> progressEvent;

    public final SingleLiveEvent2<FilePickedEntity> filePickedEvent;

    public final SingleLiveEvent2<Void> mobilityAccessibilityEvent;

    public final SingleLiveEvent2<ValtaTroStage2Data> mobilityStage2Event;

    public final SingleLiveEvent2<Void> nextStepEvent;

    public final SingleLiveEvent2<String> messageEvent;

    /**
     * Holds the start2 subscriptions; onCleared clears it.
     */
    public final CompositeDisposable disposables;

    /**
     * The event given to the first start2 call; it is also handed to the completion event
     * callback.
     */
    public ReferralEvent completedStep;

    /**
     * Guards start2 so its setup runs once per view model instance.
     */
    public boolean started;

    public ValtaTroStage1Data mobilityStage1Data;

    public ValtaTroStage2Data mobilityStage2Data;

    /**
     * Created by start2; every read before that throws.
     */
    public MelroTixController coordinator;

    static {
        // The Companion created here is not stored anywhere.
        DEFAULT_VALUE = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /** Case labels of DispatchingCallback's ReferralEvent switch (kind 13), by event ordinal. */
    /**
     * One table for both buttons of the leave dialog: the stay button logs referral details 4, date and
     * place 5, additional details 6; the discard button (SwitchCallback 7) also clears triage 7 and
     * preferred place 8.
     */
    public static final class WhenMappings {
        /**
         * Indexed by Screen ordinal. Any screen not listed keeps 0, which matches none of the
         * labels 4 to 8.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[Screen.values().length];
            mapping[Screen.REFERRAL_DETAILS.ordinal()] = 4;
            mapping[Screen.DATE_AND_PLACE.ordinal()] = 5;
            mapping[Screen.ADDITIONAL_DETAILS.ordinal()] = 6;
            mapping[Screen.TRIAJ_SCREEN.ordinal()] = 7;
            mapping[Screen.PREFERRED_PLACE.ordinal()] = 8;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public static final class SwitchMaps {
        /**
         * Indexed by ReferralEvent ordinal, giving labels 1 to 15 to the listed events. Any event
         * not listed keeps 0.
         */
        public static final int[] $SwitchMap$app$referral$ReferralEvent = new int[ReferralEvent.values().length];

        static {
            int[] map = $SwitchMap$app$referral$ReferralEvent;
            map[ReferralEvent.REFERRAL_DETAILS_COLLECTION_COMPLETED.ordinal()] = 1;
            map[ReferralEvent.DATE_AND_PLACE_COLLECTION_COMPLETED.ordinal()] = 2;
            map[ReferralEvent.ADDITIONAL_DETAILS_COMPLETED.ordinal()] = 3;
            map[ReferralEvent.PREFERRED_PLACE_COMPLETED.ordinal()] = 4;
            map[ReferralEvent.SELECT_LOCATION_FROM_PREFERRED_PLACES.ordinal()] = 5;
            map[ReferralEvent.SHOW_GUIDELINES_REQUESTED.ordinal()] = 6;
            map[ReferralEvent.AUTO_COMPLETE_SEARCH_FINISHED.ordinal()] = 7;
            map[ReferralEvent.SHOW_TEXT_INPUT_REQUEST.ordinal()] = 8;
            map[ReferralEvent.TEXT_INPUT_COMPLETED.ordinal()] = 9;
            map[ReferralEvent.REFERRAL_DETAILS_COLLECTION_CANCELED.ordinal()] = 10;
            map[ReferralEvent.DATE_AND_PLACE_COLLECTION_CANCELED.ordinal()] = 11;
            map[ReferralEvent.ADDITIONAL_DETAILS_CANCELED.ordinal()] = 12;
            map[ReferralEvent.TEXT_INPUT_CANCELED.ordinal()] = 13;
            map[ReferralEvent.MOBILITY_ACCESSORY_STAGE1_BACK.ordinal()] = 14;
            map[ReferralEvent.MOBILITY_ACCESSORY_STAGE2_BACK.ordinal()] = 15;
        }
    }

    public enum DisplayMode {
        BUBBLES,
        TIMELINE
    }

    /**
     * Dependencies are null-checked after super, so a null fails with its parameter name. All
     * LiveData objects and the disposables are created here, while coordinator and
     * basicCustomerInfo stay null until set later.
     */
    public ObligationDateAndPlaceViewModel(ErrorManager errorManager, ErrorMapper errorMapper, CoordinatorHolder coordinatorHolder, FamilyMembersRepository userRepository, FamilyMembersColorsProvider familyMembersColorsProvider, ResourceHelper resourceProvider, JuniperSessionStore juniperSessionHolder) {
        super(errorManager, errorMapper);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinatorHolder, "coordinatorProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        this.coordinatorProvider = coordinatorHolder;
        this.userRepository = userRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.resourceProvider = resourceProvider;
        this.juniperSessionHolder = juniperSessionHolder;
        this.displayMode = new SingleLiveEvent2<>();
        this.loading = new MutableLiveData<>();
        this.dialogData = new MutableLiveData<>();
        this.stepKindState = new MutableLiveData<>();
        this.triajEvent = new SingleLiveEvent2<>();
        this.referralDetailsEvent = new SingleLiveEvent2<>();
        this.dateAndPlaceEvent = new SingleLiveEvent2<>();
        this.additionalDetailsEvent = new SingleLiveEvent2<>();
        this.actionEvent = new SingleLiveEvent2<>();
        this.secondaryActionEvent = new SingleLiveEvent2<>();
        this.stepKindEvent = new SingleLiveEvent2<>();
        this.progressEvent = new SingleLiveEvent2<>();
        this.filePickedEvent = new SingleLiveEvent2<>();
        this.mobilityAccessibilityEvent = new SingleLiveEvent2<>();
        this.mobilityStage2Event = new SingleLiveEvent2<>();
        this.nextStepEvent = new SingleLiveEvent2<>();
        this.messageEvent = new SingleLiveEvent2<>();
        this.disposables = new CompositeDisposable();
        new ObligationDialogData("", NavigationType.BACK, null);
    }

    /**
     * Returns the info, or throws UninitializedPropertyAccessException while it is still null.
     */
    public final BasicCustomerInfo getBasicCustomerInfo() {
        BasicCustomerInfo info = this.basicCustomerInfo;
        if (info != null) {
            return info;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
        throw null;
    }

    public final void navigateToAdditionalDetails() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            // currentScreen is set before the event fires, so a later onStepCompleted publishes
            // this screen.
            controller.currentScreen = Screen.ADDITIONAL_DETAILS;
            this.additionalDetailsEvent.setValue(null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
    }

    public final void navigateToDateAndPlace() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.DATE_AND_PLACE;
            this.dateAndPlaceEvent.setValue(null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
    }

    /**
     * Sets MOBILITY_ACCESSIBILITY_STAGE1 and fires mobilityAccessibilityEvent.
     */
    public final void navigateToMobilityAccessibility() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.MOBILITY_ACCESSIBILITY_STAGE1;
            this.mobilityAccessibilityEvent.setValue(null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
    }

    /**
     * Has the same effect as navigateToMobilityAccessibility: the same screen and the same event.
     */
    public final void navigateToMobilityStage1() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.MOBILITY_ACCESSIBILITY_STAGE1;
            this.mobilityAccessibilityEvent.setValue(null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
    }

    public final void navigateToReferralDetails() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            AggregatedData aggregatedData = controller.aggregatedData;
            kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
            Objects.requireNonNull(aggregatedData);
            // Sections are reset to an empty list before the screen is shown, so referral details
            // always starts with none. requireNonNull throws if aggregatedData is null.
            aggregatedData.sections = emptyList;
            MelroTixController controller2 = this.coordinator;
            if (controller2 != null) {
                controller2.currentScreen = Screen.REFERRAL_DETAILS;
                this.referralDetailsEvent.setValue(null);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
    }

    public final void navigateToTriaj() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.TRIAJ_SCREEN;
            this.triajEvent.setValue(null);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
    }

    @Override
    public final void onCleared() {
        // Subscriptions are disposed before super, so pending loads and completion events stop
        // reaching this view model.
        this.disposables.clear();
        super.onCleared();
    }

    public final void setDisplayMode(DisplayMode displayMode) {
        this.displayMode.setValue(displayMode);
    }

    /**
     * setValue must run on the main thread, which is where the Rx chains in start2 deliver.
     */
    public final void setLoading(boolean z) {
        this.loading.setValue(Boolean.valueOf(z));
    }

    public final void setProgress(int i) {
        this.progressEvent.setValue(Integer.valueOf(i));
    }

    public final void start2(int i, String str, ReferralEvent referralEvent) {
        // Only the first call does anything; later calls return at once, so the flow keeps the
        // arguments of its first call.
        if (!this.started) {
            this.started = true;
            this.completedStep = referralEvent;
            CoordinatorHolder holder = this.coordinatorProvider;
            Objects.requireNonNull(holder);
            // The same new controller goes to the shared holder and to this view model.
            this.coordinator = holder.coordinator = new MelroTixController(new AggregatedData(i, str));
            // Customer info and family member colors are combined into one pair. A colors failure
            // becomes an empty map, so only a customer info failure reaches the error consumer.
            Single zipped = Single.zip(this.userRepository.getBasicCustomerInfo(i, str), this.familyMembersColorsProvider.getFamilyMembersColors().onErrorReturnItem(kotlin.collections.MapsKt.emptyMap()), InfoColorPairCombiner.infoColorMapPair);
            CompositeDisposable composite = this.disposables;
            Scheduler scheduler = Schedulers.computation();
            Single observed = zipped.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
            // Loading turns on when the zipped load is subscribed.
            ViewModelResultConsumer onSubscribe = new ViewModelResultConsumer(this, 0);
            SingleDoOnSubscribe subscribed = new SingleDoOnSubscribe<>(observed, onSubscribe);
            ActionRunnable taskCallback = new ActionRunnable(this, 11);
            Single tracked = new SingleDoFinally<>(subscribed, taskCallback);
            DispatchingConsumer onSuccess = new DispatchingConsumer(this, 24);
            // On failure the error is logged and passed to handleError with EXIT_ACTIVITY.
            ViewModelResultConsumer onError = new ViewModelResultConsumer(this, 1);
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            tracked.subscribe(observer);
            // Adding the observer to disposables lets onCleared cancel a load still in flight.
            composite.add(observer);
            CompositeDisposable composite2 = this.disposables;
            MelroTixController controller = this.coordinator;
            if (controller != null) {
                // Completion events are observed on the main thread and dispatched to
                // DispatchingCallback with the step passed to start2; errors go to the shared
                // error handler.
                Observable events = controller.completionEvents.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
                ObservableDoOnLifecycle withHandler = new ObservableDoOnLifecycle<>(events, StaticHandlers.SUBSCRIBE_HANDLER, Functions.EMPTY_ACTION);
                composite2.add(new ObservableDoOnLifecycle<>(withHandler, Functions.emptyConsumer(), Defaults.INSTANCE).subscribe(new DispatchingCallback(this, referralEvent, 13), StaticHandlers.ERROR_HANDLER));
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
            throw null;
        }
    }

    /** Sets (or with null clears) the chosen date in both places the flow reads it. */
    public final void selectDate(java.util.Date date) {
        MelroTixController controller = this.coordinator;
        if (controller == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
            throw null;
        }
        // Wrapping in OptionalValue lets a null date travel as a value, since RxJava rejects null
        // in onNext. The field is set afterwards.
        controller.aggregatedData.dateRelay.onNext(new optional.OptionalValue<>(date));
        controller.aggregatedData.date = date;
    }

    /** Shows the date and place step again with the current data. */
    public final void refreshDateStep() {
        navigateToDateAndPlace();
    }

    /** Shows the additional details step again with the current text. */
    public final void refreshFreeTextStep() {
        navigateToAdditionalDetails();
    }

    /** Leaves the flow for the requests and approvals summary. */
    public final void returnToSummary() {
        setDisplayMode(DisplayMode.TIMELINE);
    }

    /** Leaves the flow for the bubbles. */
    public final void finishFlow() {
        setDisplayMode(DisplayMode.BUBBLES);
    }

    /** Drops the chosen preferred places. */
    public final void clearSelection() {
        MelroTixController controller = this.coordinator;
        if (controller == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
            throw null;
        }
        // Assigns a new empty list rather than clearing the existing one.
        controller.aggregatedData.referralEntries = kotlin.collections.CollectionsKt.emptyList();
    }

    /** The triage step was answered (coordinator.flowState holds the answer): the flow goes on to its next screen. */
    public final void continueFlow() {
        onStepCompleted();
    }

    /** Back from the triage step's answer: the triage step is shown again. */
    public final void refresh() {
        navigateToTriaj();
    }

    public final void onStepCompleted() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            EventStream<Screen> completedScreens = controller.screenEvents;
            // currentScreen must have been set by an earlier navigate call; a null throws here.
            Screen screen = controller.currentScreen;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screen);
            // Publishing happens before the next screen is chosen, so screenEvents subscribers
            // learn which step was finished.
            completedScreens.publish(screen);
            MelroTixController controller2 = this.coordinator;
            if (controller2 != null) {
                // The screen is read again and null-checked. Ordinal 5 goes to date and place, 9
                // fires nextStepEvent and 4 goes to referral details; any other ordinal, or null,
                // ends with no navigation.
                Screen screen2 = controller2.currentScreen;
                if (screen2 != null) {
                    int ordinal = screen2.ordinal();
                    if (ordinal == 5) {
                        navigateToDateAndPlace();
                    } else if (ordinal == 9) {
                        this.nextStepEvent.setValue(null);
                    } else if (ordinal == 4) {
                        navigateToReferralDetails();
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
            throw null;
        }
    }

    @Override
    public final boolean isStatusEnabled() {
        // Reports false in every case.
        return false;
    }

    public final String getFormattedTitle(ReferralEvent.EventKind eventKind) {
        // eventKind must not be null, or ordinal() throws.
        int ordinal = eventKind.ordinal();
        int i = R.string.referral_flow_default_title;
        // The condition holds only for ordinal 2, which picks the mobility and accessories title;
        // every other ordinal keeps the default title.
        if (ordinal != 1 && ordinal == 2) {
            i = R.string.referral_flow_mobility_and_accessories_title;
        }
        String string = this.resourceProvider.getString(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resourceProvider.getString(resId)");
        // The first name is the single format argument. getBasicCustomerInfo throws if the info is
        // still unset, so titles can only be built after it is assigned.
        Object[] objArr = {getBasicCustomerInfo().getFirstName()};
        // String.format uses the default locale.
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

    /** Logs the event with the flow's member ids (trackScreenEvent). */
    public final void logEvent(String eventId) {
        trackScreenEvent(eventId);
    }

    public final void trackScreenEvent(String str) {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            // groupId goes through String.valueOf, while memberId is passed as it is. Both come
            // from the controller's AggregatedData.
            String valueOf = String.valueOf(controller.aggregatedData.groupId);
            MelroTixController controller2 = this.coordinator;
            if (controller2 != null) {
                BiLogger.logEventWithIds(str, valueOf, controller2.aggregatedData.memberId);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("coordinator");
        throw null;
    }
}
