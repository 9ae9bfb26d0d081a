/*
 * Hosts the timeline screen. Setup inflates the layout and obtains a DetailViewModel, collects the
 * views, and builds controllers for the tabs, the floating action menu, the visit summary header,
 * the filter sheet and the family member picker. It then adds the timeline fragment and attaches
 * observers to the view model's LiveData. User actions such as FAB item taps, member selections,
 * back presses and new intents write back into the view model, and its changes reach the screen
 * through those observers and controllers. Lifecycle hooks close the filter sheet on pause,
 * refresh state and reselect the tab on resume, and dispose the pharmacy controller on destroy.
 */
package com.renletix.obnetec.ui.timeline.views;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.airbnb.lottie.LottieAnimationView;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.custom.familymemberpicker.FamilyMemberPicker;
import com.renletix.obnetec.ui.rensarel.views.RensaRelActivity;
import com.renletix.obnetec.ui.mainactivity.view.Drawer;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import com.renletix.obnetec.ui.pharm.view.PharmActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import accessibility.AccessibilityUtils;
import actions.TimelineActionListener;
import app.landevex.BiLogger;
import familymembers.InfoColorPairCombiner;
import app.screens.ResultHandler;
import app.pharmacy.PharmController;
import app.home.ui.DrawerNavigator;
import app.startup.CallbackDispatcher;
import errordialog.ErrorDialogPresenter;
import app.menu2.ScheduleMenuItem;
import injection.FragmentInjectorOwner;
import loader.LoaderManager;
import timber.log.Timber;
import app.family4.FamilyMember;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import io.reactivex.Single;
import ui.appbar.disclaimer.AppBarOffsetListener;
import ui.appbar.disclaimer.TopDisclaimerState;
import drawer.deeplink.DynamicItemsStore;
import subsidiary.ScreenType;
import subsidiary.SubsidiaryController;
import servertime.ServerTimeHolder;
import app.timeline2.RequestCodes;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineFilterType;
import app.timeline2.ToolbarFilterItem;
import app.timeline4.TimelineDrawerObserver;
import app.timeline4.TimelineUiObserver;
import app.timeline4.TimelineStateObserver;
import app.timeline4.TimelineFabController;
import app.timeline4.TimelineFragment;
import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetAuthenticatedUserFamilyMembersInfo;
import app.common2.KeyboardUtils;
import app.common2.ResourceHelper;
import app.detail2.DetailViewModel;

