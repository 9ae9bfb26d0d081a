/*
 * Holds the state of a doctor search screen: a loading flag, toolbar state, events that open
 * auto-complete pickers and result screens, a Compose DoctorSelection state, and cached city and
 * doctor-name lists. The consumer, action and listener classes in this package write into its
 * public fields. SearchListConsumer fills cityList and doctorNameList and publishes picker
 * requests. Each request carries a listener that calls onItemSelected with the chosen position,
 * which indexes those cached lists. memberId and the id code delegate must be assigned before any
 * result is published or tracked, because reading either while unset throws. onCleared clears
 * disposables.
 */
package app.search.state;

import app.common.StringBuilders;

import androidx.lifecycle.MutableLiveData;

import app.parcel.ConvertUtils;
import app.parcel.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import app.common2.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

import app.juniper.JuniperSessionStore;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.landevex.BiLogger;
import errordialog.ErrorManager;
import livedata.SingleLiveEvent2;
import app.doctorsearch3.DoctorSearch;
import app.doctorsearch3.DoctorSelection;
import address.City;
import app.doctor6.DoctorName;
import app.toolbar2.ToolbarEntity;
import app.doctor2.DoctorSearchResult;
import doctors.DoctorRepository;
import app.family.FamilyMembersRepository;
import familymembers2.FamilyMembersColorsProvider;
import doctor.mapping.DoctorDetailsMapper;
import doctor.mapping.DoctorMapper;
import app.concealment.ConcealmentValidator;
import app.ui.base.BaseViewModel;
import app.errordialog.ErrorDialogAction;
import errormapping.ErrorMapper;
import timber.log.Timber;
import io.reactivex.disposables.CompositeDisposable;
import androidx.compose.runtime.SnapshotStateKt;

public final class SearchDoctorViewModel extends BaseViewModel {

    /**
     * Property descriptors for the two not-null delegates. Index 0 is memberIdCode and index 1 is
     * memberAge, matching the reads in getMemberIdCode and getMemberAge.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ConvertUtils.createBinding(SearchDoctorViewModel.class, "memberIdCode", "getMemberIdCode()I", 0),
            ConvertUtils.createBinding(SearchDoctorViewModel.class, "memberAge", "getMemberAge()I", 0)};

    /**
     * Created by Delegates.notNull, so reading it before any value is assigned throws
     * IllegalStateException.
     */
    public final kotlin.properties.ReadWriteProperty memberAge$delegate;

    /**
     * Same not-null rule as memberAge; read through descriptor slot 0.
     */
    public final kotlin.properties.ReadWriteProperty memberIdCode$delegate;

    /**
     * Written by setLoading with setValue, so callers must be on the main thread.
     */
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public final MutableLiveData<ToolbarEntity> screenState = new MutableLiveData<>();

    /**
     * Events asking the view to open an auto-complete picker; SearchListConsumer publishes one for
     * the city field and one for the name field.
     */
    public final SingleLiveEvent2<AutoCompleteRequest> autoCompleteEvents = new SingleLiveEvent2<>();

    public List<Speciality> specialities;

    /**
     * Carries the member, title and doctor list to the result screen. It is published on success,
     * on an HTTP 400 with an empty list, and for history results.
     */
    public final SingleLiveEvent2<SearchResultRequest> searchResultEvents = new SingleLiveEvent2<>();

    /**
     * Compose state that starts as EmptyDoctorSelection. It uses structural equality, so assigning
     * an equal value does not trigger recomposition.
     */
    public final MutableState uiState$delegate;

    /**
     * Created with no replay and no extra buffer, so emit suspends until every subscriber has
     * taken the value. A value emitted while nobody collects is not kept.
     */
    public final MutableSharedFlow<DoctorSearch> eventChannel;

    public final CompositeDisposable disposables;

    public final ResourceHelper resourceProvider;

    public final JuniperSessionStore juniperSessionHolder;

    public final DoctorRepository repository;

    public final FamilyMembersRepository userRepository;

    public boolean requestInFlight;

    public final FamilyMembersColorsProvider familyMembersColorsProvider;

