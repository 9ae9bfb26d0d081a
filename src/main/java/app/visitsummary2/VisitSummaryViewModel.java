/*
 * Holds the state of the visit summary screen: the loaded summary model and entity, injected
 * repositories, and LiveData and one-shot SingleLiveEvent2 channels the screen observes. The
 * Consumer classes in this package write into it: SummaryConsumer fills summaryEntity,
 * dateLiveData and summaryLiveData, and the preview and error consumers call showPreview and
 * handleError. Subscriptions added to disposables end when onCleared disposes it.
 */
package app.visitsummary2;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDetailsModel;
import com.renletix.obnetec.api.model.visitsummary.VisitSummaryDrugModel;

import app.landevex.BiLogger;

import app.featuretoggles.RemoteFeatureToggles;

import io.reactivex.disposables.CompositeDisposable;

import app.documents.DocumentRepository;

import appointments.service.AppointmentService;

import app.errordialog.ErrorDialogAction;

import errormapping.ErrorMapper;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;

import app.member3.MemberRepository;

import app.preferences.PreferencesRepository;

import settings.SettingsRepository;

import app.ui.base.BaseViewModel;

import visitsummary.VisitSummaryDetailsEntity;

import visitsummarydata.VisitSummaryRepository;

public final class VisitSummaryViewModel extends BaseViewModel {
    /**
     * Must be set before findDrug is called and before SummaryConsumer kind 0 runs, as both read
     * it without a null check.
     */
    public VisitSummaryDetailsModel summary;
    public VisitSummaryDetailsEntity summaryEntity;
    /**
     * Sent, as a string and with eventLabel, as the ids of each BiLogger event from openLink and
     * logAction.
     */
    public int eventId;
    public String eventLabel;
    public String title;
    public String subtitle;
    public String description;
    public int position;
    public MemberRepository memberRepository;
    public DocumentRepository documentRepository;
    public SettingsRepository settingsRepository;
    public VisitSummaryRepository visitSummaryRepository;
    /** Maps a loaded summary for display, against the server's current time. */
    public app.visitsummary.VisitSummaryMapper visitSummaryMapper;
    public servertime.ServerTimeHolder languageProvider;
    public MutableLiveData<VisitSummaryDetailsEntity> summaryLiveData;
    public MutableLiveData<Void> networkErrorLiveData;
    public MutableLiveData<String> dateLiveData;
    public MutableLiveData<Boolean> loadingLiveData;
    public MutableLiveData<String> linkLiveData;
    public SingleLiveEvent2<Void> closeEvent;
    public SingleLiveEvent2<PreviewFile> previewFile;
    public SingleLiveEvent2<Void> shareEvent;
    public SingleLiveEvent2<Void> downloadEvent;
    public SingleLiveEvent2<Void> infoEvent;
    public SingleLiveEvent2<Void> backEvent;
    public SingleLiveEvent2<VisitSummaryDrugModel> drugSelectedEvent;
    public CompositeDisposable disposables;
    public PreferencesRepository preferencesRepository;
    public AppointmentService objectRepository;
    public SingleLiveEvent2<String> doctorNameEvent;
    public SingleLiveEvent2<Void> updateAppointmentEvent;
    public SingleLiveEvent2<Void> confirmationDialogEvent;
    public SingleLiveEvent2<Void> retryEvent;
    public SingleLiveEvent2<Void> dismissEvent;
    public SingleLiveEvent2<Void> openEvent;

    /**
     * summary, summaryEntity, the mapper, the ids and the text fields are left null or zero by
     * this constructor.
     */
    public VisitSummaryViewModel(MemberRepository memberRepository, DocumentRepository documentRepository,
            SettingsRepository settingsRepository, VisitSummaryRepository visitSummaryRepository,
            RemoteFeatureToggles remoteConfig, ErrorManager baseProvider, ErrorMapper settingsProvider,
            PreferencesRepository preferencesRepository, AppointmentService objectRepository) {
        super(baseProvider, settingsProvider);
        this.memberRepository = memberRepository;
        this.documentRepository = documentRepository;
        this.settingsRepository = settingsRepository;
        this.visitSummaryRepository = visitSummaryRepository;
        summaryLiveData = new MutableLiveData<>();
        networkErrorLiveData = new MutableLiveData<>();
        dateLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>();
        linkLiveData = new MutableLiveData<>();
        closeEvent = new SingleLiveEvent2<>();
        previewFile = new SingleLiveEvent2<>();
        shareEvent = new SingleLiveEvent2<>();
        downloadEvent = new SingleLiveEvent2<>();
        infoEvent = new SingleLiveEvent2<>();
        backEvent = new SingleLiveEvent2<>();
        drugSelectedEvent = new SingleLiveEvent2<>();
        disposables = new CompositeDisposable();
        this.preferencesRepository = preferencesRepository;
        this.objectRepository = objectRepository;
        doctorNameEvent = new SingleLiveEvent2<>();
        updateAppointmentEvent = new SingleLiveEvent2<>();
        confirmationDialogEvent = new SingleLiveEvent2<>();
        retryEvent = new SingleLiveEvent2<>();
        dismissEvent = new SingleLiveEvent2<>();
        openEvent = new SingleLiveEvent2<>();
    }

    /**
     * Uses postValue, so unlike the setValue paths it may be called from a background thread; both
     * updates are queued for the main thread, and if several are posted before it runs only the
     * latest of each is delivered.
     */
    public static void showPreview(VisitSummaryViewModel viewModel, PreviewFile previewFile) {
        viewModel.previewFile.postValue(previewFile);
        viewModel.loadingLiveData.postValue(Boolean.FALSE);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The null check lets onCleared finish even if the public disposables field was set to
        // null.
        CompositeDisposable bag = disposables;
        if (bag != null) {
            bag.dispose();
        }
    }

    /**
     * Linear scan of summary's drugs comparing ids with equals; returns the first match or null.
     * drugId must not be null, while a model with a null id simply doesn't match.
     */
    public final VisitSummaryDrugModel findDrug(String drugId) {
        for (VisitSummaryDrugModel model : summary.getDrugs()) {
            if (drugId.equals(model.getId())) {
                return model;
            }
        }
        return null;
    }

    public final void handleError(Throwable error) {
        // Network errors only fire networkErrorLiveData with a null payload and show no error
        // dialog; every other error goes to the inherited handleError with DISMISS_ONLY.
        if (isNetworkError(error)) {
            networkErrorLiveData.setValue(null);
        } else {
            handleError(error, ErrorDialogAction.DISMISS_ONLY);
        }
    }

    /**
     * Logs the action, clears loading, then publishes url; setValue means this must run on the
     * main thread.
     */
    public final void openLink(String url, String action) {
        BiLogger.logEventWithIds(action, String.valueOf(eventId), eventLabel);
        loadingLiveData.setValue(Boolean.FALSE);
        linkLiveData.setValue(url);
    }

    public final void logAction(String action) {
        BiLogger.logEventWithIds(action, String.valueOf(eventId), eventLabel);
    }
}
