/*
 * Hosts the appointment time-selection screen. It inflates one layout, looks up its views in
 * onViewCreated, then in onActivityCreated builds the search view model for the chosen flow. It
 * then wires the calendar, day list, time-slot list and item selector to that model, plus a set of
 * LiveData observers that each receive this fragment and an integer code. The view lookups must
 * finish before onActivityCreated, which the fragment lifecycle ensures, because the flow setup
 * reads serviceProviderDetailsView, confirmButton and other fields directly. onResume starts the
 * view model each time the screen returns, and an hours bottom sheet is toggled over a dimming
 * overlay whose touch hides it again.
 */
package app.appointment.ui;

import app.common.AlertDialogHelper;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.parcel.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.galsalin.AppointmentStep;
import com.renletix.obnetec.ui.custom.calendar.views.MaterialCalendarView;
import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;
import com.renletix.obnetec.ui.custom.itemselector.ItemSelector;
import com.renletix.obnetec.ui.custom.singleselectionlist.SingleSelectionList;
import com.renletix.obnetec.ui.custom.visitdayslist.EvvaTroList;

import app.juniper.JuniperSessionStore;

import app.errorhandling.ErrorHandlerListener;

import app.appointments3.AppointmentSetupViewModel;

import app.appointments.tracking.CalendarLogPaths;
import app.appointments.search.AppointmentSearchContract;
import app.appointments.search.CalendarAppointmentViewModel;
import app.appointments.search.GalsalinAppointmentViewModel;
import appointments.service.AppointmentService;
import app.appointments.tracking.CalendarLogPaths.CalendarLogEvent;
import app.appointments3.ConsumeTouchListener;
import app.landevex.BiLogger;
import app.common2.ResourceHelper;
import app.featuretoggles.FeatureToggleChecker;
import app.galsalin.GalsalinRepository;
import galrito.GalsalinDialogViewModel;
import evvatro.EvvaTroListObserver;
import evvatro.EvvaTroViewModel;
import errordialog.ErrorManager;
import androidx.core.content.ContextCompat;
import summary.SummaryStateHolder;
import familymembers2.GetAuthenticatedUser;
import okhttp.tracing.ClickTrace;
import errormapping.ErrorMapper;
import app.juniper.SessionManager;
import navigation.AppNavigator;
import accessibility.AccessibilityUtils;
import app.selection.SelectionChangeObserver;
import app.selection.SelectionObserver;
import app.selection.SelectionState;

/**
 * One screen serves two flows chosen by ARG_IS_GALSALIN. Galsalin builds an GalsalinAppointmentViewModel
 * from the activity-scoped dialog model. Otherwise a CalendarAppointmentViewModel is built from
 * the activity-scoped setup model. Both are used through AppointmentSearchContract.
 */
public class AppointmentFragment extends Fragment implements ErrorHandlerListener, View.OnClickListener {
    /**
     * Passed as the integer code to several observers below, with the same value as the literal 0
     * given to the click listener constructors.
     */
    public static final int ZERO_VALUE = 0;

    /**
     * None of these service fields is assigned in this class; whatever they hold when
     * onActivityCreated runs is passed straight into the view model factories, so they have to be
     * set before that callback.
     */
    public GalsalinRepository router;
    public AppointmentService stringProvider;
    public ResourceHelper errorHandler;
    public ErrorManager configProvider;
    public ErrorMapper resourceProvider;
    public CalendarLogPaths analyticsTracker;
    public GetAuthenticatedUser dateFormatter;
    public JuniperSessionStore appointmentMapper;
    public SessionManager sessionManager;
    public FeatureToggleChecker patientProvider;

    /**
     * Only one of these two activity-scoped models is filled, depending on the flow; the other
     * stays null, which onActivityCreated tests before adding the visit-type observer.
     */
    public AppointmentSetupViewModel serviceProviderViewModelHolder;
    public GalsalinDialogViewModel galsalinFlowViewModel;
    /**
     * Typed by the contract so both flows share the later wiring; the concrete class is checked
     * with instanceof where only the calendar flow has a member.
     */
    public AppointmentSearchContract appointmentViewModel;

