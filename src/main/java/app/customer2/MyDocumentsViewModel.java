/*
 * Loads the member's documents for every entity type and shows only the type that matches the
 * selected tab through LiveData. fetchAllDocuments starts one request per EntityType, each built
 * by fetchDocuments with a cutoff three years before server time, then filtered, collected into a
 * list and delivered on the main thread. Results and errors for a type other than the selected tab
 * are logged and dropped. Every request goes into one CompositeDisposable, which onCleared
 * disposes together with the separate subscription field. The class also builds navigation bundles
 * with deep-link parameters and member ids, and passes error messages to the base class with an
 * exit or dismiss action.
 */
package app.customer2;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.address.AddressResponseMapper;
import app.callbacks2.CallbackDispatcher;
import app.documents3.EntityType;
import app.documents3.MyDocumentEntity;
import app.errordialog.ErrorDialogAction;
import app.juniper.JuniperSessionStore;
import app.documents.list.SectionKind;
import app.mydocuments.LoadState;
import io.reactivex.Single;
import app.sharedpref.ActionRunnable;
import app.ui.base.BaseViewModel;
import app.vector.SectionMapper;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import errordialog.ErrorManager;

import io.reactivex.internal.operators.observable.ObservableFlattenIterable;

import io.reactivex.internal.operators.single.SingleDoFinally;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import livedata.SingleLiveEvent2;

import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.collections.MapsKt;

import servertime.ServerTimeHolder;

import timber.log.Timber;
import app.filter.AppointmentFilter;

import repository.DocumentRepository;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.internal.disposables.DisposableHelper;

import errormapping.ErrorMapper;

public final class MyDocumentsViewModel extends BaseViewModel {
    public static final int INITIAL_FLAG = 0;

    public final DocumentRepository repository;
    public final ServerTimeHolder serverTimeHolder;
    public final JuniperSessionStore sessionHolder;

    public final SingleLiveEvent2<Void> confirmationEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<List<MyDocumentEntity>> documentsData = new MutableLiveData<>();
    public final MutableLiveData<Void> emptyEvent = new MutableLiveData<>();
    public final MutableLiveData<PreviewFile> previewFile = new MutableLiveData<>();
    public final MutableLiveData<String> toastMessage = new MutableLiveData<>();
    public final MutableLiveData<AppointmentFilter> dateRangeState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> viewState = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> navigationEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Pair<Integer, Bundle>> navigationRequest = new SingleLiveEvent2<>();
    /**
     * Not set in this class; fetchDocuments passes it to the repository and buildDeepLinkBundle
     * copies it into the bundle.
     */
    public String memberId;
    public int memberIdCode;
    /**
     * Passed unchanged to repository.getDocuments on every fetch.
     */
    public boolean includeArchived;
    public boolean initialized;
    public boolean pendingRefresh;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public ConsumerSingleObserver subscription;
    public boolean showReferralsPrompt;
    /**
     * Null stands for REFERRALS, because every read goes through getSelectedTab.
     */
    public SectionKind selectedTab;
    /** Lists only the flagged documents of the referrals tab. */
    public boolean showFlaggedOnly;
    public AppointmentFilter dateFilter = AppointmentFilter.LAST_THREE_YEARS;
    // One flag per entity type, all starting as false
    public final LinkedHashMap sectionFlags = MapsKt.linkedMapOf(
            new Pair<>(EntityType.REFERRALS, Boolean.FALSE),
            new Pair<>(EntityType.APPROVALS, Boolean.FALSE),
            new Pair<>(EntityType.TUTORIALS, Boolean.FALSE));

    public final SingleLiveEvent2<Void> referralsEmptyEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> isReferralsTabSelected = new MutableLiveData<>();

    public MyDocumentsViewModel(final ErrorManager errorManager, ErrorMapper errorMapper, DocumentRepository repository, ServerTimeHolder serverTimeHolder, JuniperSessionStore sessionHolder) {
        super(errorManager, errorMapper);
        this.repository = repository;
        this.serverTimeHolder = serverTimeHolder;
        this.sessionHolder = sessionHolder;
    }

    public final void updateReferralsTabFlag() {
        // A null selectedTab counts as REFERRALS here, so the flag is true before any tab is
        // chosen.
        isReferralsTabSelected.setValue(getSelectedTab() == SectionKind.REFERRALS);
    }

    public final void fetchAllDocuments() {
        Timber.tag("MyDocumentsFragmentViewModel").log(Log.VERBOSE, "Fetching data for all documents");
        // Loading is set once for all requests, and only a result or error for the selected type
        // sets it back to false.
        loadingState.setValue(true);
        for (EntityType type : EntityType.values()) {
            // The cutoff is recomputed for each type, so each request reads the current server
            // time.
            Single<List<MyDocumentEntity>> single = fetchDocuments(type, getThreeYearsAgo());

            // doFinally runs the ActionRunnable once per request after success, error or disposal.
            disposables.add(new SingleDoFinally<>(single, new ActionRunnable(this, type, 4))
                    .subscribe(
                            documents -> onDataReceived(type, documents),
                            error -> onDataError(type)
                    ));
        }
    }

    @Override
    public final void onCleared() {
        Timber.tag("MyDocumentsFragmentViewModel").log(Log.VERBOSE, "Clearing resources..");
        // Disposing the composite cancels any request still in flight, so no callback updates
        // LiveData after the ViewModel is cleared.
        disposables.dispose();
        ConsumerSingleObserver observer = subscription;
        // subscription is held outside the composite, so it is disposed on its own; it stays null
        // if it was never assigned.
        if (observer != null) {DisposableHelper.dispose(observer);}
        super.onCleared();
    }


