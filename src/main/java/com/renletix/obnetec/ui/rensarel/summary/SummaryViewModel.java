/*
 * Holds summary-screen state that outlives the fragment's view: list states for section names and
 * enabled type titles, section ids by row, and LiveData for busy, selection, navigation, error and
 * new-request state. The fragment fills the lists in onActivityCreated, observes the LiveData, and
 * reads isEditing to choose analytics events. The nested factory carries the constructor
 * arguments, since ViewModelProvider builds the instance itself.
 */
package com.renletix.obnetec.ui.rensarel.summary;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import analytics.SummaryAnalytics;
import app.appointments.AppointmentFetcher;
import app.ui.base.BaseViewModel;
import app.landevex.BiLogger;
import app.buttons.ButtonListState;
import app.common2.ResourceHelper;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import app.requests.PrescriptionLists;

import java.util.ArrayList;
import io.reactivex.disposables.CompositeDisposable;

public final class SummaryViewModel extends BaseViewModel {


    public MutableLiveData<Boolean> isBusy = new MutableLiveData<>();
    public MutableLiveData<Boolean> hasSelectedSections = new MutableLiveData<>();
    public MutableLiveData<Void> navigationEvent = new MutableLiveData<>();
    public SingleLiveEvent2<PrescriptionLists> errorEvent = new SingleLiveEvent2<>();
    public MutableLiveData<Boolean> isNewRequest = new MutableLiveData<>();
    public ButtonListState sectionDescriptions;
    /**
     * Matches sectionDescriptions' names by index: entry n is the id of the section shown in row
     * n.
     */
    public ArrayList<String> sectionIds = new ArrayList<>();
    /**
     * Enabled section types after the fragment drops disabled ones; the fragment replaces the
     * whole list.
     */
    public ArrayList<Integer> sectionTypes = new ArrayList<>();
    public ButtonListState sectionTitles;
    public AppointmentFetcher sectionRepository;
    public ResourceHelper userSession;
    public SummaryAnalytics analyticsTracker;
    public CompositeDisposable disposables;
    /**
     * Takes the constructor flag unchanged; the fragment reads it to pick edit-mode or new-request
     * analytics events.
     */
    public boolean isEditing;

    /**
     * isBusy starts false, so the toggle in the fragment never unboxes null. isEditing and the
     * isNewRequest LiveData take the flag and its inverse; the fragment passes the flag as the
     * inverse of its parent's isNewRequest().
     */
    public SummaryViewModel(AppointmentFetcher sectionRepository, ResourceHelper userSession, boolean isInCreatingMode,
                            ErrorManager dispatcherProvider, ErrorMapper errorHandler, SummaryAnalytics analyticsTracker) {
        super(dispatcherProvider, errorHandler);
        this.sectionRepository = sectionRepository;
        this.userSession = userSession;
        this.analyticsTracker = analyticsTracker;
        isEditing = isInCreatingMode;
        isBusy.setValue(false);
        isNewRequest.setValue(!isInCreatingMode);
    }


    /**
     * The event id comes from analyticsTracker by section type and click event, and formUID and
     * userId go to BiLogger unchanged.
     */
    public final void trackSectionClick(String formUID, String userId, int sectionType, SummaryAnalytics.ClickEvent sectionEvent) {
        BiLogger.logEventWithIds(analyticsTracker.getEventId(sectionType, sectionEvent), formUID, userId);
    }

    /**
     * Throws IndexOutOfBoundsException when position is outside sectionIds.
     */
    public final String getSectionId(int position) {
        return sectionIds.get(position);
    }


    /**
     * Keeps the arguments so create can call the constructor; ViewModelProvider calls create only
     * when no SummaryViewModel is stored for the owner yet.
     */
    public static final class SummaryViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final AppointmentFetcher sectionRepository;
        public final ResourceHelper userSession;
        public final boolean isSummaryEditModeEnabled;
        public final ErrorManager dispatcherProvider;
        public final ErrorMapper errorHandler;
        public final SummaryAnalytics analyticsTracker;

        public SummaryViewModelFactory(AppointmentFetcher sectionRepository, ResourceHelper userSession, boolean isSummaryEditModeEnabled,
                                       ErrorManager dispatcherProvider, ErrorMapper errorHandler, SummaryAnalytics analyticsTracker) {
            this.sectionRepository = sectionRepository;
            this.userSession = userSession;
            this.isSummaryEditModeEnabled = isSummaryEditModeEnabled;
            this.dispatcherProvider = dispatcherProvider;
            this.errorHandler = errorHandler;
            this.analyticsTracker = analyticsTracker;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is not checked, so any requested class gets a SummaryViewModel through an
            // unchecked cast.
            return (T) new SummaryViewModel(sectionRepository, userSession, isSummaryEditModeEnabled, dispatcherProvider, errorHandler, analyticsTracker);
        }
    }

}