    /**
     * Every view field below is filled in onViewCreated from fragment_appointment, so none can be
     * used before that callback.
     */
    public ExpandableServiceProviderDetailsView serviceProviderDetailsView;
    public ItemSelector itemSelector;
    public MaterialCalendarView calendarView;
    public EvvaTroList evvaTroList;
    public SingleSelectionList timeSlotList;
    public BottomSheetBehavior bottomSheetBehavior;
    public Button confirmButton;
    public Button secondaryButton;
    public Button hoursButton;
    public Button cancelButton;
    public ConstraintLayout rootLayout;
    public LinearLayout leftColumnLayout;
    public LinearLayout rightColumnLayout;
    public ConstraintLayout headerLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView errorText;
    public View dividerView;
    public ConstraintLayout sheetContentLayout;
    public View overlayView;
    public ConstraintLayout bottomLayout;
    public TextView messageText;
    public View loadingView;
    public View emptyView;
    public ConstraintLayout mainLayout;
    public ConstraintLayout blockingLayout;
    public LottieAnimationView loadingAnimation;
    public NestedScrollView scrollView;
    public MotionLayout motionLayout;
    public ConstraintLayout innerLayout;
    public Button continueButton;
    public ImageButton backImageButton;
    public ImageView iconImage;
    public ConstraintLayout cardLayout;
    public FrameLayout containerLayout;
    public TextView toggleText;
    public View expandedContent;
    public View expandedDivider;
    public TextView statusTitle;
    public View noAvailabilityView;
    public View errorView;
    public View noResultsView;
    public View blockedView;
    public View blockedActionButton;
    public View calendarHeader;
    public TextView monthTitle;
    public View previousMonthButton;
    public View nextMonthButton;
    public View evvaTroContainer;
    public View contentLayout;
    public View tooltipView;
    public TextView dateRangeText;
    public boolean scrollToDaysPending = true;
    /**
     * Holds the same object as appointmentViewModel once onActivityCreated has run, and null
     * before then.
     */
    public AppointmentSearchContract viewModel;

    public boolean animateOnShow = true;

