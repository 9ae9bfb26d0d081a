/*
 * Runs a refund-request picker in steps held in step: 1 is the topic list, 2 is the chosen topic's
 * subjects, and 3 is the not-allowed state for a topic without subjects. The constructor fetches
 * the sorted topics. RefundTopicsConsumer and RefundSubjectsConsumer, each chosen by an int kind,
 * take every Rx result on the main thread and write titles, names, toolbar action and flags back
 * into this class's LiveData. Both lists are shown through the single ButtonListState topicsData,
 * which is placed in topicsState once and then changed in place by setNames. selectedTopic must be
 * set before loadSubjects or navigateToForm runs.
 */
package app.refund2;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import app.buttons.ButtonListState;

import kotlin.collections.EmptyList;

import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.data.refundrequest.model.Topic;

import io.reactivex.disposables.CompositeDisposable;

import app.eligibility2.Subject;

import errordialog.ErrorManager;

import familymembers2.GetAuthenticatedUser;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

import errormapping.ErrorMapper;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

import refund.RefundRequestArgs;
import refund.ToolbarAction;

import app.refundrequest.RefundTopicRepository;

import app.common2.ResourceHelper;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.screens.ResultHandler;

import app.refundrequest2.TopicSorter;

import app.common.StringBuilders;

public final class RefundRequestViewModel extends BaseViewModel {

    public static final int DEFAULT_INDEX;

    /**
     * Lets a subject-less topic with code 3039 open the form instead of moving to step 3.
     */
    public boolean isAdditionalSubjectAllowed;
    /**
     * Starts as an empty list, so loadTopics shows an empty list if it runs before the fetch
     * completes; the fetch then replaces it with the sorted result.
     */
    public List<Topic> topics;
    public final RefundTopicRepository refundRequestRepository;
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final ResourceHelper resourceProvider;
    public final TopicSorter topicsSortingMapper;
    public final CompositeDisposable disposables;
    public final MutableLiveData<String> titleState;
    public final SingleLiveEvent<Void> dialogEvent;
    public final MutableLiveData<ButtonListState> topicsState;
    public final SingleLiveEvent<Unit> showToastEvent;
    public final SingleLiveEvent<Void> retryEvent;
    public final SingleLiveEvent<Void> clearSelectionEvent;
    public final MutableLiveData<ToolbarAction> toolbarActionState;
    public final SingleLiveEvent<Unit> showMinorDisclaimerEvent;
    /** Close on the topic screen: the fragment finishes its activity (FinishActivityObserver). */
    public final SingleLiveEvent<Unit> closeEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<Void> subjectNotAllowedEvent;
    /** The join-club link of the time step was tapped (the fragment opens the website). */
    public final SingleLiveEvent<Void> joinClubWebsiteEvent = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> isLoadingState;
    public final MutableLiveData<Boolean> isNextEnabled;
    public final SingleLiveEvent<Unit> analyticsEvent;
    public final FeatureModule obligationsSection;
    public final ScreenCode topicSelectionScreen;
    public final ScreenCode subjectSelectionScreen;
    public final SingleLiveEvent<RefundRequestArgs> navigateToFormEvent;
    /**
     * One shared instance: the consumers call setNames on it instead of posting a new value to
     * topicsState.
     */
    public final ButtonListState topicsData;
    public String additionalInfo;
    /**
     * Set to 1 by the topic render, 2 by the subject render and 3 by onTopicSelected.
     */
    public int step;
    /**
     * Read for age and authorization; onTopicSelected throws when it is null.
     */
    public CustomerInfo customerInfo;
    public String comment;
    public Subject selectedSubject;
    public Topic selectedTopic;
    public boolean isSubmitting;
    public boolean hasSubjects;
    public boolean minorDisclaimerShown;
    /**
     * Makes trackScreenIfAllowed log the screen even when the authorization check fails.
     */
    public boolean isExempt;
    public Calendar refundDate;
    /** The request navigateToForm last sent to the form; null while none was sent. */
    public RefundRequestArgs existingRequest;
    /** The sent request's args, which onDisclaimerAccepted sends again. */
    public RefundRequestArgs existingRequestData;
    /** A new request has no args yet, so onDisclaimerAccepted goes on from the topic instead. */
    public RefundRequestArgs newRequestData;