public class TimelineActivity extends CallbackActivity implements FragmentInjectorOwner,
                                                                  View.OnTouchListener,
                                                                  TimelineTabsController.TimelineTabsListener,
                                                                  TimelineDrawerController.DrawerHost,
                                                                  TimelineActionListener,
                                                                  MemberPickerController.MemberPickerListener,
                                                                  VisitSummaryController.VisitSummaryListener,
                                                                  BottomSheetController.TimelineSheetHost {

    /**
     * Static, so every instance shares it; only onResume writes it, setting it to true, and
     * nothing in this class clears it.
     */
    public static boolean sResumed;

    @Inject
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    public FamilyMembersColorsProvider requestRepository;

    @Inject
    public GetAuthenticatedUserFamilyMembersInfo memberRepository;

    @Inject
    public NavigationManager fabNavigationMapper;

    @Inject
    public RequestCodes requestCodes;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public PharmController pharmController;

    @Inject
    public ErrorDialogPresenter errorDialogPresenter;

    @Inject
    public DrawerNavigator drawerNavigator;

    @Inject
    public TopDisclaimerState visitSummaryScrollHelper;

    @Inject
    public ResourceHelper injectedDependency;

    @Inject
    public GetAuthenticatedUser authenticatedUser;

    @Inject
    public ServerTimeHolder serverTimeHolder;

    @Inject
    public DynamicItemsStore dynamicItemsStore;

    /**
     * Obtained in onPostCreateSetup before any view lookup, because findViews binds it to a
     * SubsidiaryController and every later step reads it.
     */
    public DetailViewModel viewModel;

    /**
     * These controllers stay null until initControllers runs, and stay null if init throws;
     * onBackPressed, onPause and onResume check some of them for null before use.
     */
    public LoaderManager loadingController;
    public TimelineFabController fabMenuController;
    public VisitSummaryController summaryController;
    public TimelineTabsController tabsController;
    public TimelineDrawerController drawerController;
    public MemberPickerController memberPickerController;
    public BottomSheetController bottomSheetController;

    public DrawerLayout drawerLayout;
    public Drawer drawer;
    /** The views the timeline's click handlers reach (the navigation drawer). */
    public Views binding;
    public ConstraintLayout mainContainer;
    public AppBarLayout topAppBar;
    public AppBarLayout summaryAppBar;
    public CollapsingToolbarLayout collapsingToolbar;
    public ConstraintLayout contentLayout;
    public TextView disclaimerView;
    public TabLayout tabLayout;
    public FloatingActionMenu fabMenu;
    public ExtendedFloatingActionButton extendedFab;
    public FamilyMemberPicker memberPicker;
    public ConstraintLayout loadingContainer;
    public com.airbnb.lottie.LottieAnimationView loadingAnimation;

    /**
     * False until the first onResume finishes, so the tab reselection in onResume is skipped on
     * the first resume after creation.
     */
    public boolean hasResumed = false;

    /**
     * Updates the summary header's filter labels from a ToolbarFilterItem. A null item, or one
     * with shouldShowType false, hides the whole filter container. Otherwise the type title is
     * shown with a formatted description, and the year line appears only when shouldShowYear is
     * set. Example: shouldShowType true and shouldShowYear false give a visible container, a gone
     * subtitle and an empty subtitle description.
     */
    public static void applyToolbarFilter(TimelineActivity activity, ToolbarFilterItem item) {
        VisitSummaryController controller = activity.summaryController;
        if (item != null && item.shouldShowType) {
            controller.filterContainer.setVisibility(View.VISIBLE);
            // The subtitle starts hidden and is shown again only in the year branch below.
            controller.subtitleContainer.setVisibility(View.GONE);
            controller.titleView.setText(item.typeTitle);
            controller.titleView.setContentDescription(String.format(
                    controller.resourceHelper.getString(R.string.timeline_filter_description), item.typeTitle));
            if (item.shouldShowYear) {
                controller.subtitleContainer.setVisibility(View.VISIBLE);
                controller.subtitleView.setText(item.yearTitle);
                controller.subtitleView.setContentDescription(String.format(
                        controller.resourceHelper.getString(R.string.timeline_filter_description), item.yearTitle));
            }
            else {
                // Clears any year description left from an earlier item, since the subtitle stays
                // hidden.
                controller.subtitleView.setContentDescription("");
            }
        }
        else {
            controller.filterContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onPostCreateSetup(Bundle savedInstanceState) {
        // The layout must be set before findViews, which resolves every view from it.
        setContentView(R.layout.timeline_main_activity);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DetailViewModel.class);
        try {
            // Order matters. Views come first, then the family member load, the loader and the
            // controllers, which need the views. Member selection from the intent follows, since
            // it needs memberPickerController. Observation runs last, because its method
            // references capture loadingController and fabMenuController and throw if either is
            // still null.
            findViews();
            init();
            loadingController = new LoaderManager(loadingContainer, loadingAnimation);
            initControllers();
            applySelectedMembers();
            // With accessibility enabled, the picker is forced to a left-to-right layout whatever
            // the locale.
            if (AccessibilityUtils.isAccessibilityEnabled(this)) {
                memberPicker.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
            // Adds the fragment only on a fresh start; after recreation the fragment manager
            // restores the one already added, so adding it again would create a duplicate.
            if (null == savedInstanceState) {
                TimelineFragment fragment = new TimelineFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.timeline_fragment_container, fragment, "TimelineFragment");
                transaction.commit();
            }
            observeViewModel();
        } catch (TechnicalException e) {
            // A TechnicalException from init skips every later step, leaving the controllers unset
            // and no LiveData observed; only the error message reaches the view model.
            viewModel.showError(e.getMessage());
        }
    }

    /**
     * Builds the screen controllers from the views found in findViews, so it must run after
     * findViews and after the view model exists.
     */
    public final void initControllers() {
        TopDisclaimerState scrollHelper = visitSummaryScrollHelper;
        // The disclaimer's current y position becomes the base translation the app bar offset
        // listener works from; it is read once, at setup.
        float disclaimerY = disclaimerView.getY();
        scrollHelper.topDisclaimerView = disclaimerView;
        scrollHelper.baseTranslationY = disclaimerY;
        summaryAppBar.addOnOffsetChangedListener(new AppBarOffsetListener(scrollHelper));
        // Marked initialized only after the view, the base value and the listener are in place.
        scrollHelper.initialized = true;

        tabsController = new TimelineTabsController(tabLayout, this);

        fabMenuController = new TimelineFabController(mainContainer, fabMenu, extendedFab, this, this);

        summaryController = new VisitSummaryController(this,
                                                       topAppBar,
                                                       this, injectedDependency);

        bottomSheetController = new BottomSheetController(this);

        // Receives the listItems value as it stands at this moment, so the picker starts from
        // whatever the view model holds during setup.
        memberPickerController =
                new MemberPickerController(memberPicker,
                                           viewModel.resultsHelper,
                                           viewModel.listItems.getValue(),
                                           this,
                                           this);
        // Hands the extended FAB view to the view model as a direct reference.
        viewModel.fab = extendedFab;
    }

    /**
     * Resolves all views and binds the SubsidiaryController; the view model must already exist
     * because bind receives it.
     */
    public final void findViews() {
        loadingContainer = findViewById(R.id.content_layout_loading_container);
        loadingAnimation = findViewById(R.id.loading_animation);
        drawerLayout = findViewById(R.id.timelineActivityDrawerLayout);
        drawer = findViewById(R.id.timeline_navigation_drawer_view);
        binding = new Views(drawer);
        mainContainer = findViewById(R.id.listViewMainActivity);
        summaryAppBar = findViewById(R.id.appbar_layout);
        // These lookups search inside summaryAppBar, so it has to be found first; a null app bar
        // throws here.
        collapsingToolbar = summaryAppBar.findViewById(R.id.collapsing_toolbar_layout);
        disclaimerView = summaryAppBar.findViewById(R.id.visit_summary_disclaimer_small);
        tabLayout = summaryAppBar.findViewById(R.id.tabs_layout);
        fabMenu = findViewById(R.id.quickAccessFABMainActivity);
        extendedFab = findViewById(R.id.extended_fab);
        topAppBar = findViewById(R.id.main_container_appbar);
        contentLayout = findViewById(R.id.content_layout);
        memberPicker = summaryAppBar.findViewById(R.id.family_member_picker);

        new SubsidiaryController(this,
                                 this,
                                 ScreenType.TIME_LINE,
                                 memberRepository).bind(viewModel);
    }

    /**
     * Loads family member info together with the members' colors, combines the pair with
     * InfoColorPairCombiner and passes the result to a ResultHandler on this activity.
     */
    @SuppressLint("CheckResult")
    public final void init() throws TechnicalException {
        // Filled by the error consumer so a failure can be rethrown to the caller
        TechnicalException[] exceptions = new TechnicalException[1];
        Single.zip(memberRepository.getFamilyMembersInfo(true),
                     requestRepository.getFamilyMembersColors(),
                     InfoColorPairCombiner.listMapPair)
                .subscribe(new ResultHandler(this, 6),
                           new CallbackDispatcher(exceptions, 3));

        // The array is checked right after subscribe returns, so only an error recorded before
        // that point is rethrown to onPostCreateSetup.
        if (null != exceptions[0]) {
            throw exceptions[0];
        }
    }

    /**
     * Attaches observers bound to this activity's lifecycle: they receive updates only while the
     * activity is started and are removed on destroy. The numeric arguments are passed to the
     * observer classes unchanged.
     */
    public final void observeViewModel() {

        viewModel.navigateNext.observe(this, new TimelineUiObserver(this, 0));

        viewModel.loadingState.observe(this, new TimelineStateObserver(this, 3));
        viewModel.selectedType.observe(this, new TimelineUiObserver(this, 4));
        // A method reference evaluates its receiver here, so loadingController and
        // fabMenuController must be non-null before this line runs.
        viewModel.isButtonEnabled.observe(this, loadingController::setLoading);
        viewModel.menuItems.observe(this, new TimelineStateObserver(this, 4));
        viewModel.messageText.observe(this, fabMenuController::onMessageTextChanged);
        viewModel.isLoadingDetails.observe(this, new TimelineDrawerObserver(this, 4));
        viewModel.isNextEnabled.observe(this, new TimelineStateObserver(this, 5));
        viewModel.uiState.observe(this, new TimelineUiObserver(this, 5));
        viewModel.firstList.observe(this, new TimelineDrawerObserver(this, 5));
        viewModel.secondList.observe(this, new TimelineDrawerObserver(this, 0));
        dynamicItemsStore.liveData.observe(this, new TimelineStateObserver(this, 0));
        viewModel.errorMessage.observe(this, new TimelineUiObserver(this, 1));
        viewModel.isWarningVisible.observe(this, new TimelineDrawerObserver(this, 1));
        viewModel.navigateBack.observe(this, new TimelineStateObserver(this, 1));
        viewModel.navigateHome.observe(this, new TimelineUiObserver(this, 2));
        viewModel.statusLiveData.observe(this, new TimelineDrawerObserver(this, 2));
        viewModel.pendingState.observe(this, new TimelineStateObserver(this, 2));
        viewModel.isEmptyVisible.observe(this, new TimelineUiObserver(this, 3));
        viewModel.showMenu.observe(this, new TimelineDrawerObserver(this, 3));
    }

    /**
     * Flips one member's selected flag in place, then sets the same list back so observers of
     * listItems are notified. The index must be within the list, and a null list value throws.
     */
    public final void setMemberSelected(int index, boolean selected) {
        DetailViewModel model = viewModel;
        List<FamilyMember> listItems = model.listItems.getValue();
        listItems.get(index).selected = selected;
        model.listItems.setValue(listItems);
    }

    /**
     * Handles a tap on a FAB menu item. It finds the ScheduleMenuItem whose elementId matches and
     * logs the analytics event mapped to the current category and that item. The polyclinic item
     * opens doctor requests and the pharmacy item starts PharmActivity. Any other item goes to its
     * menu item's screen unless that screen is NOT_SET_YET. The menu closes after any match, and
     * an id with no matching item throws Resources.NotFoundException.
     */
    public final void onFabItemSelected(int itemId) {
        TimelineFilterType currentType = viewModel.selectedItem;
        for (ScheduleMenuItem item : ScheduleMenuItem.values()) {
            if (itemId == item.elementId) {
                RequestCodes codes = requestCodes;
                // viewModel.selectedItem must be non-null, since its category is read whenever an
                // item matches.
                TimelineCategory category = currentType.category;
                new HashMap<>();
                // A missing map for the category, or no entry for the item, leaves firebaseEvent
                // null, and the isEmpty check below then skips logging.
                Map sectionCodes = codes.firebaseCodes.get(category);
                String firebaseEvent;
                if (sectionCodes != null) {
                    firebaseEvent = (String) sectionCodes.get(item);
                }
                else {
                    firebaseEvent = null;
                }
                if (!TextUtils.isEmpty(firebaseEvent)) {
                    BiLogger.logEvent(firebaseEvent);
                }
                // The customer's id code and number are passed to whichever screen opens.
                int idCode = viewModel.customerInfo.getIdCode();
                String idNumber = viewModel.customerInfo.getIdNumber();
                if (itemId == R.id.fab_polyclinic) {
                    fabNavigationMapper.navigateTo(this,
                                                   Destination.DOCTOR_REQUESTS,
                                                   RensaRelActivity
                                                           .createArguments(idCode,
                                                                            idNumber,
                                                                            0,
                                                                            -1,
                                                                            false));
                }
                else if (itemId == R.id.fab_pharm) {
                    startActivity(PharmActivity.createIntent(this,
                                                             idCode,
                                                             idNumber,
                                                             "FAB_SOLVIRIO"));
                }
                else if (itemId != -1) {
                    // Looks up the same menu item again by elementId to read its target screen.
                    ScheduleMenuItem target = null;
                    for (ScheduleMenuItem candidate : ScheduleMenuItem.values()) {
                        if (itemId == candidate.elementId) {
                            target = candidate;
                            break;
                        }
                    }
                    if (target == null) {
                        throw new Resources.NotFoundException(
                                "Item id " + itemId + " does not exist in FabNavigationMapper");
                    }
                    Destination destination = target.screen;
                    // A NOT_SET_YET destination skips navigation, and the menu is still closed
                    // below.
                    if (destination != Destination.NOT_SET_YET) {
                        fabNavigationMapper.navigateTo(this,
                                                       destination,
                                                       fabNavigationMapper.withDestinationExtras(destination, null, itemId));
                    }
                }
                // Runs for every matched item, whether or not navigation happened.
                fabMenuController.setFabMenuState(false, false);
                return;
            }
        }

        // Reached only when no ScheduleMenuItem has this elementId.
        throw new Resources.NotFoundException(
                "Item id " + itemId + " does not exist in FabNavigationMapper");
    }

    /**
     * Applies the member ids passed in the intent to the picker. Each member is selected exactly
     * when its memberId is in the list, and then the picker tabs refresh. Example: ids [A] with
     * members A and B selects A and deselects B. A missing or empty list keeps the current
     * selection. Any exception is logged and swallowed, including a null memberPickerController
     * after a failed setup.
     */
    public final void applySelectedMembers() {
        try {
            ArrayList<String> selectedItems = getIntent().getStringArrayListExtra(
                    "ARGUMENT_TIMELINE_SELECTED_MEMBERS");
            if (selectedItems != null) {
                MemberPickerController controller = memberPickerController;
                if (!selectedItems.isEmpty()) {
                    for (FamilyMember member : controller.members) {
                        member.selected = selectedItems.contains(member.memberId);
                    }
                    controller.picker.refreshTabs();
                }
            }
        } catch (Exception ignored) {
            Timber.tag("TimelineActivity").log(40, "Failed to set members to select");
        }
    }

    /**
     * Back closes an open drawer first, then an open FAB menu, and falls through to the default
     * behaviour only when neither is open.
     */
    @Override
    public final void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }
        else if (fabMenuController != null && fabMenuController.fabMenu.isOpened()) {
            fabMenuController.setFabMenuState(false, true);
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the soft keyboard when any view with this listener is touched; returning false leaves
     * the event unconsumed, so the view still handles it.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);

        return false;
    }

    @Override
    public final void onDestroy() {
        // Disposes the pharmacy controller before the superclass teardown.
        pharmController.dispose();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent in applySelectedMembers reads the new
        // extras.
        setIntent(intent);
        try {
            // A missing extra falls back to the default id; if no TimelineFilterType has the id,
            // item stays null and selectFilter receives null.
            int sectionDataId = intent.getIntExtra("ARGUMENT_TIMELINE_FILTER_ID", 23);
            TimelineFilterType item = null;
            for (TimelineFilterType types : TimelineFilterType.values()) {
                if (types.filterId == sectionDataId) {
                    item = types;
                    break;
                }
            }
            applySelectedMembers();
            viewModel.selectFilter(item);
        } catch (Exception exception) {
            // Any failure, including a null intent, reaches the user as an error through the view
            // model.
            viewModel.showError(
                    "Intent received in onNewIntent was null\n" + exception.getMessage());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Closes the filter sheet when the activity pauses; the controller is null if setup
        // stopped before initControllers.
        if (bottomSheetController != null) {
            bottomSheetController.dismissIfShowing();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        DetailViewModel model = viewModel;
        sResumed = true;
        model.refreshState();
        model.refreshState();
        // On later resumes the tab for the current category is selected again. This is skipped on
        // the first resume, when no category is set, or when tabsController was never created.
        TimelineCategory currentTab = viewModel.selectedType.getValue();
        if (hasResumed && currentTab != null && tabsController != null) {
            tabsController.selectTab(currentTab);
        }
        hasResumed = true;
        // Marks the FAB menu as important for accessibility on every resume.
        fabMenu.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        if (memberPickerController != null) {
            // Refreshes the picker tabs so they match the current member selection.
            memberPickerController.picker.refreshTabs();
        }
    }

    @Override
    public final AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    /**
     * Created once in findViews around the drawer view found there.
     */
    public static final class Views {
        public final Drawer drawer;

        public Views(Drawer drawer) {
            this.drawer = drawer;
        }
    }
}
