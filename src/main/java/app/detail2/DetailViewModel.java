/*
 * Keeps the timeline detail screen's filter, menu and confirmation state as LiveData for the view
 * to observe. A filter id enters through applyFilter or selectFilter, which marks the matching
 * item in that category's tab from itemsByType and publishes a new ToolbarFilterItem on uiState.
 * It also sets selectedType, runs refreshState and inflates the category's menu into menuItems.
 * selectType and selectItem then change the type or year inside a test result tab and republish
 * uiState. refreshState combines the connection state in stateSubject, canSubmit and the selected
 * category's eligibility into isConfirmed and the message text, and Rx subscriptions are collected
 * in disposables until onCleared.
 */
package app.detail2;

import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.PopupMenu;

import app.customer.SignedInCustomer;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.couchbase.CouchbaseManager;
import app.home.ui.TrackingHelper;
import app.juniper.JuniperSessionStore;
import app.logout.LogoutManager;
import app.menu4.MenuBuilder;
import app.menu4.MenuChild;
import app.menu4.MenuHost;
import app.menu4.MenuItemBase;
import app.menu4.MenuManager;
import app.family4.FamilyMember;
import app.family4.FamilyState;
import app.timeline2.BottomSheetItem;
import app.timeline2.TestResultBottomSheetItem;
import app.timeline2.TimelineBottomSheetItem;
import app.timeline2.TimelineBottomSheetTab;
import app.timeline2.TimelineCategory;
import app.timeline2.TimelineDoctorRequestEntity;
import app.timeline2.TimelineFilterType;
import app.timeline2.TimelineEntity;
import app.timeline2.ToggleState;
import app.timeline2.ToolbarFilterItem;
import app.subsidiary.SubsidiaryContract;
import app.subsidiary.SubsidiaryProvider;
import app.ui.base.StatusViewModel;
import app.landevex.BiLogger;
import app.errordialog.ErrorDialogAction;
import app.screens.ResultHandler;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import eligibility.EligibilityChecker;
import livedata.SingleLiveEvent2;
import ui.appbar.disclaimer.DisclaimerResources;
import familymembers2.GetAuthenticatedUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import timber.log.Timber;

/**
 * Serves as its own SubsidiaryProvider by handing out navigator from getSubsidiaryContract.
 */
public final class DetailViewModel extends StatusViewModel implements SubsidiaryProvider {

    
    /**
     * While false, updateConfirmed leaves isConfirmed untouched whatever it is passed.
     */
    public boolean resultsReady;
    /**
     * Tabs per category, read by selectFilter for every filter id other than 23; it must be set,
     * and must hold the filter's category, before such a call.
     */
    public Map<TimelineCategory, TimelineBottomSheetTab> itemsByType;
    
    
    
    public FamilyState resultsHelper;
    
    /**
     * Holds the subscriptions from loadDetails, loadCustomer and the menu inflation in
     * selectFilter, so onCleared can end them together.
     */
    public final CompositeDisposable disposables;
    /**
     * The MenuBuilder whose buildMenu result loadCustomer subscribes to.
     */
    public final MenuBuilder accountRepository;
    public final MenuHost menuProvider;
    public final ResourceHelper resources;
    /**
     * showError publishes IDLE on this manager's state.
     */
    public final CouchbaseManager stateMachine;
    /**
     * Its session's restricted flag keeps selectFilter from raising showMenu.
     */
    public final JuniperSessionStore appConfigProvider;
    public final EligibilityChecker eligibilityChecker;
    public final TrackingHelper trackingHelper;
    /**
     * enabled and dismissed on this object also gate showMenu in selectFilter.
     */
    public final ToggleState featureFlags;
    public final LogoutManager dataSource;
    public final DisclaimerResources stringProvider;

    
    public final MutableLiveData<Boolean> isWarningVisible;
    public final MutableLiveData<Boolean> showMenu;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Boolean> isConfirmed;
    public boolean isInitialized;
    /**
     * Must be true before updateConfirmed(false) may clear isConfirmed.
     */
    public boolean hasLoaded;
    
