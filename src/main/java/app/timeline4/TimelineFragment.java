/*
 * Shows a scrollable, sticky-header list of timeline entries and turns taps on those entries into
 * screen changes, analytics events and view-model events. onCreateView inflates the binding that
 * onActivityCreated and onViewCreated then read, so that order is required. onActivityCreated
 * builds an activity-scoped DetailViewModel and a fragment-scoped TimelineViewModel from the
 * injected fields, then registers observers on their LiveData streams. A click is resolved by
 * onTimelineItemClicked to the matching model, which it publishes on one of the view model's event
 * streams for those observers to act on. Each onResume requests future appointments unless the
 * appointments category is under maintenance.
 */
package app.timeline4;

import app.timeline.adapter.TimelineAdapter;
import adapter.TimelineItemDecoration;
import adapter.TimelineListener;
import adapter.TimelineScrollListener;
import appointments.service.AppointmentService;
import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;
import app.timeline3.TimeClassifierHolder;
import app.obligation2.MultiClickListener;
import app.common2.FormatUtils;
import app.common2.ResourceHelper;
import androidx.core.content.ContextCompat;
import ui.components.EventTracker;
import app.couchbase.CouchbaseManager;
import databinding.ServiceProviderBinding2;
import drawer.deeplink.ItemsHolder;
import io.reactivex.disposables.CompositeDisposable;
import app.lormeren.DoctorDetails;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import fab.FabScrollListener;
import app.family4.FamilyMember;
import app.family.CallbackDispatcher;
import app.family.CallbackConsumer;
import handlers.AppointmentsErrorHandler;
import di.injection.ContentView;
import resolver.Resolver;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.timeline2.TimelineCategory;
import app.timeline.TimelineItem;
import app.timeline.TimelineItem2;
import app.navigation3.NavigationManager;
import notification.counts.NotificationCounts;
import notification.counts.NotificationCountsHolder;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;
import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.Single;
import app.timeline.TimelineAppointmentFutureModel;
import app.timeline.TimelineAppointmentPreviousModel;
import app.timeline.TimelineDoctorRequestModel;
import app.timeline2.TimelineDoctorRequestEntity;
import app.timeline2.TimelineEntity;
import app.timeline.TimelineRequestsAndApprovalsModel;
import app.timeline.TimelineTestResultModel;
import app.parcel.ViewUtils;
import app.detail2.DetailViewModel;
import app.detail2.TimelineViewModel;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.appointments.model.TimelineFutureAppointmentsMapper;
import com.renletix.obnetec.api.model.cardiology.ExternalTestTimeLineResponse;
import com.renletix.obnetec.ui.adapters.stickyheaders.StickyHeadersLinearLayoutManager;
import com.renletix.obnetec.ui.cardiology.CardiologyActivity;
import com.renletix.obnetec.ui.labresults.newsdk.LabResultsHostActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

/**
 * The injected public fields must be set before onActivityCreated runs, because that method passes
 * them straight into the TimelineViewModel factory and the MaintenanceChecker.
 */
public class TimelineFragment extends Fragment implements TimelineAdapter.TimelineItemClickListener, TimelineListener, ContentView {

    /**
     * Adapter position that scrollToTop targets, i.e. the first row of the list.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * Assigned in onCreateView; onActivityCreated reads its recyclerView and onViewCreated reads
     * its group and separator, so neither may run before inflation.
     */
    public ServiceProviderBinding2 binding;
    public TimelineViewModel timelineViewModel;
    public DetailViewModel sharedViewModel;
    public RecyclerView timelineRecycler;
    public StickyHeadersLinearLayoutManager layoutManager;
    public TimelineAdapter timelineAdapter;
    public Group contentGroup;
    public TextView titleText;
    public View bottomView;
    /**
     * Created in onActivityCreated only when still null, so an instance assigned beforehand is
     * kept and reused.
     */
    public TimelineScrollListener scrollListener;
    public boolean isRefreshing = false;
    /** Set by the retry banner: the next reload rebuilds the tabs even when no sync is pending. */
    public boolean retryRequested;

