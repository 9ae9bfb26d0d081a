/*
 * Holds the state of a referral-details screen: the referral list in LabelStrings items, filled by
 * ReferralListConsumer, the treatment-code rows in PairLabelFormatter items, and the current
 * selection. The UI observes this state through LiveData. Setters push a value only when it
 * differs from the current one. Logging and the draft both go through the flow controller's
 * aggregated data. Screen events are answered with a cancel event that tells whether anything was
 * entered. Subscriptions collected in disposables end in onCleared.
 */
package melrotix;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;

import app.landevex.BiLogger;

import app.coordinator.CoordinatorHolder;

import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSessionStore;

import livedata.SingleLiveEvent2;

import app.obligations.ObligationsDataSource;

import app.referral.MelroTixController;
import app.referral.ReferralEvent;
import app.referral.Screen;

import app.obligation.referral.Referral;
import app.obligation.referral.ReferralListDisplayData;
import app.obligation.referral.TreatmentCodeUiEntity;
import app.obligation.referral.TreatmentCodeUiListEntity;

import kotlin.Unit;

import app.selection.LabelStrings;
import app.selection.PairLabelFormatter;

import obligations.treatment.TreatmentField;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import io.reactivex.disposables.CompositeDisposable;

public final class ReferralViewModel extends BaseViewModel {

    public static final int FIRST_POSITION;

    public Integer pendingIndex;
    /**
     * Read by listenToScreenEvents, where with a strong session it counts as entered data, and by
     * updateValidation, where null keeps save enabled once referrals are loaded.
     */
    public Referral selectedReferral;
    public Integer selectedIndex;
    public final LabelStrings referralsHelper;
    public final PairLabelFormatter treatmentCodesHelper;
    public final ObligationsDataSource repository;
    public final MelroTixController coordinatorProvider;
    public final CompositeDisposable disposables;
    /**
     * Fixed at construction from the session type: only STRONG gives true, and later session
     * changes are not seen here.
     */
    public final boolean isStrongSession;
    /**
     * Set true by ReferralListConsumer when sources arrive and false by MelroTixConsumer on error.
     */
    public boolean referralsLoaded;
    public final MutableLiveData<Boolean> loadingLiveData;
    public final MutableLiveData<String> messageLiveData;
    public final SingleLiveEvent2<ReferralListDisplayData> actionLiveData;
    public final SingleLiveEvent2<Unit> navigationLiveData;
    public final MutableLiveData<List<TreatmentCodeUiListEntity>> referralItemsLiveData;
    public final SingleLiveEvent2<Unit> selectionLiveData;
    public final SingleLiveEvent2<Unit> selectionClearLiveData;
    public final MutableLiveData<String> descriptionLiveData;
    public final MutableLiveData<Boolean> nextEnabledLiveData;
    public final MutableLiveData<Boolean> saveEnabledLiveData;
    public final SingleLiveEvent2<Unit> saveEventLiveData;
    public final SingleLiveEvent2<Unit> cancelEventLiveData;
    public final SingleLiveEvent2<Unit> retryEventLiveData;
    public final MutableLiveData<Boolean> otherVisibleLiveData;
    public final SingleLiveEvent2<Unit> errorEventLiveData;
    public final MutableLiveData<Boolean> isBusyLiveData;
    public final SingleLiveEvent2<String> toastLiveData;
    /**
     * Any non-null value makes a cancel from this screen count as having entered data.
     */
    public TreatmentField pendingError;
    public ReferralCodeType pendingAction;
    public boolean isSubmitted;

    static {
        FIRST_POSITION = 0;
        new Companion(null);
    }

    public enum ReferralCodeType {
        TAG,
        INDEX;

        /**
         * Each enum constant is a single instance, so this value is shared by every user of that
         * constant.
         */
        public Object value;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {}
    }