    public final Bundle buildDeepLinkBundle(String field, String medicalTest, String visitType, boolean closeOnNavigation) {
        Bundle bundle = new Bundle();
        LinkedHashMap<String, String> dynamicParamsMap = new LinkedHashMap<>();

        if (field != null) {
            dynamicParamsMap.put("Field", field);
        }
        if (medicalTest != null) {
            dynamicParamsMap.put("MedicalTest", medicalTest);
        }
        if (visitType != null) {
            dynamicParamsMap.put("visit_type", visitType);
        }

        // The map goes into the bundle only when at least one parameter was given. For example,
        // field="X" alone gives {Field=X, unlimited_fields=medicalTest}, while any non-null
        // medicalTest or visitType leaves the marker out.
        if (!dynamicParamsMap.isEmpty()) {
            if (medicalTest == null && visitType == null) {
                dynamicParamsMap.put("unlimited_fields", "medicalTest");
            }
            bundle.putSerializable("DEEP_LINK_DYNAMIC_PARAMETERS_MAP_EXTRA", dynamicParamsMap);
        }

        bundle.putString("EXTRA_MEMBER_ID", getMemberId());
        // The numeric code is stored as a string, so 0 becomes "0".
        bundle.putString("EXTRA_MEMBER_ID_CODE", String.valueOf(memberIdCode));
        bundle.putBoolean("CLOSE_ON_NAVIGATION", closeOnNavigation);
        return bundle;
    }

    public final Single<List<MyDocumentEntity>> fetchDocuments(
            EntityType entityTypes, Date fromDate) {
        // Each returned list is flattened into single items, filtered through CallbackDispatcher,
        // and collected again with toList. If every item is filtered out, the result is still a
        // successful empty list, which shows as EMPTY.
        return new ObservableFlattenIterable<>(repository.getDocuments(
                entityTypes,
                memberIdCode,
                getMemberId(),
                fromDate,
                includeArchived
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .toObservable(), AddressResponseMapper.LIST_MY_DOCUMENT_SYNC_MAPPER)
                .filter(new CallbackDispatcher(this, 7))
                .toList()
                .observeOn(AndroidSchedulers.mainThread());
    }

    public final Date getThreeYearsAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(serverTimeHolder.getServerTime());
        // Calendar moves the year back by three and clamps the day when that month is shorter.
        calendar.add(Calendar.YEAR, -3);
        return calendar.getTime();
    }

    public final void onDataReceived(EntityType entityType, List<MyDocumentEntity> documentList) {
        Timber.tag("MyDocumentsFragmentViewModel").log(Log.VERBOSE, "Data received for " + entityType + " - " + documentList);

        // A result is shown only when the selected tab, mapped to an entity type, equals the type
        // that produced it.
        if (SectionMapper.toEntityType(getSelectedTab()) == entityType) {
            Timber.tag("MyDocumentsFragmentViewModel").log(Log.VERBOSE, "Showing content for " + selectedTab + " - " + documentList);

            loadingState.setValue(false);
            boolean noDocuments = documentList.isEmpty();
            // An empty referrals list with the prompt enabled fires referralsEmptyEvent instead of
            // changing viewState, but documentsData is still set to the empty list.
            if (noDocuments && getSelectedTab() == SectionKind.REFERRALS && showReferralsPrompt) {
                referralsEmptyEvent.setValue(null);
            } else {
                viewState.setValue(noDocuments ? LoadState.EMPTY : LoadState.LOADED_SUCCESSFULLY);
            }
            documentsData.setValue(documentList);
        } else {
            Timber.tag("MyDocumentsFragmentViewModel").log(Log.VERBOSE, "Ignoring data since " + entityType + " isn't the selected tab");
        }
    }

    public final void onDataError(EntityType entityType) {
        Timber.tag("MyDocumentsFragmentViewModel").log(Log.VERBOSE, "Data error received for " + entityType);

        if (SectionMapper.toEntityType(getSelectedTab()) == entityType) {
            Timber.tag("MyDocumentsFragmentViewModel").log(Log.VERBOSE, "Showing content not available");

            loadingState.setValue(false);
            // The error state is set before emptyEvent fires, so observers of both see ERROR
            // first.
            viewState.setValue(LoadState.ERROR);
            emptyEvent.setValue(null);
        } else {
            Timber.tag("MyDocumentsFragmentViewModel").log(Log.VERBOSE, "Ignoring error since " + entityType + " isn't the selected tab");
        }
    }

    public final void showExitError(String message) {
        loadingState.setValue(false);
        // Loading is cleared first so the spinner does not stay behind the dialog raised by the
        // base class's handleError.
        handleError(new TechnicalException(message), ErrorDialogAction.EXIT_ACTIVITY);
    }

    public final void showDismissableError(String errorMessage) {
        loadingState.setValue(false);
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.DISMISS_ONLY);
    }

    public final String getMemberId() {
        return memberId;
    }

    public final SectionKind getSelectedTab() {
        // This fallback is what makes REFERRALS the default tab everywhere it is read.
        return selectedTab != null ? selectedTab : SectionKind.REFERRALS;
    }

    /** The referrals tab maps to 1; the other tabs to 0 (the default branch). */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized to every SectionKind and starts filled with 0, and only the
            // REFERRALS ordinal is set to 1.
            int[] mapping = new int[SectionKind.values().length];
            mapping[SectionKind.REFERRALS.ordinal()] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
