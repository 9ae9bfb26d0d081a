/*
 * Backs a search screen over treatment codes, fields or places: initialize fixes the search kind
 * and publishes its title, subtitle and allowed characters, and onQueryChanged cancels any running
 * request, resets paging and calls fetchPage at page 0. fetchPage picks the API call by kind, runs
 * it on the IO scheduler and delivers the outcome to consumers on the main thread, keeping the
 * subscription in searchSubscription for cancellation. Rows reach the list through itemsUpdate,
 * which republishes a copy of accumulatedItems whenever results or moreResults change. initialize
 * must run before fetchPage, which needs the kind.
 */
package app.obligation.treatment;

import android.util.Log;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.common2.ResourceHelper;
import app.coordinator.CoordinatorHolder;
import app.obligations.ObligationsHolder;
import app.referral.MelroTixController;
import com.renletix.obnetec.R;
import io.reactivex.Single;
import app.telemetry.ActionRunnable;
import app.ui.base.BaseViewModel;
import app.password.DispatchingConsumer;
import codes.CodeResponseMapper;
import datos.SwitchConsumer;
import io.reactivex.internal.disposables.DisposableHelper;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import fields.FieldResponseMapper;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import livedata.SingleLiveEvent2;
import timber.log.Timber;
import obligations.treatment.TreatmentCode;
import obligations.treatment.TreatmentField;
import obligations.treatment.TreatmentPlace;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import places.PlaceResponseMapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import treatmentsearch.TreatmentSearchItem;
import treatmentsearch.TreatmentSearchType;
import ui.obligations.treatmentcodeselection.model.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.schedulers.Schedulers;

public final class TreatmentCodeSelectionViewModel extends BaseViewModel {

    /**
     * First page number, which onQueryChanged passes to fetchPage.
     */
    public static final int INITIAL_PAGE;
    /** The search field's hint. */
    public final MutableLiveData<String> availableItems;
    /** The rows of the first page (empty when there are no matches). */
    public final MutableLiveData<List<TreatmentSearchItem>> results = new MutableLiveData<>();
    public final MutableLiveData<String> title;
    /**
     * Rows of every page loaded so far; itemsUpdate copies this list rather than the emitted page,
     * and reset empties it.
     */
    public final ArrayList accumulatedItems;
    /**
     * Last search text given to fetchPage; reset sets it back to empty.
     */
    public String query;
    public int offset;
    public boolean isLoading;
    public int loadedCount;
    /**
     * Set by the first initialize call; later calls are ignored while it stays true.
     */
    public boolean isInitialized;
    /**
     * Search kind chosen by initialize; fetchPage throws while it is still null.
     */
    public TreatmentSearchType type;
    /** The rows the list shows: all pages loaded so far, refreshed on each page. */
    public final MediatorLiveData<List<ListItem>> itemsUpdate;
    public final SingleLiveEvent2<TreatmentCode> navigationEvents;
    public final SingleLiveEvent2<TreatmentField> errorEvents;
    public final SingleLiveEvent2<TreatmentPlace> messageEvents;
    public MelroTixController coordinator;
    public final MutableLiveData<String> allowedCharacters;
    public final MutableLiveData<String> subtitle;
    /**
     * Latest fetchPage subscription, disposed by onQueryChanged and onCleared; null until the
     * first fetch.
     */
    public ConsumerSingleObserver searchSubscription;
    public final ResourceHelper resourceProvider;
    /** Text put into the search field. */
    public final MutableLiveData<String> selectedItems;
    public final ObligationsHolder searchableRepository;
    public final MutableLiveData<Boolean> isLoadingMore;
    public final MutableLiveData<Boolean> isEmptyVisible;
    /** The rows of a further page, published to be appended to the shown list. */
    public final MutableLiveData<List<TreatmentSearchItem>> moreResults = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isProgressVisible;

    static {
        INITIAL_PAGE = 0;
        new Companion(null);
    }

