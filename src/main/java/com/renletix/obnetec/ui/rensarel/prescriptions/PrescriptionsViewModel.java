/*
 * Holds the state of the drug selection screen: LiveData fields for loading, button state,
 * selected drug codes, texts and one-shot events, plus the PrescriptionRequest being edited in
 * `selection`. The constructor takes one of two paths. If a request is given, it copies the
 * request and fills the LiveData through loadInitialState. Otherwise it fetches the lists
 * asynchronously, keeping the subscription in a CompositeDisposable that is disposed in onCleared.
 * The fragment reads these fields and calls setButtonsEnabled and the emit methods, then
 * buildSelection writes the chosen codes back into `selection`. Factory only carries the
 * constructor arguments to the view model.
 */
package com.renletix.obnetec.ui.rensarel.prescriptions;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseViewModel;
import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.callbacks4.MultiCaseConsumer;
import com.renletix.obnetec.R;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.password.DispatchingConsumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import livedata.SingleLiveEvent2;
import app.appointments.AppointmentFetcher;
import app.requests.MedicationWithIndication;
import app.requests.Prescription;
import app.requests.PrescriptionLists;
import app.requests.PrescriptionRequest;

import java.util.ArrayList;

/**
 * View model for this section.
 */
public final class PrescriptionsViewModel extends BaseViewModel {

    /**
     * Single live event signallers.
     **/
    public ResourceHelper stringProvider;
    // navigation/events
    public SingleLiveEvent2<Void> closeEvent;
    public SingleLiveEvent2<Void> confirmEvent;
    // update state events
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Integer> selectionCount;
    public MutableLiveData<Boolean> buttonsEnabled;
    // status events
    public MutableLiveData<Boolean> hasChanges;
    public MutableLiveData<String> errorMessage;
    public MutableLiveData<String> titleText;
    public MutableLiveData<ArrayList<String>> primarySelection;
    public MutableLiveData<ArrayList<String>> secondarySelection;
    public SingleLiveEvent2<PrescriptionLists> navigationEvent;
    public MutableLiveData<Boolean> initialLoading;
    /**
     * The request previously stored in the model.
     */
    public PrescriptionRequest selection;
    /**
     * Mode of the section.
     */
    public boolean sectionMode;
    /**
     * Subscriptions of this view model.
     */
    private final CompositeDisposable errorTracker;

