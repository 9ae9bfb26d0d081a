package app.customer2;

import android.os.Bundle;

import androidx.lifecycle.t_2;

import app.address.AddressResponseMapper;
import app.callbacks2.CallbackDispatcher;
import app.documents3.EntityType;
import app.documents3.MyDocumentEntity;
import app.errordialog.ErrorDialogAction;
import app.juniper.JuniperSessionStore;
import app.documents.list.SectionKind;
import app.mydocuments.LoadState;
import app.rx2.RxSingle;
import app.sharedpref.ActionRunnable;
import app.ui.base.BaseViewModel;
import app.vector.SectionMapper;

import observers.ActionObserver;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import errordialog.ErrorManager;

import streamops.MappedSingle;

import singleops.DeferredSingle;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import livedata.SingleLiveEvent2;

import schedulers.BackgroundSchedulers;

import tuples.EventPair;

import scheduling.MainThreadSchedulers;

import collections.MapBuilders;

import servertime.ServerTimeHolder;

import logging.Logger2;

import filters.AppointmentFilter;

import repository.DocumentRepository;

import disposables.DisposableBag;

import disposal.Disposals;

import errormapping.ErrorMapper;

/**
 * Loads documents for each entity type, but only the result for the selected tab changes what the
 * screen shows.
 */
public final class MyDocumentsViewModel extends BaseViewModel {
    public static final int INITIAL_FLAG = 0;

    public final DocumentRepository repository;
    public final ServerTimeHolder serverTimeHolder;
    public final JuniperSessionStore sessionHolder;

    public final SingleLiveEvent2<Void> confirmationEvent = new SingleLiveEvent2<>();
    public final t_2<Boolean> loadingState = new t_2<>();
    public final t_2<List<MyDocumentEntity>> documentsData = new t_2<>();
    public final t_2<Void> emptyEvent = new t_2<>();
    public final t_2<PreviewFile> previewFile = new t_2<>();
    public final t_2<String> toastMessage = new t_2<>();
    public final t_2<AppointmentFilter> dateRangeState = new t_2<>();
    public final t_2<LoadState> viewState = new t_2<>();
    public final SingleLiveEvent2<Void> navigationEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<EventPair<Integer, Bundle>> navigationRequest = new SingleLiveEvent2<>();
    public String memberId;
    public int memberIdCode;
    public boolean includeArchived;
    public boolean initialized;
    public boolean pendingRefresh;
    public final DisposableBag disposables = new DisposableBag();
    public ActionObserver subscription;
    public boolean showReferralsPrompt;
    public SectionKind selectedTab;
    public AppointmentFilter dateFilter = AppointmentFilter.LAST_THREE_YEARS;
    // One flag per entity type, all starting as false
    public final LinkedHashMap sectionFlags = (LinkedHashMap) MapBuilders.linkedMapOf(
            new EventPair<>(EntityType.REFERRALS, Boolean.FALSE),
            new EventPair<>(EntityType.APPROVALS, Boolean.FALSE),
            new EventPair<>(EntityType.TUTORIALS, Boolean.FALSE));

    public final SingleLiveEvent2<Void> referralsEmptyEvent = new SingleLiveEvent2<>();
    public final t_2<Boolean> isReferralsTabSelected = new t_2<>();

    public MyDocumentsViewModel(final ErrorManager errorManager, ErrorMapper errorMapper, DocumentRepository repository, ServerTimeHolder serverTimeHolder, JuniperSessionStore sessionHolder) {
        super(errorManager, errorMapper);
        this.repository = repository;
        this.serverTimeHolder = serverTimeHolder;
        this.sessionHolder = sessionHolder;
    }

    public final void updateReferralsTabFlag() {
        isReferralsTabSelected.setValue(getSelectedTab() == SectionKind.REFERRALS);
    }

    /**
     * Starts one request per EntityType, all limited to the last three years. Results for types
     * other than the selected tab are ignored, so loading only stops when the selected tab's
     * request finishes.
     */
    public final void fetchAllDocuments() {
        Logger2.tag("MyDocumentsFragmentViewModel").log(2, "Fetching data for all documents");
        loadingState.setValue(true);
        for (EntityType type : EntityType.values()) {
            RxSingle<List<MyDocumentEntity>> single = fetchDocuments(type, getThreeYearsAgo());

            // Each subscription goes into disposables so that onCleared can cancel requests that
            // are still running.
            disposables.add(new DeferredSingle<>(single, new ActionRunnable(this, type, 4))
                    .subscribe(
                            documents -> onDataReceived(type, documents),
                            error -> onDataError(type)
                    ));
        }
    }