    /**
     * Raw list of City filled by SearchListConsumer case 0. onItemSelected throws if it is still
     * null when a city is picked.
     */
    public ArrayList cityList;

    /**
     * Raw list of DoctorName filled by SearchListConsumer case 2; it must be set before a name is
     * picked.
     */
    public ArrayList doctorNameList;

    /**
     * The City found at the last picked position; it may be null if the list held null there.
     */
    public City selectedCity;

    /**
     * The DoctorName found at the last picked position; null entries are stored as they are.
     */
    public DoctorName selectedDoctor;

    /**
     * Treated as required: trackSearch and the result consumers throw
     * UninitializedPropertyAccessException while it is null.
     */
    public String memberId;

    public final DoctorDetailsMapper doctorMapper;

    public final DoctorMapper doctorHistoryMapper;

    public final ConcealmentValidator concealmentHelper;

    static {
        new Companion(null);
    }

    /**
     * onItemSelected switches on ordinal(), so NAME must stay 0 and CITY must stay 1; reordering
     * would swap the branches.
     */
    public enum SearchField {
        NAME,
        CITY
    }

    /**
     * Value object pairing a raw value with its display text; equality and hashing cover both
     * fields, and neither may be null.
     */
    public static final class Speciality {

        public final String value;

        public final String displayValue;