    /**
     * The Kotlin null checks throw on any null argument. The coordinator is taken from its holder
     * once here, and the session is read once here too.
     */
    public ReferralViewModel(
            ErrorManager errorManager,
            ErrorMapper errorMapper,
            CoordinatorHolder coordinatorProvider,
            JuniperSessionStore juniperSessionHolder,
            ObligationsDataSource repository,
            LabelStrings referralsHelper,
            PairLabelFormatter treatmentCodesHelper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(coordinatorProvider, "coordinatorProvider");
        Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(referralsHelper, "referralsHelper");
        Intrinsics.checkNotNullParameter(treatmentCodesHelper, "treatmentCodesHelper");
        this.repository = repository;
        this.referralsHelper = referralsHelper;
        this.treatmentCodesHelper = treatmentCodesHelper;
        this.coordinatorProvider = coordinatorProvider.getCoordinator();
        this.disposables = new CompositeDisposable();
        this.isStrongSession = juniperSessionHolder.getSession().type == ConnectionStrength.STRONG;
        this.loadingLiveData = new MutableLiveData<>();
        this.messageLiveData = new MutableLiveData<>();
        this.actionLiveData = new SingleLiveEvent2<>();
        this.navigationLiveData = new SingleLiveEvent2<>();
        this.referralItemsLiveData = new MutableLiveData<>();
        this.selectionLiveData = new SingleLiveEvent2<>();
        this.selectionClearLiveData = new SingleLiveEvent2<>();
        this.descriptionLiveData = new MutableLiveData<>();
        this.nextEnabledLiveData = new MutableLiveData<>();
        this.saveEnabledLiveData = new MutableLiveData<>();
        this.saveEventLiveData = new SingleLiveEvent2<>();
        this.cancelEventLiveData = new SingleLiveEvent2<>();
        this.retryEventLiveData = new SingleLiveEvent2<>();
        this.otherVisibleLiveData = new MutableLiveData<>();
        this.errorEventLiveData = new SingleLiveEvent2<>();
        this.isBusyLiveData = new MutableLiveData<>();
        this.toastLiveData = new SingleLiveEvent2<>();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Ends any RxJava subscriptions added to disposables so they stop calling back into this
        // cleared view model.
        this.disposables.dispose();
    }

    /**
     * Tags each log with the flow's groupId, as a string, and its memberId. A null map logs a
     * plain event, and any non-null map, even an empty one, logs its entries as variables.
     */
    public final void logEvent(String str, Map<String, String> map) {
        if (map != null) {
            MelroTixController melroTixController = this.coordinatorProvider;
            String callId = String.valueOf(melroTixController.aggregatedData.groupId);
            String callDuration = melroTixController.aggregatedData.memberId;
            BiLogger.logVariablesWithIds(str, map, callId, callDuration);
            return;
        }
        MelroTixController melroTixController = this.coordinatorProvider;
        String callId = String.valueOf(melroTixController.aggregatedData.groupId);
        String callDuration = melroTixController.aggregatedData.memberId;
        BiLogger.logEventWithIds(str, callId, callDuration);
    }

    /**
     * Screen events of the referral flow. When this screen is reported, the cancel event goes to
     * the flow; isHandled tells whether anything was entered here.
     */
    public final void listenToScreenEvents(Screen screen) {
        // Screens other than REFERRAL_DETAILS are ignored.
        if (screen == Screen.REFERRAL_DETAILS) {
            MelroTixController controller = this.coordinatorProvider;
            boolean hasData = false;
            // A pending error, or a strong session with a selected referral, counts as entered
            // data without scanning the rows.
            if (this.pendingError == null && !(this.isStrongSession && this.selectedReferral != null)) {
                // Data counts as entered once any row has both a code and a description.
                for (TreatmentCodeUiEntity entity : this.treatmentCodesHelper.items) {
                    if (entity.code != null && entity.description != null) {
                        hasData = true;
                        break;
                    }
                }
            } else {
                hasData = true;
            }
            // The event is a shared enum constant, so each emission overwrites isHandled on that
            // same instance.
            ReferralEvent event = ReferralEvent.REFERRAL_DETAILS_COLLECTION_CANCELED;
            event.isHandled = hasData;
            controller.completionEvents.emit(event);
        }
    }

    public final void clearSelection() {
        // Emits null on selectionLiveData: the event itself is the signal, with no payload.
        this.selectionLiveData.setValue(null);
    }

    public final void setNextEnabled(boolean z) {
        // Writes only on change, so observers are not renotified with an equal value. A null
        // current value counts as a change.
        if (!Intrinsics.areEqual(Boolean.valueOf(z), this.nextEnabledLiveData.getValue())) {
            this.nextEnabledLiveData.setValue(Boolean.valueOf(z));
        }
    }