    static {
        DEFAULT_INDEX = 0;
        new Companion(null);
    }

    public RefundRequestViewModel(ErrorManager errorManager, ErrorMapper errorMapper, RefundTopicRepository refundRequestRepository, GetAuthenticatedUser getAuthenticatedUser, ResourceHelper resourceProvider, TopicSorter topicsSortingMapper) {
        super(errorManager, errorMapper);

        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(refundRequestRepository, "refundRequestRepository");
        Intrinsics.checkNotNullParameter(getAuthenticatedUser, "getAuthenticatedUser");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(topicsSortingMapper, "topicsSortingMapper");

        this.refundRequestRepository = refundRequestRepository;
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.resourceProvider = resourceProvider;
        this.topicsSortingMapper = topicsSortingMapper;

        this.step = 1;
        this.disposables = new CompositeDisposable();
        this.titleState = new MutableLiveData();
        this.dialogEvent = new SingleLiveEvent();
        this.topicsState = new MutableLiveData();
        this.isLoadingState = new MutableLiveData();
        this.showMinorDisclaimerEvent = new SingleLiveEvent();
        this.analyticsEvent = new SingleLiveEvent();
        this.isNextEnabled = new MutableLiveData();
        this.navigateToFormEvent = new SingleLiveEvent();
        this.showToastEvent = new SingleLiveEvent();
        this.toolbarActionState = new MutableLiveData();
        this.subjectNotAllowedEvent = new SingleLiveEvent();
        this.retryEvent = new SingleLiveEvent();
        this.clearSelectionEvent = new SingleLiveEvent();
        this.topicsData = new ButtonListState();
        this.topics = EmptyList.INSTANCE;
        this.obligationsSection = FeatureModule.OBLIGATIONS_AND_APPROVALS;
        this.topicSelectionScreen = ScreenCode.REFUND_REQUEST_TOPIC_SELECTION;
        this.subjectSelectionScreen = ScreenCode.REFUND_REQUEST_SUBJECT_SELECTION;
        this.comment = "";
        this.additionalInfo = "";

        // Placed in the LiveData before any data loads; later changes go through topicsData
        // itself.
        this.topicsState.setValue(this.topicsData);
        this.isLoadingState.setValue(Boolean.TRUE);
        // The signed-in user (age checks) and the topics, sorted, which kind 0 stores and shows.
        this.customerInfo = getAuthenticatedUser.invoke();
        // The sorter is applied as an Rx map on the IO thread, so the list that reaches the main
        // thread is already ordered.
        this.disposables.add(refundRequestRepository.fetchAllTopics().map(topicsSortingMapper).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RefundTopicsConsumer(this, 0), new ResultHandler(this, 18)));
    }

    /**
     * Throws when no topic is selected. The topic's subjects are emitted one by one and collected
     * with toList, so RefundSubjectsConsumer kind 0 receives a List on the main thread; an empty
     * subject array still arrives, as an empty List.
     */
    public final void loadSubjects() {
        CompositeDisposable compositeDisposable = this.disposables;
        Topic topic = this.selectedTopic;
        Intrinsics.checkNotNull(topic);
        List subjectsArray = topic.getSubjectsArray();
        // Throws a NullPointerException with this message if the topic has no subject array.
        Objects.requireNonNull(subjectsArray, "source is null");
        compositeDisposable.add(new ObservableFromIterable<>(subjectsArray).subscribeOn(Schedulers.io()).map(io.reactivex.internal.functions.Functions.identity()).toList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefundSubjectsConsumer(this, 0), new ResultHandler(this, 18)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }

    /**
     * Re-renders the stored topics: kind 1 shows them, and errors go to RefundSubjectsConsumer
     * kind 2, which exits the activity through handleError.
     */
    public final void loadTopics() {
        CompositeDisposable compositeDisposable = this.disposables;
        List<Topic> topics = this.topics;
        Objects.requireNonNull(topics, "source is null");
        compositeDisposable.add(new ObservableFromIterable<>(topics).subscribeOn(Schedulers.io()).map(io.reactivex.internal.functions.Functions.identity()).toList().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RefundTopicsConsumer(this, 1), new RefundSubjectsConsumer(this, 2)));
    }

    /**
     * Logs only when the customer's authorization equals the one fixed value or isExempt is set. A
     * null customerInfo gives a null authorization, so then only isExempt counts.
     */
    public final void trackScreenIfAllowed(FeatureModule featureModule, ScreenCode screenCode) {
        CustomerInfo customerInfo = this.customerInfo;
        String authorization = customerInfo != null ? customerInfo.getAuthorization() : null;

        if (Intrinsics.areEqual(authorization, "\u05db") || this.isExempt) {
            BiLogger.logScreen(featureModule, screenCode);
        }
    }

    /**
     * Builds an event such as "1399:50:2233:1611" when the current screen code is 50, then fires
     * analyticsEvent with no payload.
     */
    public final void trackFormOpened() {
        StringBuilder builder = StringBuilders.of("1399:");

        builder.append(BiLogger.currentScreenId.code);

        BiLogger.logEvent(builder.append(":2233:1611").toString());
        this.analyticsEvent.setValue(null);
    }

    /**
     * The branches read selectedTopic, not the argument, so the caller must have stored the same
     * topic first, as onActionClicked and onDisclaimerAccepted do.
     */
    public final void onTopicSelected(Topic selectedTopic) {
        CustomerInfo customerInfo = this.customerInfo;
        Intrinsics.checkNotNull(customerInfo);

        // parseInt throws a NumberFormatException on an age that is not numeric. For example, age
        // "17" with a topic that shows the disclaimer stops here and waits for
        // onDisclaimerAccepted.
        if (Integer.parseInt(customerInfo.getAge()) < 18 && selectedTopic.isDisplayMinorDisclaimer()) {
            this.minorDisclaimerShown = true;
            this.showMinorDisclaimerEvent.setValue(null);
            return;
        }

        // Subjects come first; for example, a topic with two subjects always goes to step 2,
        // whatever its code.
        if (!selectedTopic.getSubjectsArray().isEmpty()) {
            loadSubjects();
        } else if (selectedTopic.getCode() != 3039 || this.isAdditionalSubjectAllowed) {
            navigateToForm();
        } else {
            this.step = 3;
            this.subjectNotAllowedEvent.setValue(null);
            setToolbarAction(ToolbarAction.BACK);
        }
    }

    /** The footer's action goes on with the chosen topic; nothing happens while none is chosen. */
    public final void onActionClicked() {
        Topic topic = this.selectedTopic;
        if (topic != null) {
            onTopicSelected(topic);
        }
    }

    public final void onJoinClubWebsiteClicked() {
        this.joinClubWebsiteEvent.setValue(null);
    }

    /**
     * Builds the form args from the selected topic and the optional subject. For example, topic
     * crm code 40 with no subject and no edits gives (40, null, "", "", null). Throws when no
     * topic is selected.
     */
    public final void navigateToForm() {
        SingleLiveEvent<RefundRequestArgs> navigateEvent = this.navigateToFormEvent;
        Topic topic = this.selectedTopic;
        Intrinsics.checkNotNull(topic);
        int crmCode = topic.getCrmCode();

        Subject subject = this.selectedSubject;
        RefundRequestArgs args = new RefundRequestArgs(crmCode, subject != null ? Integer.valueOf(subject.crmCode) : null, this.comment, this.additionalInfo, this.refundDate);
        this.existingRequest = args;
        this.existingRequestData = args;
        navigateEvent.setValue(args);
    }

    /**
     * Goes on after the member confirmed the dialog: given args are sent to the form again;
     * without them the topic's subjects are loaded, or the form opens when it has none.
     */
    public final void onDisclaimerAccepted(Topic topic, RefundRequestArgs data) {
        // Stored before the branches, because loadSubjects and navigateToForm read this field and
        // not the parameter.
        this.selectedTopic = topic;
        this.minorDisclaimerShown = true;
        if (data != null) {
            this.navigateToFormEvent.setValue(data);
        } else if (topic != null && !topic.getSubjectsArray().isEmpty()) {
            loadSubjects();
        } else if (topic != null) {
            navigateToForm();
        } else {
            // With neither args nor a topic, the topic list is shown again.
            loadTopics();
        }
    }

    public final void setToolbarAction(ToolbarAction action) {
        this.toolbarActionState.setValue(action);
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