    public TreatmentCodeSelectionViewModel(ErrorManager errorManager, ErrorMapper errorMapper,
            CoordinatorHolder coordinatorProvider, ObligationsHolder searchableRepository,
            ResourceHelper resourceProvider) {
        super(errorManager, errorMapper);
        // Each dependency is null-checked up front, so a missing one fails at construction rather
        // than at first use.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(coordinatorProvider, "coordinatorProvider");
        Intrinsics.checkNotNullParameter(searchableRepository, "searchableRepository");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");

        this.searchableRepository = searchableRepository;
        this.resourceProvider = resourceProvider;

        title = new MutableLiveData<String>();
        allowedCharacters = new MutableLiveData<String>();
        selectedItems = new MutableLiveData<String>();
        availableItems = new MutableLiveData<String>();
        itemsUpdate = new MediatorLiveData<List<ListItem>>();
        isEmptyVisible = new MutableLiveData<Boolean>();
        isProgressVisible = new MutableLiveData<Boolean>();
        navigationEvents = new SingleLiveEvent2<TreatmentCode>();
        errorEvents = new SingleLiveEvent2<TreatmentField>();
        messageEvents = new SingleLiveEvent2<TreatmentPlace>();
        isLoadingMore = new MutableLiveData<Boolean>();
        subtitle = new MutableLiveData<String>();

        // Fetched once here and kept for onCloseClicked.
        coordinator = coordinatorProvider.getCoordinator();
        accumulatedItems = new ArrayList<>();
        // A first page replaces the rows and a further page was appended to accumulatedItems
        // before either is published; an empty result clears the rows.
        itemsUpdate.addSource(results, page -> itemsUpdate.setValue(page == null || page.isEmpty()
                ? new ArrayList<ListItem>() : new ArrayList<ListItem>(accumulatedItems)));
        // Both sources publish a new list, so appending to accumulatedItems later does not change
        // a list observers already hold.
        itemsUpdate.addSource(moreResults, page -> itemsUpdate.setValue(new ArrayList<ListItem>(accumulatedItems)));
        query = "";
    }