    public ExtendedFloatingActionButton fab;
    

    
    public final MutableLiveData<TimelineCategory> selectedType;
    public final MutableLiveData<List<MenuItemBase>> firstList;
    public final MutableLiveData<List<MenuItemBase>> secondList;
    public final MutableLiveData<List<MenuChild>> menuItems;
    public final MutableLiveData<ToolbarFilterItem> uiState;
    public final MutableLiveData<ToolbarFilterItem> pendingState;
    /** The applied filter, as the timeline list sees it: the same LiveData as uiState. */
    public final MutableLiveData<ToolbarFilterItem> cancelEvents;
    /** The same LiveData as isWarningVisible. */
    public final MutableLiveData<Boolean> warningVisible;
    /**
     * The last filter passed to selectFilter; loadDetails and openUrlForSelection read its
     * filterId, so they need selectFilter to have run first.
     */
    public TimelineFilterType selectedItem;
    /**
     * The tab last touched by selectItem, selectType or selectFilter.
     */
    public TimelineBottomSheetTab currentGroup;
    public final SingleLiveEvent2<Void> navigateBack;
    public final SingleLiveEvent2<Void> navigateNext;
    public SingleLiveEvent2<Void> navigateHome;
    /** Fired when the screen is left from the leave dialog. */
    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    /** The FAB menu's last toggle (true: opened), set by the menu's toggle listener. */
    public final MutableLiveData<Boolean> isCollapsed = new MutableLiveData<>();
    /** The screen's state while the FAB menu is open, see stateFor. */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    /** Whether the visit summary card was opened (set by its click). */
    public final MutableLiveData<Boolean> visitSummaryVisible = new MutableLiveData<>();
    /** The same LiveData as visitSummaryVisible. */
    public final MutableLiveData<Boolean> visitSummaryEvent = visitSummaryVisible;
    /** The screen is busy with the FAB menu while it is open. */
    public final Boolean stateFor(boolean menuOpen) {
        return Boolean.valueOf(menuOpen);
    }

    /** Refreshes the timeline state every minute while started. */
    public final timers.RepeatingTimer refreshTimer = new timers.RepeatingTimer(this::refreshState, 60);
    public final MutableLiveData<Boolean> isEmptyVisible;
    public final MutableLiveData<Boolean> isNextEnabled;
    public final MutableLiveData<Boolean> isButtonEnabled;
    public final MutableLiveData<Boolean> isLoadingDetails;
    /**
     * When false, refreshState calls updateConfirmed(true) whatever the connection state or
     * eligibility; when true, updateConfirmed(false) may clear isConfirmed.
     */
    public boolean canSubmit;
    public boolean isBusy = false;
    /**
     * -1 means no type index is chosen. In that case selectItem reads the selected type item, or
     * the first type item (index 0) when none is selected.
     */
    public int selectedIndex = -1;
    
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<String> messageText;
    /**
     * Scanned by updateMessage for doctor requests still awaiting read approval.
     */
    public final ArrayList<TimelineEntity> entities = new ArrayList<>();
    
    public final MutableLiveData<List<FamilyMember>> listItems;
    /**
     * Seeded with IDLE, so refreshState's getValue is never null and its ordinal can be read
     * directly.
     */
    public final BehaviorSubject<CouchbaseManager.ConnectionState> stateSubject = BehaviorSubject.createDefault(CouchbaseManager.ConnectionState.IDLE);
    
    /**
     * Read once at construction from SignedInCustomer.info; logEvent takes its id number and id
     * code.
     */
    public final CustomerInfo customerInfo;
    public final SubsidiaryContract navigator;