    /**
     * This and the fields down to timelineMapper are handed to TimelineViewModel.Factory in
     * onActivityCreated; configurationSource instead feeds the MaintenanceChecker that onResume
     * consults.
     */
    public ResourceHelper dataRepository;

    public AppointmentService lookupRepository;

    public TimelineFutureAppointmentsMapper futureAppointmentsMapper;

    public NotificationCounts memberSession;

    public ItemsHolder resourceProvider;

    public NotificationCountsHolder memberRepository;

    public app.configuration.ConfigurationLocalDataSource configurationSource;

    public Resolver logger;

    public ErrorManager featureFlags;

    public CouchbaseManager analyticsTracker;

    public NavigationManager userInfo;

    public ErrorMapper navigator;

    public EventTracker connectivityChecker;

    public TimeClassifierHolder timelineMapper;

    /**
     * Static helper that takes the fragment explicitly and starts one of two activities; both
     * branches assign the intent, so startActivity never receives null here.
     */
    public static void openItemScreen(TimelineFragment fragment, TimelineTestResultModel testResultModel) {
        Intent intent = null;
        // Category 1 goes to the lab results host with its dates formatted as
        // "yyyy-MM-dd'T'HH:mm:ss"; every other category goes to the cardiology screen with a
        // parcelable summary.
        if (testResultModel.categoryId == 1) {
            String fromDate = FormatUtils.formatDateHebrew(testResultModel.executeDate, "yyyy-MM-dd'T'HH:mm:ss");
            String toDate = FormatUtils.formatDateHebrew(testResultModel.resultDate, "yyyy-MM-dd'T'HH:mm:ss");
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_MEMBER_ID_CODE", testResultModel.getMemberIdCode());
            bundle.putString("EXTRA_MEMBER_ID", testResultModel.getMemberId());
            bundle.putString("EXTRA_RESULT_TYPE", "LAB_RESULTS");
            bundle.putString("EXTRA_REQUEST_ID", testResultModel.requestId);
            bundle.putString("EXTRA_FROM_DATE", fromDate);
            bundle.putString("EXTRA_TO_DATE", toDate);
            bundle.putString("EXTRA_DOCTOR_NAME", testResultModel.referrerName);
            bundle.putBoolean("EXTRA_IS_PARTIAL", testResultModel.isPartial);
            bundle.putSerializable("EXTRA_TEST_DATE", testResultModel.executeDate);
            intent = new Intent(fragment.requireActivity(), LabResultsHostActivity.class);
            intent.putExtras(bundle);
        } else {
            // Joins every procedure key followed by ", ": keys A and B give "A, B, ".
            StringBuilder distinctProcedureList = new StringBuilder();
            for (Map.Entry<String, String> entry : testResultModel.proceduresList.entrySet()) {
                distinctProcedureList.append(entry.getKey()).append(", ");
            }

            // If the procedure list isn't empty, remove the last comma and the space after it
            String testGroupName = !distinctProcedureList.toString().isEmpty()
                    ? distinctProcedureList.replace(distinctProcedureList.lastIndexOf(","), distinctProcedureList.length(), "").toString()
                    : testResultModel.categoryName;
            ExternalTestTimeLineResponse externalTestTimeLineModel = new ExternalTestTimeLineResponse(
                    testResultModel.filesList,
                    testGroupName,
                    testResultModel.referrerName,
                    testResultModel.executingInstitute,
                    FormatUtils.formatDateHebrew(testResultModel.executeDate, "dd/MM/yy"),
                    testResultModel.categoryName,
                    testResultModel.categoryId
            );
            Bundle bundle = new Bundle();
            bundle.putInt("EXTRA_MEMBER_ID_CODE", testResultModel.getMemberIdCode());
            bundle.putString("EXTRA_MEMBER_ID_NUMBER", testResultModel.getMemberId());
            bundle.putParcelable("EXTRA_EXTERNAL_TEST_MODEL_OBJECT", externalTestTimeLineModel);
            bundle.putString("TIMELINE_ENTITY_ID", testResultModel.getUniqueId());
            bundle.putBoolean("TIMELINE_ENTITY_IS_READ_STATUS", testResultModel.isRead());
            bundle.putString("EXTRA_RESULT_REQUEST_ID", testResultModel.requestId);
            // The extra is typed as an integer list, so the single data type code is wrapped in a
            // one-element list.
            ArrayList<Integer> dataTypeCodes = new ArrayList<>();
            dataTypeCodes.add(testResultModel.dataTypeCode);
            bundle.putIntegerArrayList("EXTRA_RESULT_DATA_TYPE_CODE", dataTypeCodes);
            intent = new Intent(fragment.requireActivity(), CardiologyActivity.class);
            intent.putExtras(bundle);
        }

        fragment.startActivity(intent);
    }