    /**
     * The arguments always mark the calendar flow (ARG_IS_GALSALIN false). The two member values are
     * read back in onActivityCreated and logMemberEvent.
     */
    public static AppointmentFragment newInstance(int memberIdCode, String memberId) {
        AppointmentFragment fragment = new AppointmentFragment();
        Bundle args = AlertDialogHelper.createBundle("ARG_MEMBER_ID_CODE", memberIdCode, "ARG_MEMBER_ID", memberId);
        args.putBoolean("ARG_IS_GALSALIN", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it a second time.
        return inflater.inflate(R.layout.fragment_appointment, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // newInstance always stores false, so this branch runs only when ARG_IS_GALSALIN is set to
        // true by a caller other than newInstance.
        boolean isGalsalin = getArguments().getBoolean("ARG_IS_GALSALIN", false);
        if (isGalsalin) {
            // The dialog model is scoped to the activity, so the patient, session id and step read
            // next are shared with other fragments of that activity rather than owned by this one.
            this.galsalinFlowViewModel = (GalsalinDialogViewModel) ViewUtils.createViewModel(requireActivity(), GalsalinDialogViewModel.class);
            int patientId = galsalinFlowViewModel.patientInfo.getPatientId();
            String productCodes = galsalinFlowViewModel.patientInfo.getMemberId();
            String sessionId = this.galsalinFlowViewModel.sessionId;
            AppointmentStep appointmentStep = this.galsalinFlowViewModel.appointmentStep;
            // ViewModelProviders keyed to this fragment returns the existing
            // GalsalinAppointmentViewModel after a configuration change, so the factory and its
            // arguments are used only the first time and later values in the dialog model are not
            // picked up.
            this.appointmentViewModel = ViewModelProviders.of(this,
                    new GalsalinAppointmentViewModel.GalsalinAppointmentViewModelFactory(
                            errorHandler,
                            router,
                            patientId,
                            productCodes,
                            appointmentStep,
                            sessionId,
                            configProvider,
                            resourceProvider
                            ,this.galsalinFlowViewModel.eligibilityMode
                            ,analyticsTracker
                            ,dateFormatter
                            ,appointmentMapper
                    )).get(GalsalinAppointmentViewModel.class);

            // The holder gets its callback into this fragment and the session repository before it
            // is bound to the details view, so the view receives a fully set holder.
            SummaryStateHolder summaryHolder = new SummaryStateHolder();
            summaryHolder.callback = new DialogActionCallback(this);
            summaryHolder.update(galsalinFlowViewModel.sessionRepository, new AppNavigator(requireActivity()));
            serviceProviderDetailsView.bindViewModel(summaryHolder, this);
            // onViewCreated runs first and gives confirmButton an ActionClickListener; clearing it
            // here, and hiding the button a few lines down, takes the confirm action out of this
            // flow.
            confirmButton.setOnClickListener(null);
            String msg = galsalinFlowViewModel.appointmentStep.getMessage();
            // A non-empty step message makes messageText visible; an empty one leaves it at its
            // layout visibility. The heading check in onViewCreated has already run, so this
            // message is not marked as a heading.
            if (!msg.isEmpty()) {
                messageText.setVisibility(View.VISIBLE);
                messageText.setText(msg);
            }

            String title = getString(R.string.galsalin_flow_details_title);
            titleText.setText(title);
            String subtitle = getString(R.string.galsalin_flow_details_subtitle);
            subtitleText.setText(subtitle);

            confirmButton.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);

            // re-position the secondary button
            androidx.constraintlayout.widget.ConstraintSet set = new androidx.constraintlayout.widget.ConstraintSet();
            set.clone(bottomLayout);
            // 6 and 7 are the ConstraintSet START and END sides; tying the button's start and end
            // to the bottom layout's start and end centres it horizontally now that confirmButton
            // is gone. Cloning first copies the current constraints, so applyTo changes only these
            // two connections.
            set.connect(secondaryButton.getId(), 6, bottomLayout.getId(), 6);
            set.connect(secondaryButton.getId(), 7, bottomLayout.getId(), 7);
            set.applyTo(bottomLayout);
        } else {
            // The setup model comes from requireActivity() rather than this fragment, so the visit type,
            // session data, date and flags passed below are whatever the activity-scoped holder
            // already has.
            serviceProviderViewModelHolder = (AppointmentSetupViewModel) ViewUtils.createViewModel(requireActivity(), AppointmentSetupViewModel.class);
            // The navigator is rebuilt from the current activity every time this runs, replacing
            // whatever the shared holder had.
            serviceProviderViewModelHolder.setNavigator(new AppNavigator(requireActivity()));
            // getInt gives 0 and getString gives null when these keys were not set, as happens if
            // the fragment was not created through newInstance.
            int memberIdCode = getArguments().getInt("ARG_MEMBER_ID_CODE");
            String memberId = getArguments().getString("ARG_MEMBER_ID");
            this.appointmentViewModel = ViewModelProviders.of(this,
                    new CalendarAppointmentViewModel.CalendarAppointmentViewModelFactory(
                            memberIdCode,
                            memberId,
                            serviceProviderViewModelHolder.selectedVisitType,
                            serviceProviderViewModelHolder.sessionData,
                            stringProvider,
                            errorHandler,
                            configProvider,
                            resourceProvider,
                            serviceProviderViewModelHolder.appointmentDate,
                            serviceProviderViewModelHolder.isUpdateMode,
                            analyticsTracker,
                            dateFormatter,
                            appointmentMapper,
                            serviceProviderViewModelHolder.allowWaitingListFlag,
                            patientProvider
                    )).get(CalendarAppointmentViewModel.class);

            serviceProviderDetailsView.bindViewModel(serviceProviderViewModelHolder.errorHandler, this);

            // Only on first creation is the first time slot selected; after recreation the
            // retained view model keeps the index the user had chosen.
            if (savedInstanceState == null) {
                appointmentViewModel.getTimeSlots().selectedIndex.setValue(0);
            }

            // Unlike the index reset, this runs on every creation, including after rotation, with
            // the code of the holder's current visit type.
            appointmentViewModel.onServiceSelected(serviceProviderViewModelHolder.selectedVisitType.getCode());
        }

        this.viewModel = this.appointmentViewModel;
        itemSelector.bindViewModel(appointmentViewModel.getFilterState(), this);
        // Binding with the view lifecycle owner drops these observers when the view is destroyed,
        // so a recreated view does not collect duplicates.
        calendarView.bindViewModel(appointmentViewModel.getAnalyticsTracker(), getViewLifecycleOwner());
        // The chained assignment hands the list its view model while keeping a local handle for
        // the observe call below.
        EvvaTroViewModel evvaTroViewModel = evvaTroList.viewModel = appointmentViewModel.getSortOrder();
        evvaTroList.lifecycleOwner = getViewLifecycleOwner();
        evvaTroViewModel.days.observe(getViewLifecycleOwner(), new EvvaTroListObserver(evvaTroList));
        SelectionState selectionState = timeSlotList.selectionState = appointmentViewModel.getTimeSlots();
        timeSlotList.lifecycleOwner = getViewLifecycleOwner();
        selectionState.items.observe(getViewLifecycleOwner(), new SelectionObserver(timeSlotList));
        // This observe call reads the owner back from timeSlotList, so it depends on the owner
        // assignment two lines up having run first.
        timeSlotList.selectionState.selectedIndex.observe(timeSlotList.lifecycleOwner, new SelectionChangeObserver(timeSlotList));

        // Each observer gets this fragment and an integer; the same integers recur across
        // ScreenUpdateObserver, ContentStateObserver and PelriTixObserver, so a binding is picked
        // by class and number together and changing either reroutes the update.
        appointmentViewModel.getEmptyStateVisible().observe(this.getViewLifecycleOwner(),
                new ScreenUpdateObserver(this, ZERO_VALUE));
        appointmentViewModel.getWarningVisible().observe(this.getViewLifecycleOwner(),
                new ContentStateObserver(this, 2));
        appointmentViewModel.getErrorMessage().observe(this.getViewLifecycleOwner(),
                new PelriTixObserver(this, 2));
        appointmentViewModel.getFromDate().observe(this.getViewLifecycleOwner(),
                new ScreenUpdateObserver(this, 3));
        appointmentViewModel.getAscendingOrder().observe(this.getViewLifecycleOwner(),
                new ContentStateObserver(this, 3));
        appointmentViewModel.getLoadingVisible().observe(this.getViewLifecycleOwner(),
                new PelriTixObserver(this, 3));
        appointmentViewModel.getSearchEnabled().observe(this.getViewLifecycleOwner(),
                new ScreenUpdateObserver(this, 4));
        appointmentViewModel.getSearchStatusCode().observe(this.getViewLifecycleOwner(),
                new ContentStateObserver(this, 4));
        appointmentViewModel.getOpenHelpEvent().observe(this.getViewLifecycleOwner(),
                new PelriTixObserver(this, 4));
        appointmentViewModel.getSelectedTimeRange().observe(this.getViewLifecycleOwner(),
                new ScreenUpdateObserver(this, 5));
        appointmentViewModel.getToDate().observe(this.getViewLifecycleOwner(),
                new ContentStateObserver(this, ZERO_VALUE));
        appointmentViewModel.getCloseEvent().observe(this.getViewLifecycleOwner(),
                new PelriTixObserver(this, ZERO_VALUE));
        // This holder is only assigned in the non-Galsalin branch, so this observer exists only in
        // that mode.
        if (this.serviceProviderViewModelHolder != null) {
            this.serviceProviderViewModelHolder.visitTypesEnabledState.observe(getViewLifecycleOwner(),
                    new ScreenUpdateObserver(this, 1));
        }
        AppointmentSearchContract vm = this.appointmentViewModel;
        // In the Galsalin branch the view model is an GalsalinAppointmentViewModel, so only the calendar
        // flow gets this observer.
        if (vm instanceof CalendarAppointmentViewModel) {
            ((CalendarAppointmentViewModel)vm).pendingEvent.observe(getViewLifecycleOwner(),
                    new ContentStateObserver(this, 1));
        }
        // Confirm and back events are observed in both flows, after the flow-specific observers.
        appointmentViewModel.getConfirmEvent().observe(getViewLifecycleOwner(),
                new PelriTixObserver(this, 1));
        appointmentViewModel.getBackEvent().observe(getViewLifecycleOwner(),
                new ScreenUpdateObserver(this, 2));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // start() runs on every resume, not only the first, so returning from the background or
        // another screen triggers it again; the view model is already set because
        // onActivityCreated comes earlier in the lifecycle.
        appointmentViewModel.start();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // findViewById returns null for an id missing from this layout, and onActivityCreated
        // dereferences several of these fields without a check.
        serviceProviderDetailsView = view.findViewById(R.id.expanded_service_provider);
        itemSelector = view.findViewById(R.id.item_selector);
        calendarView = view.findViewById(R.id.days_calendar);
        evvaTroList = view.findViewById(R.id.days_list);
        timeSlotList = view.findViewById(R.id.hours_list);
        hoursButton = view.findViewById(R.id.hours_button);
        cardLayout = view.findViewById(R.id.dismissible_card);
        // findViewById checks the view itself before its children, and the id searched is the
        // card's own id, so motionLayout ends up as the same object as cardLayout.
        motionLayout = cardLayout.findViewById(R.id.dismissible_card);
        innerLayout = cardLayout.findViewById(R.id.inner_layout);
        continueButton = cardLayout.findViewById(R.id.continue_button);
        backImageButton = cardLayout.findViewById(R.id.back_button);
        iconImage = cardLayout.findViewById(R.id.icon);
        containerLayout = view.findViewById(R.id.content_container);
        mainLayout = view.findViewById(R.id.content);
        rootLayout = view.findViewById(R.id.root_container);
        cancelButton = view.findViewById(R.id.cancel_button);

        // BottomSheetBehavior.from throws if the container's layout params don't carry a
        // BottomSheetBehavior, so this layout id must keep that behaviour.
        bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.bottom_sheet_container));
        // Hideable has to be on before STATE_HIDDEN is requested below, and skipping the collapsed
        // state leaves the sheet with just expanded and hidden, the two states toggleHoursSheet
        // switches between.
        bottomSheetBehavior.setHideable(true);