    /**
     * Constructor for the view model.
     *
     * @param request Request previously stored in the shared model
     * @param section True if an existing section is edited
     * @param forced  If true then update regardless of current state
     */
    public PrescriptionsViewModel(PrescriptionRequest request,
                                  ResourceHelper provider, boolean section,
                                  ErrorManager sessionManager, ErrorMapper tracker,
                                  AppointmentFetcher appointmentFetcher,
                                  boolean forced, String appointmentType, int locationType) {
        // The ErrorManager and ErrorMapper are handed to BaseViewModel; this class keeps no field
        // for them.
        super(sessionManager, tracker);

        // subscriptions of this request
        errorTracker = new CompositeDisposable();

        // events
        closeEvent = new SingleLiveEvent2<>();
        // Every LiveData is created here, before either branch below runs, so observers attached
        // by the fragment never see a null field.
        confirmEvent = new SingleLiveEvent2<>();
        loading = new MutableLiveData<>();
        selectionCount = new MutableLiveData<>();
        buttonsEnabled = new MutableLiveData<>();
        hasChanges = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
        titleText = new MutableLiveData<>();
        primarySelection = new MutableLiveData<>();
        secondarySelection = new MutableLiveData<>();
        navigationEvent = new SingleLiveEvent2<>();
        initialLoading = new MutableLiveData<>();

        // get string provider
        stringProvider = provider;
        // sectionMode is stored but not read anywhere else in this class.
        sectionMode = section;

        // if an existing section is edited or a request was given
        if (section || request != null) {
            // just update value
            selection = new PrescriptionRequest(request);
            // loadInitialState reads `selection`, so it must run after the copy above.
            loadInitialState();
        } else {
            // load the prescription lists
            initialLoading.setValue(true);
            // The fetch runs on the io scheduler and delivers on the main thread, so the consumers
            // may set LiveData values with setValue; the subscription is kept so it can be
            // disposed in onCleared.
            errorTracker.add(appointmentFetcher.fetchAppointments(locationType, appointmentType, forced)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiCaseConsumer(this, 4),
                            new DispatchingConsumer(this, 2)));
        }
    }

    /**
     * Set the loading state and update enabled state
     * of buttons.
     *
     * @param state The new state
     */
    public final void setButtonsEnabled(boolean state) {
        // The same flag drives both LiveData fields, so enabling the buttons also sets loading to
        // true and disabling sets it to false.
        buttonsEnabled.setValue(state);
        loading.setValue(state);
    }

    /**
     * Compose the selection objects according
     * to user preferences.
     */
    public final PrescriptionRequest buildSelection(String title) {
        // Unboxing to int requires selectionCount to hold a value, as loadInitialState sets it; if
        // it were unset this line would throw NullPointerException.
        int nextAvailable = selectionCount.getValue();

        // set available
        selection.setAvailableCount(nextAvailable);

        ArrayList<Prescription> permanentPrescriptions = selection.getPermanentPrescriptions();
        ArrayList<Prescription> recentPrescriptions = selection.getRecentPrescriptions();

        ArrayList<Prescription> selectedPermanentPrescriptions = new ArrayList<>();
        ArrayList<MedicationWithIndication> indicationMeds = new ArrayList<>();
        ArrayList<Prescription> selectedRecentPrescriptions = new ArrayList<>();
        // A null selection is treated as an empty list, so the isListNotEmpty checks below decide
        // the branch.
        ArrayList<String> primarySelected = primarySelection.getValue() == null ? new ArrayList<>()
                : primarySelection.getValue();
        ArrayList<String> secondarySelected = secondarySelection.getValue() == null ? new ArrayList<>()
                : secondarySelection.getValue();

        // When there are no permanent prescriptions, the selected list and the form items are left
        // untouched.
        if (AppUtils.isListNotEmpty(permanentPrescriptions)) {
            if (AppUtils.isListNotEmpty(primarySelected)) {
                for (Prescription medication : permanentPrescriptions) {
                    boolean containsMedication = primarySelected.contains(medication.getLargoCode());
                    if (containsMedication) {
                        selectedPermanentPrescriptions.add(medication);
                    } else {
                        // Each unselected permanent drug gets its indication type and text from
                        // the form items with the same code, and the last match wins; with no
                        // match it gets 0 and an empty note. Example: permanent A, B and C with
                        // primary [A] gives selected [A] and form items for B and C.
                        String note = "";
                        int repetitions = 0;
                        for (MedicationWithIndication indication : selection.getFormItems()) {
                            if (indication.getLargoCode().equals(medication.getLargoCode())) {
                                repetitions = indication.getIndicationType();
                                note = indication.getIndicationText();
                            }
                        }

                        indicationMeds.add(new MedicationWithIndication(medication, repetitions, note));
                    }
                }
            } else {
                // With no primary selection, every permanent drug becomes a form item and the
                // selected permanent list is set empty.
                for (Prescription medication : permanentPrescriptions) {
                    String note = "";
                    int repetitions = 0;
                    for (MedicationWithIndication indication : selection.getFormItems()) {
                        if (indication.getLargoCode().equals(medication.getLargoCode())) {
                            repetitions = indication.getIndicationType();
                            note = indication.getIndicationText();
                        }
                    }

                    indicationMeds.add(new MedicationWithIndication(medication, repetitions, note));
                }

            }

            selection.setSelectedPermanentPrescriptions(selectedPermanentPrescriptions);
            // The old form items are read inside both loops above, so they must be replaced only
            // after the loops finish.
            selection.setFormItems(indicationMeds);
        }

        // The selected recent list is rebuilt only when recent prescriptions exist; if the
        // secondary selection is empty, an empty list replaces any earlier one.
        if (AppUtils.isListNotEmpty(recentPrescriptions)) {
            if (AppUtils.isListNotEmpty(secondarySelected)) {
                for (Prescription medication : recentPrescriptions) {
                    boolean containsMedication = secondarySelected.contains(medication.getLargoCode());
                    if (containsMedication) {
                        selectedRecentPrescriptions.add(medication);
                    }
                }
            }
            selection.setSelectedRecentPrescriptions(selectedRecentPrescriptions);
        }

        // The stored text is overwritten with the given title even when the title is empty.
        selection.setText(title);

        return selection;
    }

    /**
     * @return true if has permanent prescriptions
     */
    public final boolean hasSelectedDrugs() {
        // Tests whether the request contains any permanent prescriptions at all, not whether the
        // user picked any; hasPrimarySelection covers the picks.
        ArrayList<Prescription> selectedPrescriptions = selection.getPermanentPrescriptions();
        return !AppUtils.isListNullOrEmpty(selectedPrescriptions);
    }

    /**
     * @return true if has secondary selection
     */
    public final boolean hasSecondarySelection() {
        // A null or empty list both count as no selection.
        return !AppUtils.isListNullOrEmpty(secondarySelection.getValue());
    }

    /**
     * @return true if has primary selection
     */
    public final boolean hasPrimarySelection() {
        return !AppUtils.isListNullOrEmpty(primarySelection.getValue());
    }

    /**
     * Updates the already-loaded prescriptions state.
     */
    public final void loadInitialState() {
        // Loading is set to true here and is not reset by this method.
        loading.setValue(true);

        // set available
        setSelectionCount(selection.getAvailableCount());

        // get the section title
        String title = selection.getText();

        // get the entities
        ArrayList<Prescription> permanentPrescriptions = selection.getPermanentPrescriptions();
        ArrayList<Prescription> recentPrescriptions = selection.getRecentPrescriptions();
        ArrayList<Prescription> selectedPermanentPrescriptions = selection.getSelectedPermanentPrescriptions();
        ArrayList<Prescription> selectedRecentPrescriptions = selection.getSelectedRecentPrescriptions();
        // The id lists start empty rather than null, so with nothing stored both selections hold
        // empty lists and hasPrimarySelection and hasSecondarySelection return false.
        ArrayList<String> selectedPermanentPrescriptionIds = new ArrayList<>();
        ArrayList<String> selectedRecentPrescriptionIds = new ArrayList<>();

        if (!AppUtils.isListNullOrEmpty(selectedPermanentPrescriptions)) {
            for (Prescription item : selectedPermanentPrescriptions) {
                selectedPermanentPrescriptionIds.add(item.getLargoCode());
            }
        }

        if (!AppUtils.isListNullOrEmpty(selectedRecentPrescriptions)) {
            for (Prescription item : selectedRecentPrescriptions) {
                selectedRecentPrescriptionIds.add(item.getLargoCode());
            }
        }

        // set value of recycler views selection to previous items if exist
        setPrimarySelection(selectedPermanentPrescriptionIds);
        secondarySelection.setValue(selectedRecentPrescriptionIds);

        // set the message if any of the lists is not empty
        if (!AppUtils.isListNullOrEmpty(permanentPrescriptions)
                || !AppUtils.isListNullOrEmpty(recentPrescriptions)) {
            // errorMessage is reused here for a resource string whenever either list has entries;
            // with both lists empty it keeps its previous value.
            String message = stringProvider.getString(R.string.anything_else);
            errorMessage.setValue(message);
        }

        // set subtitle text
        titleText.setValue(title);

    }

    public final void emitConfirmEvent() {
        // The Void payload is null; only the emission matters to the observer.
        confirmEvent.setValue(null);
    }

    public final void emitCloseEvent() {
        closeEvent.setValue(null);
    }

    public final void setPrimarySelection(ArrayList<String> primarySelectionIds) {
        this.primarySelection.setValue(primarySelectionIds);
    }

    public final void setSelectionCount(int count) {
        // The int is boxed into the LiveData, which lets buildSelection later unbox it safely.
        this.selectionCount.setValue(count);
    }

    @Override
    protected void onCleared() {
        // Disposing first ends a pending fetch so its consumers do not run after the view model is
        // cleared.
        errorTracker.dispose();
        super.onCleared();
    }

    /**
     * The arguments are passed positionally: editMode goes into the constructor's forced, the
     * String sectionId into appointmentType, and the int requestId into locationType. The fragment
     * supplies these as shouldForceRefresh, memberId and memberIdCode.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final PrescriptionRequest selection;

        public final ResourceHelper stringProvider;

        public final boolean sectionMode;

        public final ErrorManager dispatcher;

        public final ErrorMapper tracker;

        public final AppointmentFetcher repository;

        public final boolean editMode;

        public final String sectionId;

        public final int requestId;

        public Factory(PrescriptionRequest selection,
                       ResourceHelper provider, boolean editing,
                       ErrorManager sessionManager, ErrorMapper tracker,
                       AppointmentFetcher repository, boolean editMode, String requestId, int locationId) {
            super();
            this.selection = selection;
            this.stringProvider = provider;
            this.sectionMode = editing;
            this.dispatcher = sessionManager;
            this.tracker = tracker;
            this.repository = repository;
            this.editMode = editMode;
            this.sectionId = requestId;
            this.requestId = locationId;
        }

        @NonNull
        @Override
        public final <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a PrescriptionsViewModel is always returned through an
            // unchecked cast, so this factory fits only that class.
            return (T) new PrescriptionsViewModel(selection, stringProvider,
                    sectionMode, dispatcher, tracker, repository,
                    editMode, sectionId, requestId);
        }
    }

}
