/*
 * Holds the timeline screen's state as LiveData and one-shot events, and wires its Rx pipelines in
 * the constructor. One pipeline combines appointmentsSubject with a notification-count stream.
 * Each pair goes through TimelineListMapper kind 0 to build the tabs, and the result goes to
 * ResultsConsumer kind 0. A second subscription follows the Couchbase manager's state stream. When
 * shouldSync is set, loadTabs runs pendingItems through four filters and TimelineListMapper kind 1
 * into ResultsConsumer kind 1. Subscriptions are added to disposables, which onCleared disposes.
 */
package app.detail2;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.authentication.ResultMapper;
import app.callbacks2.CallbackDispatcher;
import app.common2.ResourceHelper;
import app.couchbase.CouchbaseManager;
import app.family4.FamilyMember;
import app.flutter.handlers.ErrorLogConsumer;
import notification.counts.NotificationCounts;
import notification.counts.NotificationCountsHolder;
import app.timeline.TimelineAppointmentFutureModel;
import app.timeline.TimelineAppointmentPreviousModel;
import app.timeline.TimelineDoctorRequestModel;
import app.timeline.TimelineItem;
import app.timeline.TimelineItem2;
import app.timeline.TimelineRequestsAndApprovalsModel;
import app.timeline.TimelineTestResultModel;
import app.timeline2.FilterIdentifiable;
import app.timeline2.TimelineBottomSheetTab;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineEntity;
import app.timeline3.TimeClassifierHolder;
import app.lormeren.DoctorDetails;
import app.ui.base.BaseViewModel;
import appointments.service.AppointmentService;
import com.renletix.obnetec.api.appointments.model.TimelineFutureAppointmentsMapper;
import combiners.CombineFunction;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import timeline.mapper.TimelineEntityMapper;
import timeline.mapper.TimelineStateMapper;
import timelinetabs.TabContentFunction;
import ui.components.EventTracker;
import viewmodel2.ActionConsumer;
import drawer.deeplink.ItemsHolder;
import resolver.Resolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import timber.log.Timber;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Database;
import com.couchbase.lite.Document;
import com.couchbase.lite.MutableDocument;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

public final class TimelineViewModel extends BaseViewModel {
    /**
     * Kept apart from disposables, so onCleared disposes it on its own after the composite.
     */
    public ConsumerSingleObserver actionObserver;
    public final AppointmentService appointmentService;
    public List<FamilyMember> appointments;
    /**
     * A BehaviorSubject replays its latest list to new subscribers. combineLatest in the
     * constructor emits nothing until this subject and the notification stream have each emitted
     * once.
     */
    public final BehaviorSubject<List<TimelineItem>> appointmentsSubject;
    public final SingleLiveEvent2<TimelineTestResultModel> cancelEvents;
    public final SingleLiveEvent2<TimelineAppointmentPreviousModel> clickEvents;
    public final CouchbaseManager dispatcherProvider;
    public final SingleLiveEvent2<TimelineAppointmentFutureModel> dialogEvents;
    public CompositeDisposable disposables;
    public final EventTracker eventTracker;
    public final TimelineFutureAppointmentsMapper futureAppointmentsMapper;
    public final MutableLiveData<List<FilterIdentifiable>> timelineEntities;
    public final MutableLiveData<Boolean> isEmptyState;
    public final MutableLiveData<Boolean> isError;
    public final MutableLiveData<Boolean> isFetchingTabs;
    public final MutableLiveData<Boolean> isRefreshing;
    /** Whether the order-status bar under the list is shown (the fragment shows or hides its bottom view). */
    public final MutableLiveData<Boolean> trackOrderStatusEnabled = new MutableLiveData<>();
    public boolean isCollapsed;
    public boolean isExpanded;
    public boolean isLoading;
    public final MutableLiveData<Boolean> loadingState;
    public final SingleLiveEvent2<TimelineAppointmentFutureModel> navigateEvents;
    public final SingleLiveEvent2<TimelineDoctorRequestModel> openEvents;
    /**
     * Source list for loadTabs, empty at first. An empty list passes the filters as an empty list,
     * and TimelineListMapper kind 1 returns it as is, because its size is below 2 or the sort
     * leaves it empty.
     */
    public List<TimelineEntity> pendingItems;
    public final SingleLiveEvent2<TimelineRequestsAndApprovalsModel> scrollEvents;
    public TimelineItem selectedAppointment;
    /** Tells which categories' modules are under maintenance (TimelineFragment hands it the stored configuration). */
    public timeline.MaintenanceChecker maintenanceChecker;
    public final SingleLiveEvent2<DoctorDetails> messageEvents;
    public final SingleLiveEvent2<TimelineItem2> refreshEvents;
    /**
     * Gate for loadTabs. It defaults to false, and while it is false loadTabs does nothing.
     */
    public boolean shouldSync;
    public final TimelineStateMapper stateMapper;
    public final SingleLiveEvent2<TimelineAppointmentFutureModel> snackbarEvents;
    public LambdaObserver subscription;
    public final NotificationCounts dataSource;
    public final SingleLiveEvent2<Map<TimelineCategory, TimelineBottomSheetTab>> tabContentEvents;
    public final TimeClassifierHolder timelineFormatter;
    public final MutableLiveData<String> title;
    public final TimelineEntityMapper tabBuilder;
    public final Resolver resolver;
    /**
     * Read by TimelineListMapper kind 1 through its ordinal to pick a separator string or fall
     * back to sorting by name.
     */
    public TimelineCategory currentTab = TimelineCategory.QUICK_VIEW;
    /**
     * Replaced by TimelineListMapper kind 0 each time the combined pipeline emits.
     */
    public List<TimelineItem> timelineItems = new ArrayList();