    /**
     * Stores the collaborators, creates each LiveData and seeds isLoadingDetails and isNextEnabled
     * with false and uiState with an empty ToolbarFilterItem, so observers get a value before any
     * filter is chosen.
     */
    public DetailViewModel(MenuHost menuHost, MenuBuilder menuBuilder, ResourceHelper resourceHelper,
                           CouchbaseManager couchbaseManager, ErrorManager errorManager, ErrorMapper
                                   errorMapper, JuniperSessionStore juniperSessionStore,
                           EligibilityChecker eligibilityChecker, TrackingHelper trackingHelper,
                           ToggleState featureFlags, LogoutManager logoutManager,
                           DisclaimerResources disclaimerResources,
                           SubsidiaryContract navigator, GetAuthenticatedUser getAuthenticatedUser) {
        super(errorManager, errorMapper);
        start();

        this.accountRepository = menuBuilder;
        this.menuProvider = menuHost;
        this.resources = resourceHelper;
        this.stateMachine = couchbaseManager;
        this.appConfigProvider = juniperSessionStore;
        this.eligibilityChecker = eligibilityChecker;
        this.trackingHelper = trackingHelper;
        this.featureFlags = featureFlags;
        this.dataSource = logoutManager;
        this.stringProvider = disclaimerResources;
        this.disposables = new CompositeDisposable();

        this.selectedType = new MutableLiveData<>();
        this.firstList = new MutableLiveData<>();
        this.secondList = new MutableLiveData<>();
        this.menuItems = new MutableLiveData<>();
        loadingState = new MutableLiveData<>();
        messageText = new MutableLiveData<>();
        isButtonEnabled = new MutableLiveData<>();
        listItems = new MutableLiveData<>();
        isLoadingDetails = new MutableLiveData<>();
        isNextEnabled = new MutableLiveData<>();
        isEmptyVisible = new MutableLiveData<>();
        uiState = new MutableLiveData<>();
        pendingState = new MutableLiveData<>();
        cancelEvents = uiState;
        errorMessage = new MutableLiveData<>();
        isConfirmed = new MutableLiveData<>();
        navigateBack = new SingleLiveEvent2<>();
        showMenu = new MutableLiveData<>();
        navigateNext = new SingleLiveEvent2<>();
        navigateHome = new SingleLiveEvent2<>();
        isWarningVisible = new MutableLiveData<>();
        warningVisible = isWarningVisible;

        // The user use case is only null-checked here and is not kept. customerInfo comes from
        // SignedInCustomer.info.
        Objects.requireNonNull(getAuthenticatedUser);
        this.customerInfo = SignedInCustomer.info;
        this.navigator = navigator;

        isLoadingDetails.setValue(false);
        isNextEnabled.setValue(false);
        uiState.setValue(new ToolbarFilterItem());
    }

    /**
     * Marks one year item as the only selected year in the group. It then rebuilds the toolbar
     * from the type item at selectedIndex, or the selected type item (index 0 if none) when no
     * index is set. The type list must be
     * non-empty and hold TestResultBottomSheetItem entries, or the get or the cast throws.
     */
    public final void selectItem(TestResultBottomSheetItem item, TimelineBottomSheetTab group) {
        for (BottomSheetItem i : group.yearBottomSheetItems) {
            i.setSelected(false);
        }
        item.isSelected = true;
        int index;
        if (selectedIndex != -1) {
            index = selectedIndex;
        } else {
            index = 0;
            List<BottomSheetItem> types = group.typeBottomSheetItems;
            for (int t = 0; t < types.size(); t++) {
                if (types.get(t).isSelected()) {
                    index = t;
                    break;
                }
            }
        }
        TestResultBottomSheetItem tab = (TestResultBottomSheetItem) group.typeBottomSheetItems.get(index);
        // A type item with filter id 18 writes testResultTypeCode -1 onto the year item; any other
        // type copies its own code onto it.
        if (tab.filterId == 18) {
            item.testResultTypeCode = -1;
        } else {
            item.testResultTypeCode = tab.testResultTypeCode;
        }
        currentGroup = group;

        // update UI state
        ToolbarFilterItem uiState = new ToolbarFilterItem();
        uiState.shouldShowType = true;
        uiState.shouldShowYear = true;
        uiState.typeTitle = tab.title;
        uiState.yearTitle = item.title;
        uiState.typeFilterId = tab.filterId;
        uiState.yearFilter = item.yearFilter;
        uiState.testResultTypeCode = tab.testResultTypeCode;
        uiState.testResultCategoryName = tab.categoryName;
        this.uiState.setValue(uiState);
        
        // Every year change turns isNextEnabled off again, whatever it held before.
        isNextEnabled.setValue(false);
    }

    
    /**
     * Sets the navigator's contract event code from the selected filter id: 1 and 23 each get
     * their own fixed code and every other id gets an empty string.
     */
    public final void openUrlForSelection() {
        int filterId = selectedItem.filterId;
        if (filterId == 1) {
            navigator.setContractEventCode("2588:2608");
        } else if (filterId == 23){
            navigator.setContractEventCode("2588:2621");
        } else {
            navigator.setContractEventCode("");
        }
    
    }

