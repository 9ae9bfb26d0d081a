/*
 * Loads an English report PDF for one family member and exposes it through LiveData. The flow
 * starts when a CustomerInfoConsumer of kind 0 stores customerInfo and requests the members'
 * colors. ReportConsumer kind 2 then sets memberColor and calls checkCustomerInfo. If the identity
 * and both English names are present, the report is fetched, and ReportConsumer kind 0 turns a
 * "Success" response into a PDF preview in previewFile. Otherwise a toolbar message with a close
 * button is shown and closeEvent fires. Request failures go through ReportErrorConsumer to
 * handleError or showError, which close the activity. Every long-lived subscription is kept in
 * disposables and cancelled in onCleared.
 */
package appointments.englishreport;

import app.common.StringBuilders;

import androidx.lifecycle.MutableLiveData;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.user.CustomerInfo;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.common2.AppUtils;
import app.common2.ResourceHelper;
import app.common2.TempFileCache;

import app.errordialog.ErrorDialogAction;

import app.ui.ToolbarButtonType;
import app.ui.ToolbarEntity;

import app.ui.base.StatusViewModel;

import app.landevex.BiLogger;

import errordialog.ErrorManager;

import familymembers2.FamilyMembersColorsProvider;
import familymembers2.GetAuthenticatedUser;
import familymembers2.GetCustomerInfo;

import api.ApiHolder;

import livedata.SingleLiveEvent2;

import io.reactivex.schedulers.Schedulers;

import errormapping.ErrorMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;

public final class EnglishReportViewModel extends StatusViewModel {
    /**
     * Not set in the constructor, so it starts at 0; sendReport only treats -1 as missing.
     */
    public int memberIdCode;
    public String memberId;
    /**
     * Handed to a MultiCaseConsumer in ReportConsumer, which receives the loaded PDF preview.
     */
    public MutableLiveData<PreviewFile> previewFile;
    public ApiHolder apiClient;
    public TempFileCache reportRepository;
    public ResourceHelper resourceProvider;
    public final CompositeDisposable disposables;
    public GetCustomerInfo memberColorUseCase;
    /**
     * Written by CustomerInfoConsumer kind 0. checkCustomerInfo dereferences it, so it must be set
     * before the colors arrive.
     */
    public CustomerInfo customerInfo;
    /**
     * Set from the colors map before checkCustomerInfo runs, which passes it into the toolbar
     * entity.
     */
    public int memberColor;
    public final FamilyMembersColorsProvider memberInfoRepository;
    public GetAuthenticatedUser colorRepository;
    public MutableLiveData<ToolbarEntity> messageState;
    public MutableLiveData<Boolean> loadingState;
    public SingleLiveEvent2<Void> errorEvent;
    public SingleLiveEvent2<Void> closeEvent;
    public SingleLiveEvent2<Void> retryEvent;
    public final SingleLiveEvent2<Announcement> announcementEvent = new SingleLiveEvent2<>();

    public EnglishReportViewModel(ApiHolder apiClient, TempFileCache reportRepository, FamilyMembersColorsProvider memberInfoRepository, ResourceHelper resourceProvider, GetAuthenticatedUser colorRepository, GetCustomerInfo memberColorUseCase, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.previewFile = new MutableLiveData<>();
        this.messageState = new MutableLiveData<>();
        this.loadingState = new MutableLiveData<>();
        this.errorEvent = new SingleLiveEvent2<>();
        this.closeEvent = new SingleLiveEvent2<>();
        this.retryEvent = new SingleLiveEvent2<>();
        this.memberInfoRepository = memberInfoRepository;
        this.apiClient = apiClient;
        this.reportRepository = reportRepository;
        this.resourceProvider = resourceProvider;
        this.colorRepository = colorRepository;
        this.memberColorUseCase = memberColorUseCase;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onCleared() {
        // Subscriptions are cancelled before the base class is cleared, so no pending callback
        // writes to this model afterwards.
        this.disposables.dispose();
        super.onCleared();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    /**
     * Every message passed here ends in an error dialog whose action closes the activity.
     */
    public final void showError(String message) {
        this.handleError(new TechnicalException(message), ErrorDialogAction.EXIT_ACTIVITY);
    }

    // Loads the report only when the English names and identity are known; otherwise shows a closing message.
    public final void checkCustomerInfo() {
        // All three values must be non-empty. For example, an identity with a first English name
        // but an empty last English name takes the else branch.
        if (!AppUtils.isNullOrEmpty(this.customerInfo.getIdentityValue()) && !AppUtils.isNullOrEmpty(this.customerInfo.getFirstNameEnglish()) && !AppUtils.isNullOrEmpty(this.customerInfo.getLastNameEnglish())) {
            this.fetchEnglishReport();
        } else {
            // The title resource is filled with the member's Hebrew first name through
            // String.format.
            String message = String.format(this.resourceProvider.getString(R.string.english_name_update_fragment_screen_tool_bar_title), this.customerInfo.getFirstNameHebrew());
            ToolbarEntity toolbarEntity = new ToolbarEntity(message, ToolbarButtonType.CLOSE, "", this.memberColor);
            this.messageState.setValue(toolbarEntity);
            this.closeEvent.setValue(null);
            // No request follows in this branch, so the loader is turned off here.
            this.setLoading(false);
        }
    }

    public final void setLoading(boolean isLoading) {
        // setValue must run on the main thread; every caller shown here runs on it.
        this.loadingState.setValue(isLoading);
    }

    /** Requests the English report, showing the loader until it arrives. */
    public final void submit() {
        this.setLoading(true);
        this.fetchEnglishReport();
    }

    public final void fetchEnglishReport() {
        // Does not switch the loader on itself; submit does that, while checkCustomerInfo calls
        // this directly. A response goes to ReportConsumer kind 0, and a failure goes to
        // ReportErrorConsumer kind 0, which closes the screen via handleError.
        this.disposables.add(this.apiClient.service.value.getEnglishReport(this.memberIdCode, this.memberId, "6").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportConsumer(this, 0), new ReportErrorConsumer(this, 0)));
    }

    /** Has accessibility services read the message out on the screen. */
    public final void onMessage(String message) {
        this.announcementEvent.setValue(new Announcement(message));
    }

    /** Requests the report as fetchEnglishReport does, with the given app code in place of 6. */
    public final void reportSize(int appCode) {
        this.setLoading(true);
        // Its response and failure handlers are the same as in fetchEnglishReport.
        this.disposables.add(this.apiClient.service.value.getEnglishReport(this.memberIdCode, this.memberId, String.valueOf(appCode)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toObservable().subscribe(new ReportConsumer(this, 0), new ReportErrorConsumer(this, 0)));
    }

    public final void sendReport(String eventName) {
        // Same rule as ContactDetailsViewModel: both ids must be known, or a TechnicalException
        // with their values closes the activity.
        if (this.memberId != null && this.memberIdCode != -1) {
            BiLogger.logEventWithIds(eventName, String.valueOf(this.memberIdCode), this.memberId);
        } else {
            this.showError(StringBuilders.of("memberIdCode = ").append(this.memberIdCode).append(", memberId = ").append(this.memberId).toString());
        }

    }
}