    @Override
    public final void onCleared() {
        Logger2.tag("MyDocumentsFragmentViewModel").log(2, "Clearing resources..");
        disposables.dispose();
        ActionObserver observer = subscription;
        if (observer != null) {Disposals.dispose(observer);}
        super.onCleared();
    }


    /**
     * The parameters map is attached only when at least one value is non-null. With field "X" and
     * the other two null, the map is {Field=X, unlimited_fields=medicalTest}.
     */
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

        if (!dynamicParamsMap.isEmpty()) {
            if (medicalTest == null && visitType == null) {
                dynamicParamsMap.put("unlimited_fields", "medicalTest");
            }
            bundle.putSerializable("DEEP_LINK_DYNAMIC_PARAMETERS_MAP_EXTRA", dynamicParamsMap);
        }

        // memberId may be null here. memberIdCode is passed as text, so 0 becomes "0".
        bundle.putString("EXTRA_MEMBER_ID", getMemberId());
        bundle.putString("EXTRA_MEMBER_ID_CODE", String.valueOf(memberIdCode));
        bundle.putBoolean("CLOSE_ON_NAVIGATION", closeOnNavigation);
        return bundle;
    }

    /**
     * The repository call runs on io. Items are mapped and filtered one at a time, then collected
     * into one list. The list is delivered on the main thread, where the result handlers update
     * the observable fields.
     */
    public final RxSingle<List<MyDocumentEntity>> fetchDocuments(
            EntityType entityTypes, Date fromDate) {
        return new MappedSingle<>(repository.getDocuments(
                entityTypes,
                memberIdCode,
                getMemberId(),
                fromDate,
                includeArchived
        ).subscribeOn(BackgroundSchedulers.io).observeOn(BackgroundSchedulers.io)
                .toStream(), AddressResponseMapper.INSTANCE)
                .filter(new CallbackDispatcher(this, 7))
                .toList()
                .observeOn(MainThreadSchedulers.mainThread());
    }

    /**
     * Uses server time rather than the device clock, so a wrong device clock does not move the
     * window.
     */
    public final Date getThreeYearsAgo() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(serverTimeHolder.getServerTime());
        calendar.add(Calendar.YEAR, -3);
        return calendar.getTime();
    }

    public final void onDataReceived(EntityType entityType, List<MyDocumentEntity> documentList) {
        Logger2.tag("MyDocumentsFragmentViewModel").log(2, "Data received for " + entityType + " - " + documentList);

        // Drops any result whose type does not match the selected tab, so a slower response for
        // another tab cannot overwrite the screen.
        if (SectionMapper.toEntityType(selectedTab) == entityType) {
            Logger2.tag("MyDocumentsFragmentViewModel").log(2, "Showing content for " + selectedTab + " - " + documentList);

            loadingState.setValue(false);
            boolean noDocuments = documentList.isEmpty();
            // An empty referrals list with the prompt enabled raises the prompt event instead of a
            // view state. documentsData still receives the empty list.
            if (noDocuments && getSelectedTab() == SectionKind.REFERRALS && showReferralsPrompt) {
                referralsEmptyEvent.setValue(null);
            } else {
                viewState.setValue(noDocuments ? LoadState.EMPTY : LoadState.LOADED_SUCCESSFULLY);
            }
            documentsData.setValue(documentList);
        } else {
            Logger2.tag("MyDocumentsFragmentViewModel").log(2, "Ignoring data since " + entityType + " isn't the selected tab");
        }
    }

    public final void onDataError(EntityType entityType) {
        Logger2.tag("MyDocumentsFragmentViewModel").log(2, "Data error received for " + entityType);

        // Errors are shown only for the selected tab. Errors for the other types are logged and
        // dropped.
        if (SectionMapper.toEntityType(selectedTab) == entityType) {
            Logger2.tag("MyDocumentsFragmentViewModel").log(2, "Showing content not available");

            loadingState.setValue(false);
            viewState.setValue(LoadState.ERROR);
            emptyEvent.setValue(null);
        } else {
            Logger2.tag("MyDocumentsFragmentViewModel").log(2, "Ignoring error since " + entityType + " isn't the selected tab");
        }
    }

    /**
     * Stops loading before the dialog. The dialog closes the activity.
     */
    public final void showExitError(String message) {
        loadingState.setValue(false);
        handleError(new TechnicalException(message), ErrorDialogAction.EXIT_ACTIVITY);
    }

    /**
     * Same as showExitError, except the dialog can only be dismissed.
     */
    public final void showDismissableError(String errorMessage) {
        loadingState.setValue(false);
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.DISMISS_ONLY);
    }

    public final String getMemberId() {
        return memberId;
    }

    /**
     * A null tab is treated as REFERRALS.
     */
    public final SectionKind getSelectedTab() {
        return selectedTab != null ? selectedTab : SectionKind.REFERRALS;
    }
}
