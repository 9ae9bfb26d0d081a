package app.obligation;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import app.coordinator.CoordinatorHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import java.util.Date;

import livedata.SingleLiveEvent2;

import app.obligations.ObligationsDataSource;

import app.referral.AggregatedData;
import app.referral.MelroTixController;
import app.referral.ReferralEvent;

import app.common2.ResourceHelper;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds the date and place picked in the referral flow as LiveData for the screen, plus one-shot
 * request and close events.
 */
public final class DateAndPlaceViewModel
extends BaseViewModel {
    public static final int DEFAULT_VALUE = 0;
    public String selectedPlace;
    public Date selectedDate;
    public boolean hasChanges;
    public final CoordinatorHolder coordinatorProvider;
    public final ObligationsDataSource obligationsRepository;
    public final ResourceHelper resourceProvider;
    public final MutableLiveData<Boolean> selected;
    public final MutableLiveData<String> dateText;
    public final MutableLiveData<SelectionState> selectionState;
    public final MutableLiveData<Boolean> submitting;
    public final SingleLiveEvent2<Void> dateRequestEvent;
    public final MutableLiveData<Boolean> busy;
    public final MutableLiveData<Boolean> dialogShown;
    public final SingleLiveEvent2<Unit> closeEvent;
    public final MutableLiveData<String> placeText;
    public final MutableLiveData<Date> pickedDate;
    public final SingleLiveEvent2<Void> placeRequestEvent;
    public final CompositeDisposable disposables;
    public MelroTixController melroTixController;
    /** The referral header shown above the form; null clears it. */
    public final MutableLiveData<String> message = new MutableLiveData<>();
    /** Tag of the view that takes accessibility focus when the form is shown, if any. */
    public String text;
    public boolean initialized;

    static {
        new ConstructorMarker(null);
    }

    public DateAndPlaceViewModel(CoordinatorHolder coordinatorProvider, ObligationsDataSource obligationsRepository, ResourceHelper resourceProvider, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.coordinatorProvider = coordinatorProvider;
        this.obligationsRepository = obligationsRepository;
        this.resourceProvider = resourceProvider;
        this.selected = new MutableLiveData<>();
        this.dateText = new MutableLiveData<>();
        this.selectionState = new MutableLiveData<>();
        this.submitting = new MutableLiveData<>();
        this.dateRequestEvent = new SingleLiveEvent2<>();
        this.busy = new MutableLiveData<>();
        this.dialogShown = new MutableLiveData<>();
        this.closeEvent = new SingleLiveEvent2<>();
        // Like the other LiveData here, placeText starts with no value, so getValue returns null
        // until set. ObligationEventConsumer treats null like empty text.
        this.placeText = new MutableLiveData<>();
        this.pickedDate = new MutableLiveData<>();
        this.placeRequestEvent = new SingleLiveEvent2<>();
        this.disposables = new CompositeDisposable();
        // The controller is fetched once, at construction. Later changes to the coordinator are
        // not picked up unless this field is reassigned.
        this.melroTixController = coordinatorProvider.getCoordinator();
    }

    /**
     * Marks a submission as started and clears busy and the dialog flag. MutableLiveData.setValue
     * must run on the main thread.
     */
    public final void beginSubmission() {
        this.submitting.setValue(true);
        this.busy.setValue(false);
        this.dialogShown.setValue(false);
    }

    public final boolean isNotInitialized() {
        return !this.initialized;
    }

    /**
     * Runs once per view model: the form starts with the date picker shown and no error, the
     * header shows the referral picked earlier in the flow, a date already collected is restored,
     * and screen events of the flow go to ObligationEventConsumer (kind 0), which sends the cancel
     * event when this screen is left.
     */
    public final void init() {
        this.initialized = true;
        this.selectionState.setValue(SelectionState.NOT_SELECTED);
        this.submitting.setValue(true);
        this.busy.setValue(false);
        this.dialogShown.setValue(false);
        AggregatedData data = this.melroTixController.aggregatedData;
        this.message.setValue(data.draft != null ? data.draft.description : null);
        if (data.date != null) {
            this.selectedDate = data.date;
            this.pickedDate.setValue(data.date);
        }
        this.disposables.add(this.melroTixController.screenEvents.subscribe(new ObligationEventConsumer(this, 0)));
    }

    /**
     * The "no appointment yet" button toggles: selecting it hides the date picker, clears the
     * picked date (dateRequestEvent) and the choose-option error; selecting it again shows the
     * picker.
     */
    public final void onNoAppointmentClicked() {
        if (this.selectionState.getValue() == SelectionState.SELECTED) {
            this.selectionState.setValue(SelectionState.NOT_SELECTED);
            this.submitting.setValue(true);
        } else {
            this.selectionState.setValue(SelectionState.SELECTED);
            this.submitting.setValue(false);
            this.selectedDate = null;
            this.dateRequestEvent.setValue(null);
            this.busy.setValue(false);
        }
    }

    /**
     * A picked date replaces the "no appointment" choice and clears the choose-option error.
     */
    /** Shows the choose-option error (busy) while there is neither a date nor the "no appointment" choice. */
    public final void validateForm() {
        boolean hasDate = this.selectedDate != null || this.selectionState.getValue() == SelectionState.SELECTED;
        this.busy.setValue(!hasDate);
    }

    public final void onDatePicked() {
        this.selectionState.setValue(SelectionState.NOT_SELECTED);
        this.busy.setValue(false);
    }

    /**
     * Approve needs a date or the "no appointment" choice (else the choose-option error and the
     * ERROR state show) and a place picked in the search (else the place error shows). A valid
     * form stores the date in the flow's data and completes the date-and-place step.
     */
    public final void onApproveClicked(Date date, String place) {
        this.selectedDate = date;
        boolean hasDate = date != null || this.selectionState.getValue() == SelectionState.SELECTED;
        CharSequence placeValue = this.placeText.getValue();
        boolean hasPlace = placeValue != null && placeValue.length() != 0;
        if (!hasDate) {
            this.selectionState.setValue(SelectionState.ERROR);
            this.busy.setValue(true);
        }
        this.dialogShown.setValue(!hasPlace);
        if (hasDate && hasPlace) {
            this.selectedPlace = place;
            this.melroTixController.aggregatedData.date = date;
            this.melroTixController.completionEvents.emit(ReferralEvent.DATE_AND_PLACE_COLLECTION_COMPLETED);
        }
    }

    /**
     * The place row asks for the place search; the screen opens it on placeRequestEvent.
     */
    public final void onSearchPlaceClicked() {
        // As the referral step's field search does: the search's end (AUTO_COMPLETE_SEARCH_FINISHED) returns here.
        this.melroTixController.currentScreen = app.referral.Screen.AUTO_COMPLETE_SEARCH_FROM_DATE_AND_PLACE;
        this.placeRequestEvent.setValue(null);
    }

    /**
     * The guidelines link asks the flow to show the usage guidelines, as on the referral screen.
     */
    public final void onGuidelinesClicked() {
        this.melroTixController.completionEvents.emit(ReferralEvent.SHOW_GUIDELINES_REQUESTED);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        this.disposables.dispose();
    }

    /**
     * "(bl ? 1 : 0) != 0" equals bl. Observers are only notified when setValue runs, so the guard
     * decides whether a repeated value notifies them again.
     */
    public final void setSelected(boolean bl) {
        if (!Intrinsics.areEqual(this.selected.getValue(), (bl ? 1 : 0) != 0)) {
            this.selected.setValue(Boolean.valueOf((bl ? 1 : 0) != 0));
        }
    }

    public static final class ConstructorMarker {
        public ConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static enum SelectionState {
        SELECTED,
        NOT_SELECTED,
        ERROR;

    }
}