    /**
     * Private, so instances come only from Factory.create. The order matters: the composite and
     * LiveData fields must exist before the subscriptions at the end, which add to the composite
     * and can emit into that state.
     */
    private TimelineViewModel(NotificationCountsHolder notificationCountsHolder, AppointmentService appointmentService, TimelineFutureAppointmentsMapper timelineFutureAppointmentsMapper, NotificationCounts notificationCounts, List<FamilyMember> list, ResourceHelper resourceHelper, CouchbaseManager couchbaseManager, ErrorManager errorManager, ErrorMapper errorMapper, EventTracker eventTracker, Resolver resolver, TimeClassifierHolder timeClassifierHolder, String str, ItemsHolder itemsHolder) {
        super(errorManager, errorMapper);
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        this.disposables = compositeDisposable;
        this.pendingItems = new ArrayList();
        this.timelineEntities = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.isEmptyState = new MutableLiveData<>();
        this.isRefreshing = new MutableLiveData<>();
        this.isError = new MutableLiveData<>();
        this.navigateEvents = new SingleLiveEvent2<>();
        this.snackbarEvents = new SingleLiveEvent2<>();
        this.dialogEvents = new SingleLiveEvent2<>();
        this.openEvents = new SingleLiveEvent2<>();
        this.scrollEvents = new SingleLiveEvent2<>();
        this.refreshEvents = new SingleLiveEvent2<>();
        this.cancelEvents = new SingleLiveEvent2<>();
        this.clickEvents = new SingleLiveEvent2<>();
        this.tabContentEvents = new SingleLiveEvent2<>();
        this.messageEvents = new SingleLiveEvent2<>();
        this.isFetchingTabs = new MutableLiveData<>();
        this.title = new MutableLiveData<>();
        this.appointmentService = appointmentService;
        this.futureAppointmentsMapper = timelineFutureAppointmentsMapper;
        this.dataSource = notificationCounts;
        this.appointments = list;
        // The tab builder gets the same family-member list that appointments holds and
        // findAppointmentById searches.
        this.tabBuilder = new TimelineEntityMapper(resourceHelper, list, itemsHolder);
        this.dispatcherProvider = couchbaseManager;
        this.eventTracker = eventTracker;
        this.resolver = resolver;
        this.timelineFormatter = timeClassifierHolder;
        this.stateMapper = new TimelineStateMapper();
        this.appointmentsSubject = BehaviorSubject.create();

        MutableLiveData<String> title = this.title;
        // A null title becomes an empty string, so observers of title always receive a String.
        if (str == null) {
            str = "";
        }
        title.setValue(str);
        // Loading starts as true and fetching tabs as false before any pipeline emits; onInitError
        // later clears loadingState.
        this.loadingState.setValue(Boolean.TRUE);
        this.isFetchingTabs.setValue(Boolean.FALSE);
        final List<FamilyMember> families = this.appointments;

        Observable notifications;
        try {
            // If loadTimeline throws NullPointerException, the error is logged and a single empty
            // list stands in for the counts. The combined pipeline can then still emit once
            // appointmentsSubject does.
            notifications = notificationCountsHolder.data.loadTimeline(families);
        } catch (NullPointerException e) {
            Timber.tag("TimelineRepository").log(Log.ERROR, e);
            notifications = Observable.just(new ArrayList<>());
        }

        // Each event goes to ActionConsumer kind 3; errors go to ErrorLogConsumer.timelineFragmentErrorHandler.
        this.subscription = (LambdaObserver) this.dispatcherProvider.state.subscribe(new ActionConsumer(this, 3), ErrorLogConsumer.timelineFragmentErrorHandler);
        // The same observer is stored in subscription and added to the composite, so disposing the
        // composite in onCleared also ends it.
        compositeDisposable.add(this.subscription);

        // Combine the timeline items with the notification counts and build the tabs from them
        compositeDisposable.add(Observable.combineLatest(this.appointmentsSubject, notifications, CombineFunction.COMBINE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new TimelineListMapper(this, 0)).subscribe(new ResultsConsumer(this, 0), ErrorLogConsumer.timelineErrorHandler));
    }

