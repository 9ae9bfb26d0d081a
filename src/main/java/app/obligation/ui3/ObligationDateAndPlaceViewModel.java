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
import consumers.ResultConsumer;
import defaults.Defaults;
import errors.ErrorMapper;
import familymembers.InfoColorPairCombiner;
import handlers.StaticHandlers;
import model.FilePickedEntity;
import model.NavigationType;
import model.ObligationDialogData;
import tasks.TaskCallback;

import java.util.Arrays;
import java.util.Objects;

/**
 * State for the date and place step of the referral flow: navigation events, loading, dialog data
 * and customer info.
 */
public final class ObligationDateAndPlaceViewModel extends StatusViewModel {
    public static final int DEFAULT_VALUE;

    public final CoordinatorHolder coordinatorProvider;

    public final FamilyMembersRepository userRepository;

    public final FamilyMembersColorsProvider familyMembersColorsProvider;

    public final ResourceHelper resourceProvider;

    public final JuniperSessionStore juniperSessionHolder;

    /**
     * This is not set in the constructor. getBasicCustomerInfo throws until something assigns it.
     */
    public BasicCustomerInfo basicCustomerInfo;

    public final SingleLiveEvent2<DisplayMode> displayMode;

    public final MutableLiveData<Boolean> loading;

    public final MutableLiveData<ObligationDialogData> dialogData;

    public final MutableLiveData<rf0.i_2<ReferralEvent.EventKind, Boolean>> stepKindState;

    public final SingleLiveEvent2<rf0.o_2> triajEvent;

    public final SingleLiveEvent2<rf0.o_2> referralDetailsEvent;

    public final SingleLiveEvent2<rf0.o_2> dateAndPlaceEvent;

    public final SingleLiveEvent2<rf0.o_2> additionalDetailsEvent;

    public final SingleLiveEvent2<rf0.o_2> actionEvent;

    public final SingleLiveEvent2<rf0.o_2> secondaryActionEvent;

    public final SingleLiveEvent2<ReferralEvent.EventKind> stepKindEvent;

    public final SingleLiveEvent2<Integer> progressEvent;

    public final SingleLiveEvent2<FilePickedEntity> filePickedEvent;

    public final SingleLiveEvent2<Void> mobilityAccessibilityEvent;

    public final SingleLiveEvent2<ValtaTroStage2Data> mobilityStage2Event;

    public final SingleLiveEvent2<Void> nextStepEvent;

    public final SingleLiveEvent2<String> messageEvent;

    public final xe0.a_2 disposables;

    public ReferralEvent completedStep;

    /**
     * Makes start2 run only once per instance. Later calls are ignored even if their arguments
     * differ.
     */
    public boolean started;

    public ValtaTroStage1Data mobilityStage1Data;

    public ValtaTroStage2Data mobilityStage2Data;

    /**
     * This is assigned only in start2. Every navigate method, onStepCompleted and trackScreenEvent
     * throw if they are called before it.
     */
    public MelroTixController coordinator;

    static {
        // DEFAULT_VALUE is fixed at 0.
        DEFAULT_VALUE = 0;
        new Companion(null);
    }

    public static final class Companion {
        public Companion(eg0.e_2 marker) {
        }
    }

    public enum DisplayMode {
        BUBBLES,
        TIMELINE
    }

    public ObligationDateAndPlaceViewModel(ErrorManager errorManager, ErrorMapper errorMapper, CoordinatorHolder coordinatorHolder, FamilyMembersRepository userRepository, FamilyMembersColorsProvider familyMembersColorsProvider, ResourceHelper resourceProvider, JuniperSessionStore juniperSessionHolder) {
        super(errorManager, errorMapper);
        eg0.j_2.g(errorManager, "errorManager");
        eg0.j_2.g(errorMapper, "errorMapper");
        eg0.j_2.g(coordinatorHolder, "coordinatorProvider");
        eg0.j_2.g(userRepository, "userRepository");
        eg0.j_2.g(familyMembersColorsProvider, "familyMembersColorsProvider");
        eg0.j_2.g(resourceProvider, "resourceProvider");
        eg0.j_2.g(juniperSessionHolder, "juniperSessionHolder");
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
        this.disposables = new xe0.a_2();
        new ObligationDialogData("", NavigationType.BACK, null);
    }