        bottomSheetBehavior.setSkipCollapsed(true);

// התחל מוסתר
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // While the sheet is expanded its sibling views are marked not important for
        // accessibility, so screen readers stay inside the sheet.
        bottomSheetBehavior.setUpdateImportantForAccessibilityOnSiblings(true);

        // replaces all existing callbacks with this one
        BottomSheetStateCallback sheetCallback = new BottomSheetStateCallback(this);
        bottomSheetBehavior.setBottomSheetCallback(sheetCallback);
        confirmButton = view.findViewById(R.id.confirm_button);
        secondaryButton = view.findViewById(R.id.secondary_action_button);
        leftColumnLayout = view.findViewById(R.id.left_column);
        rightColumnLayout = view.findViewById(R.id.right_column);
        headerLayout = view.findViewById(R.id.sheet_header_container);
        sheetContentLayout = view.findViewById(R.id.sheet_content_container);
        overlayView = view.findViewById(R.id.overlay_view);
        errorText = view.findViewById(R.id.error_text);
        messageText = view.findViewById(R.id.message_text);
        titleText = view.findViewById(R.id.top_title);
        subtitleText = view.findViewById(R.id.sub_title);
        loadingView = view.findViewById(R.id.loading_view);
        emptyView = view.findViewById(R.id.empty_view);
        dividerView = view.findViewById(R.id.divider_view);
        bottomLayout = view.findViewById(R.id.bottom_layout);
        blockingLayout = view.findViewById(R.id.screen_container);
        loadingAnimation = view.findViewById(R.id.loading_animation);
        scrollView = view.findViewById(R.id.scrollView);
        toggleText = view.findViewById(R.id.toggle_text);
        expandedContent = view.findViewById(R.id.expanded_content);
        expandedDivider = view.findViewById(R.id.expanded_divider);
        statusTitle = view.findViewById(R.id.status_title);
        noAvailabilityView = view.findViewById(R.id.no_availability_view);
        errorView = view.findViewById(R.id.error_view);
        noResultsView = view.findViewById(R.id.no_results_view);
        blockedView = view.findViewById(R.id.blocked_view);
        blockedActionButton = view.findViewById(R.id.blocked_action_button);
        calendarHeader = view.findViewById(R.id.calendar_header);
        monthTitle = view.findViewById(R.id.month_title);
        previousMonthButton = view.findViewById(R.id.previous_month_button);
        nextMonthButton = view.findViewById(R.id.next_month_button);
        evvaTroContainer = view.findViewById(R.id.days_container);
        contentLayout = view.findViewById(R.id.content_layout);
        tooltipView = view.findViewById(R.id.tooltip_view);
        dateRangeText = view.findViewById(R.id.date_range_text);