    /**
     * Requests one page of matches for searchText and returns at once; the outcome arrives later
     * through the success and error consumers. The text is stored in query first, and type must
     * already be set by initialize. It does not dispose an earlier request itself; onQueryChanged
     * does that before calling it.
     */
    public final void fetchPage(String searchText, int page) {
        Timber.tag("ObligationRequestTreatmentCodeSelectionFragmentViewModel").log(Log.VERBOSE, "Fetching data: searchText=" + searchText + ", page=" + page);
        String query = this.query = searchText;

        ObligationsHolder repository = this.searchableRepository;
        TreatmentSearchType searchType = this.type;
        // Before initialize has run, type is null and this throws
        // UninitializedPropertyAccessException.
        if (searchType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("type");
            throw null;
        }

        Single dataObservable;

        Objects.requireNonNull(repository);
        // A null searchText fails here, after it was already stored in query.
        Intrinsics.checkNotNullParameter(query, "query");

        // The ordinal picks the endpoint and its response mapper: 0 codes, 1 fields, 2 places; any
        // other kind throws NoWhenBranchMatchedException.
        switch (searchType.ordinal()) {
            case 0:
                dataObservable = repository.obligationsRepository.api.getTreatmentCodes(page, query)
                        .map(CodeResponseMapper.INSTANCE);
                break;
            case 1:
                dataObservable = repository.obligationsRepository.api.getTreatmentFields(page, query)
                        .map(FieldResponseMapper.INSTANCE);
                break;
            case 2:
                dataObservable = repository.obligationsRepository.api.getTreatmentPlaces(page, query)
                        .map(PlaceResponseMapper.INSTANCE);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The request runs on the IO scheduler and its outcome is delivered on the Android main
        // thread, where the consumers below run.
        Single scheduled = dataObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ActionRunnable mapper = new ActionRunnable(this, 10);
        // The ActionRunnable runs once the request succeeds, fails or is disposed, so it also runs
        // when onQueryChanged or onCleared cancels a search.
        Single mapped = new SingleDoFinally<>(scheduled, mapper);

        DispatchingConsumer onSuccess = new DispatchingConsumer(this, 23);
        SwitchConsumer onError = new SwitchConsumer(this, 25);
        ConsumerSingleObserver observer = new ConsumerSingleObserver(onSuccess, onError);
        mapped.subscribe(observer);
        // Kept so the next query or onCleared can dispose it; only the newest request is held.
        searchSubscription = observer;

    }

    @Override
    public final void onCleared() {
        super.onCleared();
        ConsumerSingleObserver singleSub = this.searchSubscription;
        if (singleSub != null) {
            // Cancels a search still in flight when the view model is destroyed.
            DisposableHelper.dispose(singleSub);
        }
    }

    /**
     * Clears paging state and the accumulated rows but keeps type, isInitialized and the screen
     * texts, so only the search itself starts over. It publishes nothing; callers publish new rows
     * afterwards.
     */
    public final void reset() {
        accumulatedItems.clear();
        query = "";
        offset = 0;
        loadedCount = 0;
    }

    /**
     * A new search text starts over from the first page; an empty text only clears the results.
     */
    public final void onQueryChanged(String newQuery) {
        Intrinsics.checkNotNullParameter(newQuery, "newQuery");
        ConsumerSingleObserver previous = this.searchSubscription;
        if (previous != null) {
            DisposableHelper.dispose(previous);
        }
        reset();
        if (newQuery.length() == 0) {
            // Example: typing "ab" and then clearing it cancels the "ab" request, empties
            // accumulatedItems and publishes an empty list, which the results source turns into no
            // rows.
            this.results.setValue(kotlin.collections.EmptyList.INSTANCE);
            return;
        }
        // Example: any new non-empty text such as "ab" starts again at INITIAL_PAGE, page 0.
        fetchPage(newQuery, INITIAL_PAGE);
    }

    /** Closing the search without a choice goes back to the screen that opened it. */
    public final void onCloseClicked() {
        coordinator.goBackSuccess();
    }

    public final void initialize(TreatmentSearchType searchType) {
        // Only the first call takes effect; a later call with another search kind is ignored, so
        // the kind stays fixed for this view model.
        if (!this.isInitialized) {
            this.isInitialized = true;
            this.type = searchType;

            String titleText;
            String subtitleText;
            String allowedChars;
            // The ordinal picks the title, subtitle and allowed-character set; kind 0 allows only
            // ASCII letters and digits, while kinds 1 and 2 share one wider set that also includes
            // punctuation and a space.
            switch (searchType.ordinal()) {
                case 0:
                    titleText = this.resourceProvider.getString(R.string.treatment_code_selection_title_text);
                    // Each looked-up string is null-checked, so a missing resource throws
                    // NullPointerException before anything is published.
                    Intrinsics.checkNotNullExpressionValue(titleText, "resourceProvider.getStri\u2026tle\n                    )");
                    subtitleText = this.resourceProvider.getString(R.string.treatment_code_selection_subtitle_text);
                    Intrinsics.checkNotNullExpressionValue(subtitleText, "resourceProvider.getStri\u2026tle\n                    )");
                    allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                    break;
                case 1:
                    titleText = this.resourceProvider.getString(R.string.treatment_code_selection_title_text_2);
                    Intrinsics.checkNotNullExpressionValue(titleText, "resourceProvider.getStri\u2026tle\n                    )");
                    subtitleText = this.resourceProvider.getString(R.string.treatment_code_selection_subtitle_text_2);
                    Intrinsics.checkNotNullExpressionValue(subtitleText, "resourceProvider.getStri\u2026tle\n                    )");
                    allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u05d0\u05d1\u05d2\u05d3\u05d4\u05d5\u05d6\u05d7\u05d8\u05d9\u05db\u05da\u05dc\u05de\u05dd\u05e0\u05df\u05e1\u05e2\u05e4\u05e3\u05e6\u05e5\u05e7\u05e8\u05e9\u05ea.-'\"() ";
                    break;
                case 2:
                    titleText = this.resourceProvider.getString(R.string.treatment_code_selection_title_text_3);
                    Intrinsics.checkNotNullExpressionValue(titleText, "resourceProvider.getStri\u2026tle\n                    )");
                    subtitleText = this.resourceProvider.getString(R.string.treatment_code_selection_subtitle_text_3);
                    Intrinsics.checkNotNullExpressionValue(subtitleText, "resourceProvider.getStri\u2026tle\n                    )");
                    allowedChars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789\u05d0\u05d1\u05d2\u05d3\u05d4\u05d5\u05d6\u05d7\u05d8\u05d9\u05db\u05da\u05dc\u05de\u05dd\u05e0\u05df\u05e1\u05e2\u05e4\u05e3\u05e6\u05e5\u05e7\u05e8\u05e9\u05ea.-'\"() ";
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // All three values are set together, only after every lookup succeeded.
            this.subtitle.setValue(subtitleText);
            this.title.setValue(titleText);
            this.allowedCharacters.setValue(allowedChars);
        }
    }

    /**
     * Has no members; the static block creates one instance and keeps no reference to it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