    /**
     * Static error path that logs the failure and sets loadingState to false. LiveData.setValue
     * must be called on the main thread.
     */
    public static void onInitError(TimelineViewModel viewModel, final Throwable t) {
        Timber.tag("TimelineFragmentViewModel").log(Log.ERROR, "Failed to init bottomsheet tab\n\n" + t);
        viewModel.loadingState.setValue(false);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        final CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
        }
        final ConsumerSingleObserver actionObserver = this.actionObserver;
        if (actionObserver != null) {
            DisposableHelper.dispose(actionObserver);
        }
    }

    public final void loadTabs() {
        if (this.shouldSync) {
            // Observable.just captures the pendingItems reference at call time, and
            // flatMapIterable emits its elements one by one. Because observeOn(mainThread)
            // precedes them, the four filters and the kind 1 mapper run on the main thread. toList
            // gathers the survivors, giving an empty list when none pass. Results go to
            // ResultsConsumer kind 1 and errors to ErrorConsumer kind 0.
            this.disposables.add(Observable.just(this.pendingItems)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapIterable(ResultMapper.LIST_CAST)
                    .filter(new app.startup.CallbackDispatcher(this, 22))
                    .filter(this.stateMapper)
                    .filter(new CallbackDispatcher(this, 21))
                    .filter(new TabContentFunction(this, 20)).toList().flatMap(new TimelineListMapper(this, 1)).subscribe(new ResultsConsumer(this, 1), new ErrorConsumer(this, 0)));
        }
    }

    /**
     * Linear scan by memberId that returns the first match, so with duplicate ids the earlier
     * member wins. It returns null when nothing matches, including for a null id.
     */
    public final FamilyMember findAppointmentById(final String anotherString) {
        for (final FamilyMember familyMember : this.appointments) {
            if (familyMember.memberId.equals(anotherString)) {
                return familyMember;
            }
        }
        return null;
    }

    /**
     * Stores is_read on the clicked item's timeline document, so the database change listener
     * delivers the item as read. Items already read, and ids with no document, are left alone.
     */
    public final void markAsRead(final TimelineItem item, final String entityId) {
        if (item.isRead()) {
            return;
        }
        // A CouchbaseLiteException here is logged and not rethrown, so the caller gets no signal
        // that the flag was not stored.
        try {
            final Database db = this.dispatcherProvider.timelineCb.getDb();
            final Document document = db.getDocument(entityId);
            if (document != null) {
                final MutableDocument mutableDocument = document.toMutable();
                mutableDocument.setBoolean("is_read", true);
                db.save(mutableDocument);
            }
        } catch (CouchbaseLiteException e) {
            Timber.tag("TimelineFragmentViewModel").log(Log.ERROR, e);
        }
    }

    /**
     * Sends s to the event tracker only for unread items. For example, an unread test result with
     * categoryId 2 is skipped, an unread test result with categoryId 1 or an unread item of any
     * other type is tracked, and a read item is never tracked.
     */
    public final void trackAppointment(final TimelineItem timelineItem, final String s) {
        // Test results are only tracked for category 1
        if (!timelineItem.isRead()
                && !(timelineItem instanceof TimelineTestResultModel && ((TimelineTestResultModel) timelineItem).categoryId != 1)) {
            this.eventTracker.trackEvent(s);
        }
    }

    /**
     * The constructor stores parameters by position, not by name. For example, the second
     * parameter, remoteConfig, is the AppointmentService kept in source. create passes the fields
     * to the constructor in the same order.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final NotificationCountsHolder repository;
        public final AppointmentService source;
        public final TimelineFutureAppointmentsMapper futureAppointmentsMapper;
        public final NotificationCounts dataSource;
        public final List<FamilyMember> appointments;
        public final ResourceHelper config;
        public final CouchbaseManager dispatcherProvider;
        public final ErrorManager scheduler;
        public final ErrorMapper rxSchedulers;
        public final EventTracker eventTracker;
        public Resolver resolver;
        public final TimeClassifierHolder timelineFormatter;
        public final String title;
        public final ItemsHolder remoteConfig;

        public Factory(NotificationCountsHolder repository, AppointmentService remoteConfig, TimelineFutureAppointmentsMapper source, NotificationCounts config, List<FamilyMember> scheduler, ResourceHelper rxSchedulers, CouchbaseManager appointments, ErrorManager eventTracker, ErrorMapper timelineFormatter, EventTracker title,
                       Resolver remoteConfig2, TimeClassifierHolder source2, String config2, ItemsHolder scheduler2) {
            this.repository = repository;
            this.source = remoteConfig;
            this.futureAppointmentsMapper = source;
            this.dataSource = config;
            this.appointments = scheduler;
            this.config = rxSchedulers;
            this.dispatcherProvider = appointments;
            this.scheduler = eventTracker;
            this.rxSchedulers = timelineFormatter;
            this.eventTracker = title;
            this.resolver = remoteConfig2;
            this.timelineFormatter = source2;
            this.title = config2;
            this.remoteConfig = scheduler2;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new TimelineViewModel(this.repository, this.source, this.futureAppointmentsMapper, this.dataSource, this.appointments, this.config, this.dispatcherProvider, this.scheduler, this.rxSchedulers,
                    this.eventTracker, this.resolver, this.timelineFormatter, this.title, this.remoteConfig);
        }
    }
}