    public final BasicCustomerInfo getBasicCustomerInfo() {
        BasicCustomerInfo info = this.basicCustomerInfo;
        if (info != null) {
            return info;
        }
        eg0.j_2.o("basicCustomerInfo");
        throw null;
    }

    /**
     * Each navigate method sets currentScreen before firing its event, so observers that read the
     * controller see the new screen.
     */
    public final void navigateToAdditionalDetails() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.ADDITIONAL_DETAILS;
            this.additionalDetailsEvent.setValue(null);
            return;
        }
        eg0.j_2.o("coordinator");
        throw null;
    }

    public final void navigateToDateAndPlace() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.DATE_AND_PLACE;
            this.dateAndPlaceEvent.setValue(null);
            return;
        }
        eg0.j_2.o("coordinator");
        throw null;
    }

    public final void navigateToMobilityAccessibility() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.MOBILITY_ACCESSIBILITY_STAGE1;
            this.mobilityAccessibilityEvent.setValue(null);
            return;
        }
        eg0.j_2.o("coordinator");
        throw null;
    }

    /**
     * This has the same effect as navigateToMobilityAccessibility: the same screen and the same
     * event.
     */
    public final void navigateToMobilityStage1() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.MOBILITY_ACCESSIBILITY_STAGE1;
            this.mobilityAccessibilityEvent.setValue(null);
            return;
        }
        eg0.j_2.o("coordinator");
        throw null;
    }

    public final void navigateToReferralDetails() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            AggregatedData aggregatedData = controller.aggregatedData;
            // Collected items are replaced with the empty value on every visit to referral
            // details.
            sf0.c0_2 emptyList = sf0.c0_2.x;
            Objects.requireNonNull(aggregatedData);
            aggregatedData.collectedItems = emptyList;
            MelroTixController controller2 = this.coordinator;
            if (controller2 != null) {
                controller2.currentScreen = Screen.REFERRAL_DETAILS;
                this.referralDetailsEvent.setValue(null);
                return;
            }
            eg0.j_2.o("coordinator");
            throw null;
        }
        eg0.j_2.o("coordinator");
        throw null;
    }

    public final void navigateToTriaj() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            controller.currentScreen = Screen.TRIAJ_SCREEN;
            this.triajEvent.setValue(null);
            return;
        }
        eg0.j_2.o("coordinator");
        throw null;
    }

    @Override
    public final void onCleared() {
        // Subscriptions are disposed before the base class cleanup runs.
        this.disposables.e();
        super.onCleared();
    }

    public final void setDisplayMode(DisplayMode displayMode) {
        this.displayMode.setValue(displayMode);
    }

    public final void setLoading(boolean z) {
        this.loading.setValue(Boolean.valueOf(z));
    }

    public final void setProgress(int i) {
        this.progressEvent.setValue(Integer.valueOf(i));
    }

    /**
     * i and str build the AggregatedData and are also passed to getBasicCustomerInfo.
     */
    public final void start2(int i, String str, ReferralEvent referralEvent) {
        if (!this.started) {
            this.started = true;
            this.completedStep = referralEvent;
            CoordinatorHolder holder = this.coordinatorProvider;
            Objects.requireNonNull(holder);
            // The same controller is stored in the holder and in this view model, so holders of
            // CoordinatorHolder see this flow.
            this.coordinator = holder.coordinator = new MelroTixController(new AggregatedData(i, str));
            // Customer info and family member colours are combined into one result by
            // InfoColorPairCombiner.
            ue0.q_2 zipped = ue0.q_2.z(this.userRepository.getBasicCustomerInfo(i, str), this.familyMembersColorsProvider.getFamilyMembersColors().t(sf0.d0_2.x), InfoColorPairCombiner.infoColorMapPair);
            xe0.a_2 composite = this.disposables;
            ue0.p_2 scheduler = of0.a_2.b;
            ue0.q_2 observed = zipped.w(scheduler).q(we0.a_2.a());
            // Mode 0 turns loading on. The mode 1 consumer below handles load errors by exiting
            // the activity.
            ViewModelResultConsumer onSubscribe = new ViewModelResultConsumer(this, 0);
            hf0.h_2 subscribed = new hf0.h_2<>(observed, onSubscribe);
            TaskCallback taskCallback = new TaskCallback(this, 11);
            ue0.q_2 tracked = new hf0.e_2<>(subscribed, taskCallback);
            ResultConsumer onSuccess = new ResultConsumer(this, 24);
            ViewModelResultConsumer onError = new ViewModelResultConsumer(this, 1);
            cf0.i_2 observer = new cf0.i_2<>(onSuccess, onError);
            tracked.e(observer);
            // The load subscription goes into disposables, so onCleared disposes it.
            composite.b(observer);
            xe0.a_2 composite2 = this.disposables;
            MelroTixController controller = this.coordinator;
            if (controller != null) {
                ue0.k_2 events = controller.eventObservable.v(scheduler).q(we0.a_2.a());
                gf0.k_2 withHandler = new gf0.k_2<>(events, StaticHandlers.SUBSCRIBE_HANDLER, af0.a_2.c);
                // Controller events are dispatched together with the referralEvent passed to
                // start2. Failures go to the static error handler.
                composite2.b(new gf0.k_2<>(withHandler, af0.a_2.d, Defaults.INSTANCE).t(new DispatchingCallback(this, referralEvent, 13), StaticHandlers.ERROR_HANDLER));
                return;
            }
            eg0.j_2.o("coordinator");
            throw null;
        }
    }

    public final void onStepCompleted() {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            pf0.c_2<Screen> completedScreens = controller.completedScreens;
            Screen screen = controller.currentScreen;
            // currentScreen must already be set. It is recorded as completed before the next
            // screen is chosen.
            eg0.j_2.d(screen);
            completedScreens.f(screen);
            MelroTixController controller2 = this.coordinator;
            if (controller2 != null) {
                Screen screen2 = controller2.currentScreen;
                if (screen2 != null) {
                    // Only three ordinals move the flow on. 5 goes to date and place, 9 fires
                    // nextStepEvent, 4 goes to referral details. Any other ordinal, or a null
                    // screen, stays put.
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
                eg0.j_2.o("coordinator");
                throw null;
            }
        } else {
            eg0.j_2.o("coordinator");
            throw null;
        }
    }

    @Override
    public final boolean hasCustomErrorHandling() {
        // Returning false means no custom error handling is declared.
        return false;
    }

    public final String getFormattedTitle(ReferralEvent.EventKind eventKind) {
        int ordinal = eventKind.ordinal();
        int i = R.string.referral_flow_default_title;
        // Only ordinal 2 picks the mobility title. Ordinal 1 and every other ordinal keep the
        // default title.
        if (ordinal != 1 && ordinal == 2) {
            i = R.string.referral_flow_mobility_and_accessories_title;
        }
        String string = this.resourceProvider.getString(i);
        eg0.j_2.f(string, "resourceProvider.getString(resId)");
        // The first name fills the single format argument. For example, a format with one %s gives
        // the title with that name in its place. This throws if basicCustomerInfo is not set.
        Object[] objArr = {getBasicCustomerInfo().getFirstName()};
        String format = String.format(string, Arrays.copyOf(objArr, 1));
        eg0.j_2.f(format, "format(format, *args)");
        return format;
    }

    public final void trackScreenEvent(String str) {
        MelroTixController controller = this.coordinator;
        if (controller != null) {
            // memberIdCode is sent as text through String.valueOf, while memberId is passed as it
            // is.
            String valueOf = String.valueOf(controller.aggregatedData.memberIdCode);
            MelroTixController controller2 = this.coordinator;
            if (controller2 != null) {
                BiLogger.logEventWithIds(str, valueOf, controller2.aggregatedData.memberId);
                return;
            }
            eg0.j_2.o("coordinator");
            throw null;
        }
        eg0.j_2.o("coordinator");
        throw null;
    }
}
