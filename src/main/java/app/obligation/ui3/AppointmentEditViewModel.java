/*
 * Holds the state of a two-screen appointment edit flow (a details screen and a preferred places
 * screen) as LiveData. The consumer classes in this package drive it by writing into its public
 * fields as RxJava results arrive on the main thread. CustomerInfoConsumer stores customerInfo
 * first. The colors result then sets memberNumber and, when firstLoad is false, starts the places
 * request whose result fills the provider fields. openScreen and resetToDetails set
 * displayedScreen before refreshing the toolbar, which reads it. Several LiveData fields are
 * aliases of one object, so a value set under either name reaches observers of both.
 */
package app.obligation.ui3;

import androidx.lifecycle.MutableLiveData;

import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.errordialog.ErrorDialogAction;
import app.family.FamilyMembersRepository;
import app.obligations.ObligationsDataSource;
import app.obligations.mapper.PreferredEditInstitutesMapper;
import app.ui.base.StatusViewModel;

import preferred.PreferredEditItem;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.landevex.ScreenCode;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;
import familymembers2.FamilyMembersColorsProvider;
import livedata.SingleLiveEvent2;

import model.NavigationType;
import app.obligation.edit.EditScreen;
import model.ObligationDialogData;

import kotlin.Unit;

import errormapping.ErrorMapper;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public final class AppointmentEditViewModel extends StatusViewModel {

    /**
     * ResultConsumer reads the data source's api field to load preferred places, the colors
     * provider supplies the member color map, and resourceProvider resolves toolbar strings and
     * colors.
     */
    public final ObligationsDataSource obligationsRepository;
    public final FamilyMembersRepository userRepository;
    public final FamilyMembersColorsProvider familyMembersColorsProvider;
    public final ResourceHelper resourceProvider;
    public final PreferredEditInstitutesMapper providersMapper;

    /**
     * This one-shot event object is shared by closeEvent and dialogAction, so a value sent under
     * any of the three names reaches observers of all three.
     */
    public final SingleLiveEvent2<Unit> navigationEvents = new SingleLiveEvent2<>();
    /** Closing the flow finishes the activity, as navigationEvents does. */
    public final SingleLiveEvent2<Unit> closeEvent = navigationEvents;
    /**
     * Set to true just before the preferred places request starts, and back to false by
     * resetToDetails and showTechnicalError, so both the success and the error path of that
     * request clear it.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * The place currently chosen; ResultConsumer seeds it with the item the server flagged as
     * selected, or with the list's first item when none is flagged.
     */
    public final MutableLiveData<PreferredEditItem> selectedProviderState = new MutableLiveData<>();
    public final SingleLiveEvent2<EditScreen> screenEvents = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> resetEvents = new SingleLiveEvent2<>();
    public final MutableLiveData<ObligationDialogData> toolbarState = new MutableLiveData<>();
    public final SingleLiveEvent2<EditScreen> navigationScreenEvents = new SingleLiveEvent2<>();
    /**
     * Same instance as dialogVisible.
     */
    public final MutableLiveData<Boolean> progressVisibility = new MutableLiveData<>();
    // The confirm dialog's flag, under the name its dismiss listener uses.
    public final MutableLiveData<Boolean> dialogVisible = progressVisibility;
    // Cleared when the confirm dialog closes.
    public final MutableLiveData<Object> statusResponse = new MutableLiveData<>();
    /**
     * Whether the change can be confirmed; getChangedProviderId reads null as false. It is set
     * false on a first load, and when the list is empty, ends in a warning item or fails to load.
     */
    public final MutableLiveData<Boolean> confirmEnabled = new MutableLiveData<>();
    /**
     * Raised by StateConsumer variant 0 from the exchange's message code; these three flags are
     * the same objects as showProviderDialog, showActivityDialog and
     * showExpectedMedicationsDialog.
     */
    public final MutableLiveData<Boolean> noProvidersWarning = new MutableLiveData<>();
    public final MutableLiveData<Boolean> warningVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> generalWarningVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> unusedFlag = new MutableLiveData<>();
    // Dialog flags of the date-and-place screen; each dialog's dismiss listener sets its flag back to false.
    public final MutableLiveData<Boolean> dateDialogVisible = new MutableLiveData<>();
    // The exchange's three answers (StateConsumer) under the names of the dialogs that show them.
    public final MutableLiveData<Boolean> showProviderDialog = noProvidersWarning;
    public final MutableLiveData<Boolean> showActivityDialog = warningVisible;
    public final MutableLiveData<Boolean> showExpectedMedicationsDialog = generalWarningVisible;
    /** The exchange's answer dialogs' buttons (ProviderDialogButtonListener 0-2) end the flow with it, as closeEvent does. */
    public final SingleLiveEvent2<Unit> dialogAction = navigationEvents;

    /**
     * -1 marks the index as not set; trackEvent and openScreen then log without ids.
     */
    public int obligationIndex = -1;
    public String memberId;
    public String obligationNumber;
    public BasicCustomerInfo customerInfo;
    public EditScreen displayedScreen;
    /**
     * The item the server flagged as selected when the list loaded, or null if none was;
     * getChangedProviderId compares the current selection against it.
     */
    public PreferredEditItem initialProvider;
    // The current treatment place (the obligation's service provider), shown read-only when the place cannot be changed.
    public String placeName = "";
    public String previousFilter;
    public List<PreferredEditItem> providers;
    /**
     * The member's color, looked up in the family colors map by the customer's id number. It is
     * null when the map has no entry, and it is passed as the toolbar color on the details screen.
     */
    public Integer memberNumber;
    /**
     * While true, the colors result skips the preferred places request and goes straight to the
     * details screen with confirming disabled.
     */
    public boolean firstLoad = true;
    public boolean flagged;
    public Long pendingId;

    /**
     * Collects the colors and preferred places subscriptions; cleared in onCleared.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AppointmentEditViewModel(
            final ErrorManager errorManager,
            final ErrorMapper errorMapper,
            final ObligationsDataSource obligationsRepository,
            final FamilyMembersRepository userRepository,
            final FamilyMembersColorsProvider familyMembersColorsProvider,
            final ResourceHelper resourceProvider,
            final PreferredEditInstitutesMapper preferredEditProvidersToListEntityMapper
    ) {
        super(errorManager, errorMapper);
        this.obligationsRepository = obligationsRepository;
        this.userRepository = userRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.resourceProvider = resourceProvider;
        this.providersMapper = preferredEditProvidersToListEntityMapper;
        new ObligationDialogData("", NavigationType.BACK, null);
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public final void reportEvent(String msg) {
        trackEvent(msg);
    }

    public final void logError(String message) {
        android.util.Log.e("AppointmentEditViewModel", message);
    }

    public final void trackEvent(String msg) {
        // Ids are attached only if the index and member id are both set and msg is non-empty. For
        // example, index 3 with a member id set sends "3" and that id, while an index of -1 falls
        // back to the plain event.
        if (obligationIndex != -1 && memberId != null && !AppUtils.isNullOrEmpty(msg)) {
            BiLogger.logEventWithIds(msg, String.valueOf(obligationIndex), getMemberId());
        } else {
            BiLogger.logEvent(msg);
        }
    }

    @Override
    public final void onCleared() {
        // Disposing the pending subscriptions first keeps their callbacks from writing into this
        // view model after it is cleared.
        disposables.clear();
        super.onCleared();
    }

    public final String nullIfBlankOrUnchanged(String value) {
        // Returns null for an empty value or one equal to previousFilter (compared null-safely),
        // and otherwise the value itself. With previousFilter "ab", both "ab" and "" give null,
        // and "abc" gives "abc". A null value gives null only when previousFilter is also null;
        // otherwise length() throws.
        return Intrinsics.areEqual(value, previousFilter) || value.length() == 0 ? null : value;
    }



    public final Integer getChangedProviderId() {
        PreferredEditItem selected = selectedProviderState.getValue();
        Boolean isConfirmEnabled = confirmEnabled.getValue();
        // A change counts only when confirming is enabled (null taken as false), a place is
        // selected, and that place differs by equals from initialProvider. For example, a list
        // with nothing flagged leaves initialProvider null and selects the first item, so that
        // item's id is returned at once.
        if ((isConfirmEnabled == null ? Boolean.FALSE : isConfirmEnabled).booleanValue() && !Intrinsics.areEqual(selected, initialProvider) && selected != null
        ) {
            return Integer.valueOf(selected.id);
        }

        return null;
    }

    public final void updateToolbar() {
        EditScreen current = displayedScreen;
        // displayedScreen must already be set by openScreen or resetToDetails; otherwise this
        // throws UninitializedPropertyAccessException.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("displayedScreenEnum");
            throw null;
        }

        boolean isDetails = current == EditScreen.APPOINTMENT_EDIT_DETAILS;
        String title;
        if(isDetails){
            ResourceHelper resources = resourceProvider;
            int titleId = R.string.obligation_top_tittle_request_for_obligation_x;
            String format = resources.getString(titleId);
            Intrinsics.checkNotNullExpressionValue(format, "resourceProvider.getStri\u2026request_for_obligation_x)");
            BasicCustomerInfo info = customerInfo;
            // On the details screen customerInfo must already be set, which CustomerInfoConsumer
            // does before starting the colors request.
            if (info == null) {
                Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                throw null;
            }
            // The resource string is a format pattern filled with the customer's first name.
            title = String.format(format, new Object[]{info.getFirstName()});
        }
        else{
            title = resourceProvider.getString(R.string.caption_edit_obligation);
        }
        // The details screen shows a back button and the member's color, while the places screen
        // shows a close button and a neutral title color.
        NavigationType closeButtonState = isDetails ? NavigationType.BACK : NavigationType.CLOSE;
        Integer colorText = isDetails ? memberNumber : Integer.valueOf(resourceProvider.getColor(R.color.obligation_card_title_color_neutral));
        Intrinsics.checkNotNullExpressionValue(title, "title");
        ObligationDialogData dialogData = new ObligationDialogData(title, closeButtonState, colorText);
        toolbarState.setValue(dialogData);
    }

    /**
     * The picked date (dd/MM/yyyy, as the screen shows it) in the server's date format; null stays
     * null, and a date that does not parse gives "".
     */
    public final String toRequestDate(String selectedDate) {
        if (selectedDate == null) {
            return null;
        }
        return app.common2.FormatUtils.reformatDate("dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss", selectedDate, null);
    }

    public final void showTechnicalError(String adapterMessage) {
        // Hides the loading indicator before the error is handled with an action that exits the
        // activity.
        loadingState.setValue(false);
        handleError(new TechnicalException(adapterMessage), ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final void openScreen(EditScreen screen) {
        displayedScreen = screen;
        // Only the details screen maps to the date-and-time screen code; every other screen is
        // logged as the preferred places screen.
        ScreenCode screenCode = (screen == EditScreen.APPOINTMENT_EDIT_DETAILS) ? ScreenCode.EDIT_OBLIGATION_DATE_AND_TIME_SCREEN : ScreenCode.EDIT_PREFERRED_PROVIDERS_SCREEN;

        // Same rule as trackEvent, without the message check.
        if (obligationIndex != -1 && memberId != null) {
            BiLogger.setCurrentScreen(FeatureModule.OBLIGATIONS_AND_APPROVALS, screenCode, String.valueOf(obligationIndex), getMemberId());
        } else {
            BiLogger.logScreen(FeatureModule.OBLIGATIONS_AND_APPROVALS, screenCode);
        }
        // Runs after displayedScreen is updated, because updateToolbar reads it.
        updateToolbar();
    }

    public final void resetToDetails() {
        EditScreen details = EditScreen.APPOINTMENT_EDIT_DETAILS;
        // Set before updateToolbar, which reads it; the screen switch is then emitted and loading
        // cleared, so the toolbar already matches the screen shown.
        displayedScreen = details;
        updateToolbar();
        screenEvents.setValue(details);
        loadingState.setValue(false);
    }

    /**
     * Throws UninitializedPropertyAccessException when memberId is null, so memberId must be set
     * before any call that goes through here.
     */
    public final String getMemberId() {
        String id = memberId;
        if (id != null) {
            return id;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        }
    }


    public static final class Companion {
        public Companion(final DefaultConstructorMarker constructor) {
        }
    }

    /** The details screen maps to 1; the preferred places screen to 0 (no branch). */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[EditScreen.values().length];
            mapping[EditScreen.APPOINTMENT_EDIT_DETAILS.ordinal()] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }

}