    public final void setLoading(boolean z) {
        // Same change-only rule as setNextEnabled.
        if (!Intrinsics.areEqual(this.loadingLiveData.getValue(), Boolean.valueOf(z))) {
            this.loadingLiveData.setValue(Boolean.valueOf(z));
        }
    }

    public final void setSaveEnabled(boolean z) {
        if (!Intrinsics.areEqual(Boolean.valueOf(z), this.saveEnabledLiveData.getValue())) {
            this.saveEnabledLiveData.setValue(Boolean.valueOf(z));
        }
        // Each call with true fires saveEventLiveData again, even when save was already enabled,
        // while false fires nothing.
        if (z) {
            this.saveEventLiveData.setValue(null);
        }
    }

    /**
     * Re-checks the referral part of the form after a referral was picked: its error stays on only
     * while referral selection is enabled and nothing is selected, as on Continue.
     */
    public final void updateValidation() {
        // Loaded referrals with none selected give true. Picking a referral, or a load error,
        // turns save off.
        setSaveEnabled(this.referralsLoaded && this.selectedReferral == null);
    }

    public final void setOtherVisible(boolean z) {
        if (!Intrinsics.areEqual(Boolean.valueOf(z), this.otherVisibleLiveData.getValue())) {
            this.otherVisibleLiveData.setValue(Boolean.valueOf(z));
        }
    }

    /**
     * Rebuilds the whole UI list from the current rows on each call, so edits to the rows appear
     * only after this runs.
     */
    public final void loadReferralItems() {
        MutableLiveData<List<TreatmentCodeUiListEntity>> itemsLiveData = this.referralItemsLiveData;
        PairLabelFormatter pairLabelFormatter = this.treatmentCodesHelper;
        ArrayList items = pairLabelFormatter.items;
        ArrayList<TreatmentCodeUiListEntity> listEntities = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            TreatmentCodeUiEntity treatmentCodeUiEntity = (TreatmentCodeUiEntity) it.next();
            // Rows with a source are labelled by their code, the others by their MOH code.
            String formatPair = (treatmentCodeUiEntity.code == null || treatmentCodeUiEntity.description == null || (treatmentCodeUiEntity.source == null && treatmentCodeUiEntity.mohCode == null)) ? "" : treatmentCodeUiEntity.source != null ? pairLabelFormatter.formatPair(treatmentCodeUiEntity.code, treatmentCodeUiEntity.description) : pairLabelFormatter.formatPair(treatmentCodeUiEntity.mohCode, treatmentCodeUiEntity.description);
            TreatmentCodeUiListEntity.TreatmentCodeUiState state;
            // No code gives EMPTY, a code without a source gives DISABLED, and a code with a
            // source gives DELETABLE. For example, code "A1" with no source is DISABLED.
            if (treatmentCodeUiEntity.code == null) {
                state = TreatmentCodeUiListEntity.TreatmentCodeUiState.EMPTY;
            } else {
                state = treatmentCodeUiEntity.source == null ? TreatmentCodeUiListEntity.TreatmentCodeUiState.DISABLED : TreatmentCodeUiListEntity.TreatmentCodeUiState.DELETABLE;
            }
            listEntities.add(new TreatmentCodeUiListEntity(formatPair, state));
        }
        itemsLiveData.setValue(listEntities);
    }

    /** A saved draft holds a free-text referral; a draft without text gives an empty description. */
    public final Referral map(com.renletix.obnetec.api.obligations.model.ReferralDraftRaw raw) {
        return new Referral(Referral.ReferralType.OTHER, raw.getDescription() != null ? raw.getDescription() : "", null);
    }

    public final void logException(Throwable th) {
        // Logs the throwable through Timber at error level.
        timber.log.Timber.e(th);
    }

    /** The draft lives in the flow's aggregated data, where the later screens read it. */
    public final Referral getDraft() {
        return this.coordinatorProvider.aggregatedData.draft;
    }

    public final void setDraft(Referral draft) {
        // Replaces the draft in the controller's aggregated data, where getDraft reads it back.
        this.coordinatorProvider.aggregatedData.draft = draft;
    }

    public final void addEmptyReferral() {
        // Appends a row to the treatment-code rows. The UI list changes only after
        // loadReferralItems runs.
        this.treatmentCodesHelper.items.add(new TreatmentCodeUiEntity(null, null, null, null, 8, null));
    }
}