    /**
     * Returns false while no category is selected; otherwise the eligibility checker decides for
     * the selected category.
     */
    public final boolean isEligible() {
        TimelineCategory value = this.selectedType.getValue();
        if (value != null) {
            return eligibilityChecker.checkEligibility(value);
        } else {
            return false;
        }
    }

    /**
     * Reports the message as a technical error whose dialog action exits the activity, then
     * publishes IDLE on the manager's connection state.
     */
    public final void showError(String message) {
        handleError(new TechnicalException(message), ErrorDialogAction.EXIT_ACTIVITY);
        stateMachine.state.publish(CouchbaseManager.ConnectionState.IDLE);
    }

    /**
     * Selects each item whose filter id equals the filter's id and unselects the rest, returning
     * the last match. With no match the first item is selected and returned; an empty list returns
     * null. Example: filter id 5 over items with ids 3, 5 and 7 selects only the second and
     * returns it.
     */
    public final BottomSheetItem selectMatching(TimelineFilterType filterItem, List<BottomSheetItem> items) {
        BottomSheetItem selectedItem = null;
        for (BottomSheetItem item: items) {
            if (item.getFilterId() == filterItem.filterId) {
                selectedItem = item;
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
        if (selectedItem == null && items.size() > 0) {
            selectedItem = items.get(0);
            selectedItem.setSelected(true);
        }
        return selectedItem;
    }

    /**
     * Picks one of four event ids from the selected category's ordinal (1 or 2) and the confirmed
     * flag; any other ordinal, or no selected category, logs nothing.
     */
    public final void trackAction(boolean confirmed) {
        TimelineCategory value = this.selectedType.getValue();
        if (value != null) {
            int ordinal = value.ordinal();
            if (ordinal == 1) {
                if (confirmed) {
                    logEvent("2588:2608:4428:2041");
                } else {
                    logEvent("2588:2608:4428:4430:1611");
                }
            } else if (ordinal == 2) {
                if (confirmed) {
                    logEvent("2588:2621:4431:2041");
                } else {
                    logEvent("2588:2621:4431:4430:1611");
                }
            }
        }
    }

    /**
     * Acts only when resultsReady is set and the argument is non-null. true sets isConfirmed to
     * true. false clears it only when it is currently true, canSubmit and hasLoaded are both set
     * and the selected category is not eligible; in every other case isConfirmed keeps its value.
     */
    public final void updateConfirmed(Boolean canSubmit) {
        if (resultsReady && canSubmit != null) {
            if (canSubmit) {
                isConfirmed.setValue(true);
            } else {
                if (resultsReady) {
                    Boolean value = isConfirmed.getValue();
                    if (value != null) {
                        if (value && this.canSubmit && hasLoaded) {
                            if (!isEligible()) {
                                isConfirmed.setValue(false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses text for a type filter id and passes it to setErrorMessage: 4 gives a fixed string,
     * 26 gives another string or an empty one, and any other id leaves errorMessage unchanged.
     */
    public final void updateMessage(int filterId) {
        DisclaimerResources stringProvider = this.stringProvider;
        ArrayList<TimelineEntity> entities = this.entities;
        String message;
        if (filterId == 4) {
            message = stringProvider.resources.getString(R.string.detail_text_2);
        } else if (filterId == 26) {
            // count doctor requests that require read approval (1) and have none yet
            ArrayList<TimelineEntity> openRequests = new ArrayList<>();
            for (TimelineEntity entity : entities) {
                if (entity instanceof TimelineDoctorRequestEntity) {
                    TimelineDoctorRequestEntity request = (TimelineDoctorRequestEntity) entity;
                    Integer status = request.readApprovalRequire;
                    if (status != null && status == 1 && request.readApprovalDate == null) {
                        openRequests.add(entity);
                    }
                }
            }
            // Example: three doctor requests with readApprovalRequire 1, one of them already
            // carrying a readApprovalDate, leave two open requests, so the text is shown; a single
            // open request gives an empty message.
            if (openRequests.size() >= 2) {
                message = stringProvider.resources.getString(R.string.detail_text);
            } else {
                message = "";
            }
        } else {
            message = null;
        }
        if (message != null) {
            setErrorMessage(message);
        }
    }

    /**
     * String.valueOf turns a null message into the text null instead of passing null to the
     * logger.
     */
    public final void logError(String message) {
        Timber.tag("TimelineViewModel").log(Log.ERROR, String.valueOf(message));
    }

    /**
     * Adds the customer's id code and id number to the event when the id number is non-empty;
     * otherwise the bare event id is logged. customerInfo must be non-null, since it is read
     * before either branch.
     */
    public final void logEvent(String eventId) {
        String idNumber = customerInfo.getIdNumber();
        int idCode = customerInfo.getIdCode();
        if (!AppUtils.isNullOrEmpty(idNumber)) {
            BiLogger.logEventWithIds(eventId,String.valueOf(idCode), idNumber);
        } else {
            BiLogger.logEvent(eventId);
        }
    }

    
    /**
     * Disposing after super.onCleared ends every subscription in disposables, so no result is
     * delivered to the view model once it is cleared.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.dispose();
    }

    
    
    

    /**
     * Only filter ids 1 and 23 fetch the subsidiary status, on the io scheduler, delivering it on
     * the main thread to ResultConsumer, with StateChangeConsumer receiving errors; other ids do
     * nothing.
     */
    public final void loadDetails() {
        int filterId = selectedItem.filterId;
        if (filterId == 1 || filterId == 23) {
            Disposable disposable = navigator.getSubsidiaryStatus()
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(new ResultConsumer(this, 0), new StateChangeConsumer(this, 0));
            disposables.add(disposable);
        }
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }

    /**
     * Counts connection state ordinals 2 to 5 as loading. When loading, when canSubmit is false or
     * when the selected category is eligible, it calls updateConfirmed(true), then refreshes the
     * message from the toolbar's type filter. Example: ordinal 1 with canSubmit true and an
     * ineligible category skips the confirm step and only updates the message.
     */
    public final void refreshState() {
        ToolbarFilterItem value = uiState.getValue();
        CouchbaseManager.ConnectionState state = stateSubject.getValue();
        boolean isLoading = true;
        int ordinal = state.ordinal();
        if (ordinal != 2 && ordinal != 3 && ordinal != 4 && ordinal != 5) {
            isLoading = false;
        }
        if (isLoading || !canSubmit || isEligible()) {
            updateConfirmed(true);
        }
        if (value != null) {
            updateMessage(value.typeFilterId);
        }
    }

    /**
     * true gives the edit title, false the subsidiaries title.
     */
    public final String getTitle(boolean edit) {
        return edit ? resources.getString(R.string.title_edit) : resources.getString(R.string.title_subsidiaries);
    }

    /**
     * Builds the menu on the computation scheduler and passes the result on the main thread to
     * ListUpdateConsumer together with handleNavigation; errors go to a ResultHandler.
     */
    public final void loadCustomer(boolean handleNavigation) {
        Disposable disposable = accountRepository.buildMenu()
                                                 .subscribeOn(Schedulers.computation())
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribe(new ListUpdateConsumer(this, handleNavigation), new ResultHandler(this,
                                                                                                                              5));
        disposables.add(disposable);
    }

    /**
     * An id that matches no TimelineFilterType is ignored; if several share an id, the first in
     * declaration order is applied.
     */
    public final void applyFilter(int filterId) {
        // The filter sheet hands over the id of the chosen item; the matching type is applied.
        for (TimelineFilterType filterType : TimelineFilterType.values()) {
            if (filterType.filterId == filterId) {
                selectFilter(filterType);
                return;
            }
        }
    }

    /** Publishes the search text, which the screen's menu controller reads. */
    public final void updateQuery(String query) {
        messageText.setValue(query);
    }

    /**
     * Builds the toolbar state by one of three paths. Filter 23 hides the type, uses year filter
     * -1 and reads no tab. Test result filters select the matching type and the first year of the
     * category's tab. Any other filter selects the matching type and hides the year. The category,
     * message, confirmation and menu are then refreshed from the new selection.
     */
    public final void selectFilter(TimelineFilterType filterType) {
        this.selectedItem = filterType;
        if (filterType.filterId == 23) {
            ToolbarFilterItem state = new ToolbarFilterItem();
            state.shouldShowType = false;
            state.typeFilterId = 23;
            state.yearFilter = -1;
            uiState.setValue(state);
        } else if (isTestResultFilter(filterType)) {
            TimelineBottomSheetTab group = itemsByType.get(filterType.category);
            List<BottomSheetItem> typeItems = group.typeBottomSheetItems;
            List<BottomSheetItem> yearItems = group.yearBottomSheetItems;
            TestResultBottomSheetItem typeItem = (TestResultBottomSheetItem) selectMatching(filterType, typeItems);
            // The year list must be non-empty and hold TestResultBottomSheetItem entries; the
            // first year is marked selected without unselecting the others here.
            TestResultBottomSheetItem yearItem = (TestResultBottomSheetItem) yearItems.get(0);
            yearItem.isSelected = true;
            ToolbarFilterItem state = new ToolbarFilterItem();
            // selectMatching returns null only for an empty type list; then both parts are hidden,
            // the filter's own id is kept and isLoadingDetails and isNextEnabled are turned off.
            if (typeItem != null) {
                state.shouldShowType = true;
                state.shouldShowYear = true;
                state.typeTitle = typeItem.title;
                state.yearTitle = yearItem.title;
                state.typeFilterId = typeItem.filterId;
                state.yearFilter = yearItem.yearFilter;
                state.testResultTypeCode = typeItem.testResultTypeCode;
                state.testResultCategoryName = typeItem.categoryName;
            } else {
                state.shouldShowType = false;
                state.shouldShowYear = false;
                state.typeFilterId = filterType.filterId;
                isLoadingDetails.setValue(false);
                isNextEnabled.setValue(false);
            }
            uiState.setValue(state);
            currentGroup = group;
        } else {
            TimelineBottomSheetTab group = itemsByType.get(filterType.category);
            // The type list must be non-empty, since item is read below without a null check.
            TimelineBottomSheetItem item = (TimelineBottomSheetItem) selectMatching(filterType, group.typeBottomSheetItems);
            ToolbarFilterItem state = new ToolbarFilterItem();
            state.shouldShowType = true;
            state.typeFilterId = item.filterId;
            state.typeTitle = item.title;
            state.shouldShowYear = false;
            state.yearFilter = -1;
            uiState.setValue(state);
            currentGroup = group;
        }
        // uiState and selectedType are both set before refreshState, which reads the category
        // through isEligible and the type filter through updateMessage.
        selectedType.setValue(filterType.category);
        setErrorMessage("");
        refreshState();

        // inflate the menu of the selected category and publish its items
        TimelineCategory type = selectedType.getValue();
        MenuManager menuManager = menuProvider.menuManager;
        int ordinal = type.ordinal();
        // Ordinals 0, 1, 3, 4 and 5 choose the drugs, appointments, test results, doctor requests
        // and requests and approvals menus; any other ordinal, such as 2, gets the quick view
        // menu.
        int menuRes = ordinal != 0
                ? ordinal != 1
                ? ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? R.menu.menu_timeline_quick_view : R.menu.menu_timeline_requests_and_approvals : R.menu.menu_timeline_doctor_requests : R.menu.menu_timeline_test_results
                : R.menu.menu_timeline_appointments : R.menu.menu_timeline_drugs;
        // A PopupMenu built with a null anchor supplies an empty Menu to inflate into; the menu
        // manager's mapper turns it into MenuChild items on the computation scheduler, and the
        // observer goes into disposables so onCleared cancels it.
        Menu menu = new PopupMenu(menuManager.context, null).getMenu();
        new MenuInflater(menuManager.context).inflate(menuRes, menu);
        Single menuSingle = Single.just(menu).map(menuManager.mapper).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<List<MenuChild>>(menuItems::setValue, Functions.ERROR_CONSUMER);
        menuSingle.subscribe(observer);
        disposables.add(observer);

        // showMenu is raised when the flag is enabled and not dismissed, the session is not
        // restricted and the filter id is 1, 2, 3, 4 or 23; nothing in this class sets it back to
        // false.
        if (featureFlags.enabled && !featureFlags.dismissed && !appConfigProvider.getSession().restricted) {
            int filterId = filterType.filterId;
            if (filterId == 1 || filterId == 2 || filterId == 3 || filterId == 4 || filterId == 23) {
                showMenu.setValue(true);
            }
        }
    }

    /**
     * Type id 20 fires navigateBack and id 28 fires navigateHome, both without touching the
     * selection. Any other id makes this the sole selected type in the tab, copies the selected
     * year's filter onto it and republishes uiState with both titles.
     */
    public final void selectType(TestResultBottomSheetItem item, TimelineBottomSheetTab group) {
        int filterId = item.filterId;
        if (filterId == 20) {
            navigateBack.setValue(null);
        } else {
            if (filterId != 28) {
                currentGroup = group;
                for (BottomSheetItem typeItem : group.typeBottomSheetItems) {
                    typeItem.setSelected(false);
                }
                item.isSelected = true;
                List<BottomSheetItem> yearItems = group.yearBottomSheetItems;
                Iterator<BottomSheetItem> iterator = yearItems.iterator();
                TestResultBottomSheetItem yearItem;
                while (true) {
                    if (!iterator.hasNext()) {
                        // With no selected year the first one is used; the tab must hold at least
                        // one year item, because yearItem is read right after the loop.
                        yearItem = !AppUtils.isListNullOrEmpty(yearItems) ? (TestResultBottomSheetItem) yearItems.get(0) : null;
                        break;
                    }
                    BottomSheetItem next = iterator.next();
                    if (next.isSelected()) {
                        yearItem = (TestResultBottomSheetItem) next;
                        break;
                    }
                }
                if (yearItem.filterId == 22) {
                    item.yearFilter = -1;
                } else {
                    item.yearFilter = yearItem.yearFilter;
                }
                ToolbarFilterItem state = new ToolbarFilterItem();
                state.shouldShowType = true;
                state.shouldShowYear = true;
                state.typeTitle = item.title;
                state.yearTitle = yearItem.title;
                state.typeFilterId = item.filterId;
                // uiState gets the year item's own yearFilter, even when year id 22 wrote -1 onto
                // the type item above.
                state.yearFilter = yearItem.yearFilter;
                state.testResultTypeCode = item.testResultTypeCode;
                state.testResultCategoryName = item.categoryName;
                uiState.setValue(state);
                isLoadingDetails.setValue(false);
                return;
            }
            navigateHome.setValue(null);
        }
    }

    public final void setErrorMessage(String message) {
        errorMessage.setValue(message);
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final SubsidiaryContract getSubsidiaryContract() {
        return navigator;
    }

    // filters whose tab holds test result type and year items
    public final boolean isTestResultFilter(TimelineFilterType filterType) {
        int filterId = filterType.filterId;
        if (filterId != 27 && filterId != 28) {
            switch (filterId) {
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                    break;
                default:
                    return false;
            }
        }
        return true;
    }
}