        // The mode value is written into the renderer's builder and takes effect only when
        // execute() commits it.
        MaterialCalendarView.StateBuilder calendarStateBuilder = calendarView.renderer.edit();
        calendarStateBuilder.mode = 1;
        calendarStateBuilder.execute();

        loadingAnimation.setAnimation(R.raw.payver_security_locker_progress);
        // A repeat count of -1 is ValueAnimator.INFINITE, so the animation keeps repeating for as
        // long as it plays.
        loadingAnimation.loop(true);
        loadingAnimation.setRepeatCount(-1);

        // The same static listener held by ConsumeTouchListener is set on the blocking container.
        blockingLayout.setOnTouchListener(ConsumeTouchListener.timeSelectionTouchBlocker);

        AccessibilityUtils.setContentDescription(iconImage, getString(R.string.img_content_desc));
        AccessibilityUtils.setContentDescription(continueButton, getString(R.string.new_case_go_to_summary));
        AccessibilityUtils.setContentDescription(backImageButton, getString(R.string.go_back));

        // This heading choice uses the visibilities the layout starts with, because it runs before
        // onActivityCreated changes any of them; error text takes the heading over message text
        // when both are visible.
        if (errorText.getVisibility() == View.VISIBLE) {
            AccessibilityUtils.setHeading(errorText);
        } else {
            if (messageText.getVisibility() == View.VISIBLE) {
                AccessibilityUtils.setHeading(messageText);
            }
        }