        public Speciality(String value, String displayValue) {
            Intrinsics.checkNotNullParameter(value, "value");
            Intrinsics.checkNotNullParameter(displayValue, "displayValue");
            this.value = value;
            this.displayValue = displayValue;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Speciality)) {
                return false;
            }
            Speciality speciality = (Speciality) other;
            if (!Intrinsics.areEqual(this.value, speciality.value)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.displayValue, speciality.displayValue)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Standard 31-multiplier combination: for example, field hashes 2 and 5 give 2*31+5 =
            // 67.
            int hash = this.value.hashCode() * 31;
            return this.displayValue.hashCode() + hash;
        }

        @Override
        public final String toString() {
            return ViewUtils.appendChar(StringBuilders.of("DoctorSpecialityEntity(value=").append(this.value).append(", displayValue="), this.displayValue, ')');
        }
    }

    /**
     * Payload for opening the result screen. The doctorList is stored as given, so later changes
     * to that list show through the request and its equals.
     */
    public static final class SearchResultRequest {

        public final String memberId;

        public final int memberIdCode;

        public final String title;

        public final ArrayList<DoctorSearchResult> doctorList;

        public SearchResultRequest(String memberId, int memberIdCode, String title, ArrayList<DoctorSearchResult> doctorList) {
            Intrinsics.checkNotNullParameter(memberId, "memberId");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(doctorList, "doctorList");
            this.memberId = memberId;
            this.memberIdCode = memberIdCode;
            this.title = title;
            this.doctorList = doctorList;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SearchResultRequest)) {
                return false;
            }
            SearchResultRequest request = (SearchResultRequest) other;
            if (!Intrinsics.areEqual(this.memberId, request.memberId)) {
                return false;
            }
            if (this.memberIdCode != request.memberIdCode) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, request.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.doctorList, request.doctorList)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The member id and code are folded first: a memberId hash of 1 and a code of 2 give
            // (31+2)*31 = 1023, before the title and the list are added.
            int hash = (this.memberId.hashCode() * 31 + this.memberIdCode) * 31;
            int titleHash = StringBuilders.addHash(this.title, hash, 31);
            return this.doctorList.hashCode() + titleHash;
        }

        @Override
        public final String toString() {
            return StringBuilders.of("NavigateSearchResultEntity(memberId=").append(this.memberId).append(", memberIdCode=").append(this.memberIdCode)
                    .append(", title=").append(this.title).append(", doctorList=").append(this.doctorList).append(')').toString();
        }
    }

    /**
     * Describes one picker: the field being filled, toolbar and no-results texts, an input
     * character limit (20 for cities, 50 for names), the suggestion strings and the callback that
     * receives the chosen index.
     */
    public static final class AutoCompleteRequest {

        public final SearchField field;

        public final String toolbarTitle;

        public final String noResultsMessage;

        public final int maxCharacters;

        public final List<String> suggestions;

        /**
         * Receives the chosen position; CityPickedListener and NamePickedListener forward it to
         * onItemSelected.
         */
        public final Function1<Integer, Unit> listener;

        public AutoCompleteRequest(SearchField field, String toolbarTitle, String noResultsMessage, int maxCharacters, List<String> suggestions, Function1<? super Integer, Unit> listener) {
            Intrinsics.checkNotNullParameter(field, "field");
            Intrinsics.checkNotNullParameter(toolbarTitle, "toolbarTitle");
            Intrinsics.checkNotNullParameter(noResultsMessage, "noResultsMessage");
            Intrinsics.checkNotNullParameter(suggestions, "suggestions");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.field = field;
            this.toolbarTitle = toolbarTitle;
            this.noResultsMessage = noResultsMessage;
            this.maxCharacters = maxCharacters;
            this.suggestions = suggestions;
            // This cast only narrows the generic type and does no runtime check.
            this.listener = (Function1<Integer, Unit>) listener;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AutoCompleteRequest)) {
                return false;
            }
            AutoCompleteRequest request = (AutoCompleteRequest) other;
            if (this.field != request.field) {
                return false;
            }
            if (!Intrinsics.areEqual(this.toolbarTitle, request.toolbarTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.noResultsMessage, request.noResultsMessage)) {
                return false;
            }
            if (this.maxCharacters != request.maxCharacters) {
                return false;
            }
            if (!Intrinsics.areEqual(this.suggestions, request.suggestions)) {
                return false;
            }
            // Compares the function objects with their own equals, so two requests built with
            // separate listener instances are unequal even when every text matches.
            if (!Intrinsics.areEqual(this.listener, request.listener)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            int hash = this.field.hashCode() * 31;
            int titleHash = StringBuilders.addHash(this.toolbarTitle, hash, 31);
            int messageHash = (StringBuilders.addHash(this.noResultsMessage, titleHash, 31) + this.maxCharacters) * 31;
            int suggestionsHash = ViewUtils.combineHash(this.suggestions, messageHash, 31);
            return this.listener.hashCode() + suggestionsHash;
        }

        @Override
        public final String toString() {
            return StringBuilders.of("NavigateAutoCompleteEntity(field=").append(this.field).append(", toolbarTitle=").append(this.toolbarTitle)
                    .append(", noResultsMessage=").append(this.noResultsMessage).append(", maxCharacters=").append(this.maxCharacters)
                    .append(", suggestions=").append(this.suggestions).append(", listener=").append(this.listener).append(')').toString();
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Stores the collaborators and builds the initial Compose state, shared flow and disposable
     * container. The two not-null delegates start unassigned, so memberIdCode and memberAge must
     * be set before they are read.
     */
    public SearchDoctorViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ResourceHelper resourceProvider, JuniperSessionStore juniperSessionHolder, DoctorRepository repository, FamilyMembersRepository userRepository, FamilyMembersColorsProvider familyMembersColorsProvider, DoctorDetailsMapper doctorEntityToDoctorSearchResultMapper, DoctorMapper doctorHistoryEntityToDoctorSearchResultMapper, ConcealmentValidator concealmentHelper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(familyMembersColorsProvider, "familyMembersColorsProvider");
        Intrinsics.checkNotNullParameter(doctorEntityToDoctorSearchResultMapper, "doctorEntityToDoctorSearchResultMapper");
        Intrinsics.checkNotNullParameter(doctorHistoryEntityToDoctorSearchResultMapper, "doctorHistoryEntityToDoctorSearchResultMapper");
        Intrinsics.checkNotNullParameter(concealmentHelper, "concealmentHelper");
        this.resourceProvider = resourceProvider;
        this.juniperSessionHolder = juniperSessionHolder;
        this.repository = repository;
        this.userRepository = userRepository;
        this.familyMembersColorsProvider = familyMembersColorsProvider;
        this.doctorMapper = doctorEntityToDoctorSearchResultMapper;
        this.doctorHistoryMapper = doctorHistoryEntityToDoctorSearchResultMapper;
        this.concealmentHelper = concealmentHelper;
        this.uiState$delegate = SnapshotStateKt.mutableStateOf(DoctorSelection.EmptyDoctorSelection.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        this.disposables = new CompositeDisposable();
        this.memberIdCode$delegate = kotlin.properties.Delegates.INSTANCE.notNull();
        this.memberAge$delegate = kotlin.properties.Delegates.INSTANCE.notNull();
    }

    /**
     * Reads the Compose state, which records the read for any snapshot observer.
     */
    public final DoctorSelection getUiState() {
        return (DoctorSelection) this.uiState$delegate.getValue();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Runs after the base cleanup; clear disposes the current subscriptions but leaves the
        // container usable.
        this.disposables.clear();
    }

    /**
     * Does nothing unless the UI state is DoctorSelectionState. Otherwise it takes the entry at
     * position from the cached list and remembers it. It then writes the entry's text into the
     * state, using an empty string when the entry or its text is null, and marks the state
     * expanded.
     */
    public final void onItemSelected(SearchField field, int position) {
        DoctorSelection uiState = getUiState();
        if (uiState instanceof DoctorSelection.DoctorSelectionState) {
            String text = "";
            switch (field.ordinal()) {
                case 0:
                    ArrayList doctorNames = this.doctorNameList;
                    if (doctorNames == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("doctorNameList");
                        throw null;
                    }
                    // The position must lie within doctorNameList, or get throws
                    // IndexOutOfBoundsException.
                    DoctorName doctorName = (DoctorName) doctorNames.get(position);
                    this.selectedDoctor = doctorName;
                    DoctorSelection.DoctorSelectionState nameState = (DoctorSelection.DoctorSelectionState) uiState;
                    if (doctorName != null) {
                        String fullName = doctorName.fullName;
                        if (fullName != null) {
                            text = fullName;
                        }
                    }
                    nameState.doctorName.setValue(text);
                    break;
                case 1:
                    ArrayList cities = this.cityList;
                    if (cities == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("cityList");
                        throw null;
                    }
                    // Same bounds rule as the name branch, applied to cityList.
                    City city = (City) cities.get(position);
                    this.selectedCity = city;
                    DoctorSelection.DoctorSelectionState cityState = (DoctorSelection.DoctorSelectionState) uiState;
                    if (city != null) {
                        String cityNameRaw = city.getName();
                        if (cityNameRaw != null) {
                            text = cityNameRaw;
                        }
                    }
                    // The picked city's name goes into the state's speciality holder.
                    cityState.speciality.setValue(text);
                    break;
                default:
            }
            ((DoctorSelection.DoctorSelectionState) uiState).setExpanded(true);
        }
    }

    /**
     * Logs under a fixed Timber tag, then hands the error and dialog action to the base class
     * handleError.
     */
    public final void logAndHandleError(Throwable throwable, ErrorDialogAction action) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Timber.tag("SearchDoctorFragmentViewModel").e(throwable);
        handleError(throwable, action);
    }

    /**
     * Reads slot 0 of the not-null delegates; throws IllegalStateException if no code has been
     * assigned.
     */
    public final int getMemberIdCode() {
        return ((Number) this.memberIdCode$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    public final int getMemberAge() {
        // Slot 1 of the delegated properties; reading it before it is set throws.
        return ((Number) this.memberAge$delegate.getValue(this, $$delegatedProperties[1])).intValue();
    }

    /**
     * Sends an analytics event with the id code as text plus the member id. The code is read
     * first, so an unset code throws before memberId is checked.
     */
    public final void trackSearch(String eventAction) {
        String memberIdCode = String.valueOf(getMemberIdCode());
        String memberId = this.memberId;
        if (memberId != null) {
            BiLogger.logEventWithIds(eventAction, memberIdCode, memberId);
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            throw null;
        }
    }

    /**
     * Uses setValue rather than postValue, so the new value is visible at once but the caller must
     * be on the main thread.
     */
    public final void setLoading(boolean isLoading) {
        this.loadingLiveData.setValue(Boolean.valueOf(isLoading));
    }
}
