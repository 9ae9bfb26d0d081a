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

import app.referral.MelroTixController;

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