        // The integer passed to each listener picks its action inside the listener class;
        // PrimaryActionClickListener, ActionClickListener and MultiActionClickListener each reuse
        // 0 and 1, so the class matters as much as the number.
        hoursButton.setOnClickListener(new PrimaryActionClickListener(this, 0));
        cancelButton.setOnClickListener(new ActionClickListener(this, 0));
        itemSelector.setNextButtonClickListener(new MultiActionClickListener(this, 0));
        itemSelector.setPreviousButtonClickListener(new PrimaryActionClickListener(this, 1));
        confirmButton.setOnClickListener(new ActionClickListener(this, 1));
        secondaryButton.setOnClickListener(new MultiActionClickListener(this, 1));
        evvaTroList.setOnVisitSelectedListener(new EvvaTroAdapterListener(this));
        timeSlotList.setOnItemSelectedListener(new SingleSelectionConfirmListener(this));
        // A fresh DialogActionCallback serves as the date change listener here, separate from the
        // instance given to the summary holder in the Galsalin flow.
        calendarView.setOnDateChangedListener(new DialogActionCallback(this));
        continueButton.setOnClickListener(new MultiActionClickListener(this, 2));
    }

    private void toggleHoursSheet() {
        // The preference click is logged before the state check, so it is recorded even when the
        // sheet is mid-drag and nothing else happens.
        appointmentViewModel.onHoursPreferenceSelected(CalendarLogEvent.HOURS_PREFERENCES_CLICK);
        // An expanded sheet is hidden and a hidden one expanded. Any other state, such as a drag or
        // settle in progress, leaves the sheet untouched apart from the logged selection.
        if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The overlay fades to 0.6 alpha over 300 ms behind the sheet; its touch listener
                // returns true so the touch is consumed and does not reach views underneath, and
                // any touch on it hides the sheet.
                overlayView.animate().alpha(0.6f).setDuration(300);
                overlayView.setOnTouchListener((v, event) -> {
                    hideBottomSheet();
                    return true;
                });
            }
        } else {
            hideBottomSheet();
        }
    }

    public final void hideBottomSheet() {
        // Reverses toggleHoursSheet by fading the overlay back to 0 over the same 300 ms and
        // dropping its touch listener, so later overlay touches no longer hide the sheet.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        overlayView.animate().alpha(0f).setDuration(300);
        overlayView.setOnTouchListener(null);
    }

    public final void logMemberEvent(String eventName) {
        try {
            // With no arguments getArguments() returns null and the lookup throws, so the catch
            // logs the event without ids; any exception from logEventWithIds also falls to that
            // plain call. Example: code 42 and id "A1" log the name with "42" and "A1", while a
            // missing code key gives "0" and a missing id gives null.
            int memberIdCode = getArguments().getInt("ARG_MEMBER_ID_CODE");
            String memberId = getArguments().getString("ARG_MEMBER_ID");
            BiLogger.logEventWithIds(eventName, String.valueOf(memberIdCode), memberId);
        } catch (Exception e) {
            BiLogger.logEvent(eventName);
        }
    }

    /** The expand/collapse arrow at the end of the toggle text. */
    public final void setToggleIcon(int iconRes) {
        // Only the end position gets a drawable; 0 for the other three leaves them empty, and
        // passing 0 as iconRes removes the arrow too.
        toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
    }

    public final void setEndDrawable(int endDrawableId) {
        // Index 0 of getCompoundDrawables is the left drawable; an existing one is kept and
        // arrow_left_active is loaded only when none is set. Top and bottom are passed null, so
        // any drawable there is removed.
        Drawable startDrawable = secondaryButton.getCompoundDrawables()[0];
        if (startDrawable == null) {
            startDrawable = ContextCompat.getDrawable(getContext(), R.drawable.arrow_left_active);
        }
        Drawable endDrawable = ContextCompat.getDrawable(getContext(), endDrawableId);
        secondaryButton.setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null);
    }

    @Override
    public final void onClick(final View v) {
        // The trace end sits in finally so it pairs with start even if refresh throws; clicks on
        // any other view id only produce the trace.
        ClickTrace.start(v);
        try {
            if (v.getId() == R.id.hours_button) {
                // The null check covers a click arriving before onActivityCreated has assigned the
                // view model.
                if (appointmentViewModel != null) {
                    appointmentViewModel.refresh();
                }
            }
        } finally {
            ClickTrace.end();
        }
    }

    // traced click entry point that toggles the hours sheet
    public static void onHoursButtonClick(AppointmentFragment fragment, View view) {
        // Static so it takes the fragment explicitly; the same start and finally-end pairing as
        // onClick keeps the trace closed if toggling throws.
        ClickTrace.start(view);
        try {
            fragment.toggleHoursSheet();
        } finally {
            ClickTrace.end();
        }
    }
}