    /**
     * Negative positions are ignored. Otherwise the entity shown at that position is matched to
     * its model in timelineItems, stored as selectedAppointment, and routed by model type to
     * exactly one event stream, with markAsRead and analytics logging on some branches.
     */
    public final void onTimelineItemClicked(int itemPosition) {
        TimelineCategory selectedCategory = sharedViewModel.selectedType.getValue();
        TimelineViewModel viewModel = timelineViewModel;
        if (itemPosition >= 0) {
            // The position indexes the current timelineEntities value, so that list must hold the
            // row that was tapped.
            TimelineEntity timelineItem = (TimelineEntity) viewModel.timelineEntities.getValue().get(itemPosition);
            // Find the model of the clicked entity; doctor requests must also match by their reference id
            Iterator<TimelineItem> iterator = viewModel.timelineItems.iterator();
            TimelineItem entity;
            // Linear search: the first model whose unique id equals the entity id wins, and if
            // none does the loop ends with entity null.
            while (true) {
                if (!iterator.hasNext()) {
                    entity = null;
                    break;
                }
                entity = iterator.next();
                if (!entity.getUniqueId().equals(timelineItem.getEntityId())) {
                    continue;
                }
                // Only doc type 6 needs a second check, because several doctor-request models can
                // share one unique id.
                if (entity.getDocTypeId() != 6) {
                    break;
                }
                try {
                    String entityReferenceId = ((TimelineDoctorRequestModel) entity).requestId;
                    String itemReferenceId = ((TimelineDoctorRequestEntity) timelineItem).referenceId;
                    // A candidate is skipped only when both reference ids are present and differ;
                    // if either is null the id match alone is accepted.
                    if (entityReferenceId != null && itemReferenceId != null && !entityReferenceId.equals(itemReferenceId)) {
                        continue;
                    }
                } catch (ClassCastException e) {
                    String errorCode = String.format("Dev technical - %d", Integer.valueOf(10001));
                    Timber.tag("TimelineFragmentViewModel")
                            .log(30, String.format("%s - \nTimelineItem: \n%s \nEntity: \n%s", errorCode, entity.toString(), timelineItem.toString()));
                }
                break;
            }
            // With no match, entity is null and fails every instanceof test below, so the tap only
            // clears selectedAppointment.
            viewModel.selectedAppointment = entity;
            // TimelineItem2 is checked first, so such a model goes to refreshEvents even if it
            // also matches a later type.
            if (entity instanceof TimelineItem2) {
                viewModel.refreshEvents.setValue((TimelineItem2) entity);
                return;
            }
            boolean isRequestAndApproval = entity instanceof TimelineRequestsAndApprovalsModel;
            String categoryLogId = "";
            // Maps the request type code to a log segment; codes 71, 53 and 22 share one value,
            // and any other code leaves it empty.
            if (isRequestAndApproval) {
                TimelineRequestsAndApprovalsModel requestItem = (TimelineRequestsAndApprovalsModel) entity;
                Integer category = requestItem.typeCode;
                if (category != null && category.intValue() == 1) {
                    categoryLogId = "2609";
                } else if (category != null && category.intValue() == 3) {
                    categoryLogId = "2613";
                } else if (category != null && category.intValue() == 4) {
                    categoryLogId = "3011";
                } else if (category != null
                        && (category.intValue() == 71 || category.intValue() == 53 || category.intValue() == 22)) {
                    categoryLogId = "2611";
                }
                String memberIdCode = String.valueOf(requestItem.getMemberIdCode());
                String memberId = requestItem.getMemberId();
                String featureCode = FeatureModule.TIMELINE.getModuleId();
                ScreenCode screen;
                // Chooses the screen code from the selected category's ordinal; an ordinal above 5
                // throws NoWhenBranchMatchedException.
                switch (selectedCategory.ordinal()) {
                    case 0:
                        screen = ScreenCode.TIMELINE_MEDICATIONS;
                        break;
                    case 1:
                        screen = ScreenCode.TIMELINE_APPOINTMENTS;
                        break;
                    case 2:
                        screen = ScreenCode.TIMELINE_QUICK_VIEW;
                        break;
                    case 3:
                        screen = ScreenCode.TIMELINE_TESTS_RESULTS;
                        break;
                    case 4:
                        screen = ScreenCode.TIMELINE_DOCTOR_REQUESTS;
                        break;
                    case 5:
                        screen = ScreenCode.TIMELINE_SERVICES_AND_APPROVAL;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The id has four colon-separated parts; for type code 1 it reads featureCode,
                // then screen.code, then "2609", then "1611".
                String logId = featureCode + ":" + screen.code + ":" + categoryLogId + ":1611";
                // Without a category segment no analytics event is sent and the failure is logged
                // instead, but scrollEvents still fires.
                if (categoryLogId.length() > 0) {
                    BiLogger.logEventWithIds(logId, memberIdCode, memberId);
                } else {
                    Timber.tag("TimelineLogBiItem")
                            .log(40, String.format("Failed to log timeline item clicked with log id: %s", logId));
                }
                viewModel.scrollEvents.setValue(requestItem);
                return;
            }
            if (entity instanceof TimelineAppointmentFutureModel) {
                TimelineAppointmentFutureModel appointment = (TimelineAppointmentFutureModel) entity;
                String providerCode = appointment.employeeId;
                // Normalises the literal text "null" to a real null before the model is published.
                if (providerCode != null && providerCode.equals("null")) {
                    appointment.employeeId = null;
                }
                // An appointment with permission "8" always opens the dialog, skipping the appointment
                // id and subsidiary checks below.
                if ("8".equals(appointment.permissions)) {
                    viewModel.dialogEvents.setValue(appointment);
                    return;
                }
                String appointmentUrl = appointment.appointmentId;
                // && binds tighter than ||, so navigation happens when the appointment id is
                // non-empty or the subsidiary name is null. Example: id "" with a subsidiary name
                // set falls through to snackbarEvents.
                if (appointmentUrl != null && !appointmentUrl.equals("") || appointment.subsidiaryName == null) {
                    viewModel.navigateEvents.setValue(appointment);
                    return;
                }
                viewModel.snackbarEvents.setValue(appointment);
                return;
            }
            if (entity instanceof TimelineAppointmentPreviousModel) {
                // Marked read before branching, so a previous appointment is marked even when
                // neither branch below fires.
                viewModel.markAsRead(entity, timelineItem.getEntityId());
                TimelineAppointmentPreviousModel previousAppointment = (TimelineAppointmentPreviousModel) entity;
                // A summary file takes precedence; only without one can an advertised appointment
                // emit DoctorDetails, and otherwise nothing is published.
                if (previousAppointment.hasSummaryFile) {
                    viewModel.clickEvents.setValue(previousAppointment);
                    return;
                }
                if (previousAppointment.isAdvertised) {
                    viewModel.messageEvents.setValue(new DoctorDetails(previousAppointment.objectType,
                            previousAppointment.objectId, previousAppointment.employeeId));
                }
                return;
            }
            if (entity instanceof TimelineDoctorRequestModel) {
                viewModel.markAsRead(entity, timelineItem.getEntityId());
                viewModel.openEvents.setValue((TimelineDoctorRequestModel) entity);
                return;
            }
            if (entity instanceof TimelineTestResultModel) {
                viewModel.markAsRead(entity, timelineItem.getEntityId());
                TimelineTestResultModel testResult = (TimelineTestResultModel) entity;
                int categoryId = testResult.categoryId;
                String memberId = entity.getMemberId();
                String resultLogId;
                // Maps the test category to an analytics segment; -90 and 22 share one value, and
                // unlisted categories use the default.
                switch (categoryId) {
                    case -90:
                    case 22:
                        resultLogId = "0000";
                        break;
                    case 2:
                        resultLogId = "2597";
                        break;
                    case 3:
                        resultLogId = "2596";
                        break;
                    case 4:
                        resultLogId = "2593";
                        break;
                    case 5:
                        resultLogId = "2601";
                        break;
                    case 6:
                        resultLogId = "2598";
                        break;
                    case 7:
                        resultLogId = "2603";
                        break;
                    case 8:
                        resultLogId = "2602";
                        break;
                    case 10:
                        resultLogId = "2604";
                        break;
                    case 13:
                        resultLogId = "2605";
                        break;
                    case 14:
                        resultLogId = "2591";
                        break;
                    case 15:
                        resultLogId = "2592";
                        break;
                    case 16:
                        resultLogId = "2600";
                        break;
                    case 30:
                        resultLogId = "7805";
                        break;
                    case 41:
                        resultLogId = "2594";
                        break;
                    case 42:
                        resultLogId = "2595";
                        break;
                    default:
                        resultLogId = "2590";
                        break;
                }
                // The member id code comes from findAppointmentById, so that lookup must find the
                // member.
                int memberIdCode = viewModel.findAppointmentById(memberId).memberIdCode;
                // Example: category 3 gives the event id "2588:2589:2596:1611".
                BiLogger.logEventWithIds(String.format("2588:2589:%s:1611", resultLogId), String.valueOf(memberIdCode), memberId);
                viewModel.cancelEvents.setValue(testResult);
            }
            return;
        }
    }

    /** Rebuilds the timeline's tabs; a requested retry forces the sync. */
    public final void reload() {
        // Setting shouldSync before loadTabs makes this one reload sync even when no sync was
        // pending.
        if (retryRequested) {
            timelineViewModel.shouldSync = true;
            retryRequested = false;
        }
        timelineViewModel.loadTabs();
    }

    /**
     * Slides the view by its bottom margin plus its height, so it fully clears the bottom edge: a
     * margin of 16 and a height of 48 give a 64 pixel travel. Accessibility importance is switched
     * along with visibility so a hidden view is not announced.
     */
    public final void setBottomViewVisible(boolean isBottomViewVisible) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
        float bottomNavHeight = (layoutParams.bottomMargin);
        float fullSize = bottomNavHeight + bottomView.getHeight();
        if (isBottomViewVisible) {
            bottomView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
            bottomView.setVisibility(View.VISIBLE);
            Animation animate = new TranslateAnimation(0, 0, fullSize, 0);
            animate.setDuration(400);
            // Fill-after keeps the view at the animation's end offset instead of snapping back
            // when it finishes.
            animate.setFillAfter(true);
            bottomView.startAnimation(animate);
        } else {
            Animation animate = new TranslateAnimation(0, 0, 0, fullSize);
            animate.setDuration(400);
            animate.setFillAfter(true);
            bottomView.startAnimation(animate);
            bottomView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            bottomView.setVisibility(View.GONE);
        }
    }

    public final void scrollToTop() {
        // SNAP_TO_START makes the scroll stop with row 0 aligned to the list's top edge rather
        // than merely brought into view.
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            public final int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        smoothScroller.setTargetPosition(ZERO_VALUE);
        layoutManager.startSmoothScroll(smoothScroller);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so it is shared with the host and sibling fragments;
        // selectedType, listItems, fab and cancelEvents come from it.
        sharedViewModel = (DetailViewModel) ViewUtils.createViewModel(requireActivity(), DetailViewModel.class);
        String firstNameHebrew;
        // Any exception while reading the name is reported through logError, and the factory gets
        // an empty name instead.
        try {
            firstNameHebrew = sharedViewModel.customerInfo.getFirstNameHebrew();
        } catch (Exception e) {
            sharedViewModel.logError(e.getMessage());
            firstNameHebrew = "";
        }
        // The providers keep one instance per fragment, so on recreation the factory is used only
        // if no view model exists yet; listItems is passed as a snapshot of its current value.
        timelineViewModel = ViewModelProviders.of(this, new TimelineViewModel.Factory(memberRepository,
                lookupRepository,
                futureAppointmentsMapper,
                memberSession,
                sharedViewModel.listItems.getValue(),
                dataRepository,
                analyticsTracker,
                featureFlags,
                navigator,
                connectivityChecker,
                logger,
                timelineMapper,
                firstNameHebrew,
                resourceProvider)).get(TimelineViewModel.class);
        // Replaced on every call, and onResume reads it, so onResume depends on this having run
        // first.
        timelineViewModel.maintenanceChecker = new timeline.MaintenanceChecker(configurationSource);

        timelineRecycler = binding.recyclerView;
        // Declares that item changes do not resize the RecyclerView itself, letting it skip
        // remeasuring on updates.
        timelineRecycler.setHasFixedSize(true);
        layoutManager = new StickyHeadersLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        layoutManager.y = true;
        timelineRecycler.setLayoutManager(layoutManager);

        // A failure here is logged and the list still works, just without dividers.
        try {
            TimelineItemDecoration divider = new TimelineItemDecoration(getContext(), layoutManager.getOrientation());
            divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider));
            timelineRecycler.addItemDecoration(divider);
        } catch (NullPointerException e) {
            Timber.tag("TimelineFragment")
                    .log(40, String.format("Couldn't add item decoration to timeline's Recycler. Exception message: %s", e.getMessage()));
        }

        ExtendedFloatingActionButton fab = sharedViewModel.fab;
        // The FAB scroll listener is added only when the shared view model already holds a button.
        if (fab != null) {
            timelineRecycler.addOnScrollListener(new FabScrollListener(fab, layoutManager));
        }
        if (scrollListener == null) {
            scrollListener = new TimelineScrollListener(this, layoutManager);
        }
        timelineRecycler.addOnScrollListener(scrollListener);

        // All observers are tied to the fragment's view lifecycle, so they stay registered until
        // the view is destroyed.
        timelineViewModel.title.observe(getViewLifecycleOwner(), new TimelineActionObserver(this, 0));
        timelineViewModel.navigateEvents.observe(getViewLifecycleOwner(), new TimelineLiveDataObserver(this, 3));
        timelineViewModel.snackbarEvents.observe(getViewLifecycleOwner(), new TimelineStateObserver2(this, 4));
        timelineViewModel.dialogEvents.observe(getViewLifecycleOwner(), new TimelineLiveDataObserver(this, 4));
        timelineViewModel.openEvents.observe(getViewLifecycleOwner(), new TimelineActionObserver(this, 5));
        timelineViewModel.scrollEvents.observe(getViewLifecycleOwner(), new TimelineStateObserver2(this, 5));
        timelineViewModel.cancelEvents.observe(getViewLifecycleOwner(), new TimelineLiveDataObserver(this, 5));
        timelineViewModel.refreshEvents.observe(getViewLifecycleOwner(), new TimelineActionObserver(this, 6));
        timelineViewModel.clickEvents.observe(getViewLifecycleOwner(), new TimelineStateObserver2(this, 6));
        timelineViewModel.messageEvents.observe(getViewLifecycleOwner(), new TimelineLiveDataObserver(this, 6));
        timelineViewModel.isEmptyState.observe(getViewLifecycleOwner(), new TimelineStateObserver2(this, 0));
        timelineViewModel.isRefreshing.observe(getViewLifecycleOwner(), new TimelineLiveDataObserver(this, 0));
        timelineViewModel.loadingState.observe(getViewLifecycleOwner(), new TimelineActionObserver(this, 1));
        timelineViewModel.timelineEntities.observe(getViewLifecycleOwner(), new TimelineStateObserver2(this, 1));
        timelineViewModel.tabContentEvents.observe(getViewLifecycleOwner(), new TimelineLiveDataObserver(this, 1));
        timelineViewModel.isError.observe(getViewLifecycleOwner(), new TimelineActionObserver(this, 2));
        timelineViewModel.trackOrderStatusEnabled.observe(getViewLifecycleOwner(), new TimelineStateObserver2(this, 2));
        sharedViewModel.cancelEvents.observe(getViewLifecycleOwner(), new TimelineLiveDataObserver(this, 2));
        sharedViewModel.listItems.observe(getViewLifecycleOwner(), new TimelineActionObserver(this, 3));
        sharedViewModel.selectedType.observe(getViewLifecycleOwner(), new TimelineStateObserver2(this, 3));
        sharedViewModel.warningVisible.observe(getViewLifecycleOwner(), new TimelineActionObserver(this, 4));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_timeline, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        TimelineViewModel viewModel = timelineViewModel;
        // A one-element array gives the error handler and the consumer a mutable flag they both
        // read and update; a new flag is made on each resume.
        boolean[] isFirstResult = {true};
        // Each resume issues a new request unless appointments are under maintenance.
        if (!viewModel.maintenanceChecker.isUnderMaintenance(TimelineCategory.APPOINTMENTS)) {
            CompositeDisposable disposables = viewModel.disposables;
            AppointmentService appointmentService = viewModel.appointmentService;
            ArrayList list = new ArrayList<>(viewModel.appointments.size());
            // One (memberIdCode, memberId) pair per family member, in the order of
            // viewModel.appointments, forms the request payload.
            for (FamilyMember familyMember : viewModel.appointments) {
                list.add(new Pair(Integer.valueOf(familyMember.memberIdCode), familyMember.memberId));
            }
            Single appointmentsSingle = appointmentService.api.getFutureAppointments(list);
            TimelineFutureAppointmentsMapper mapper = viewModel.futureAppointmentsMapper;
            // The response is mapped on an io thread and delivered on the main thread, so the
            // consumer may touch LiveData directly.
            Observable appointmentsObservable = appointmentsSingle.map(new CallbackDispatcher(mapper, 15))
                    .toObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            AppointmentsErrorHandler errorHandler = new AppointmentsErrorHandler(viewModel, isFirstResult, 4);
            // Errors are routed to the handler instead of the subscriber, and the subscription
            // goes into the view model's CompositeDisposable so it can be disposed with the view
            // model.
            disposables.add(new ObservableOnErrorNext<>(appointmentsObservable, errorHandler, false)
                    .subscribe(new CallbackConsumer(viewModel, isFirstResult, 12)));
        } else {
            // Under maintenance the error flag is raised and an empty list is pushed, so
            // appointment subscribers still receive a value without a network call.
            viewModel.isError.setValue(Boolean.TRUE);
            viewModel.appointmentsSubject.onNext(new ArrayList<>());
            Timber.tag("TimelineFragmentViewModel").log(Log.INFO, "Appointment module is under maintenance, skip service call");
        }
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentGroup = binding.group;
        // The title is found from the root view rather than the binding, so the listing_title view
        // may sit outside this fragment's layout.
        titleText = contentGroup.getRootView().findViewById(R.id.listing_title);
        bottomView = binding.separator;
        bottomView.setOnClickListener(new MultiClickListener(this, 7));
        // Starts hidden; this is why bottomView must be assigned on the line above before the
        // first call.
        setBottomViewVisible(false);
    }

}
