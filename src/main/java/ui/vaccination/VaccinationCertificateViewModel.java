/*
 * Loads a member's certificate document and exposes the outcome as LiveData events.
 * fetchCertificate calls the repository with memberIdCode and memberId, which must be set
 * beforehand, on the io scheduler and delivers results on the main thread. The consumers in this
 * package then build a PDF preview through filesUtil and publish it on previewFile, or raise
 * noDocumentEvent when the document is empty. Every subscription is kept in disposables until
 * onCleared. Failures go through showError to the base class's error handling with EXIT_ACTIVITY.
 */
package ui.vaccination;

import androidx.lifecycle.MutableLiveData;

import app.common2.TempFileCache;
import app.errordialog.ErrorDialogAction;
import app.ui.base.StatusViewModel;
import app.vaccines.VaccinationsRepository;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import errordialog.ErrorManager;
import livedata.SingleLiveEvent2;
import kotlin.Unit;
import errormapping.ErrorMapper;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import vaccination.CertificateType;

public final class VaccinationCertificateViewModel extends StatusViewModel {
    public static final int CLASS_INIT;

    public final TempFileCache filesUtil;
    public boolean loaded;

    public final MutableLiveData<Boolean> loadingState;

    public String pendingFileName;
    public int selectedIndex = -1;

    /**
     * Passed to the repository together with memberIdCode; it is null until a caller sets it.
     */
    public String memberId;
    /**
     * Stays -1 until set, and is sent as is if fetchCertificate runs first.
     */
    public int memberIdCode = -1;
    /**
     * Only RECOVERY_CERTIFICATE selects fetchCode; this default and every other type use
     * fetchStatus.
     */
    public CertificateType certificateType = CertificateType.VACCINATION_CERTIFICATE;

    public final VaccinationsRepository vaccinationsRepository;

    /**
     * Set with the finished PDF preview by VaccinationDocumentConsumer kind 1.
     */
    public final SingleLiveEvent2<PreviewFile> previewFile = new SingleLiveEvent2<>();

    /**
     * Raised with TRUE when the fetched document string is empty.
     */
    public final SingleLiveEvent2<Boolean> noDocumentEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<Unit> navigationEvent = new SingleLiveEvent2<>();

    public final SingleLiveEvent2<Unit> dismissEvent = new SingleLiveEvent2<>();

    /**
     * Holds the fetch subscription and the preview subscription so onCleared can stop both.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public static final class ViewModelCompanion {
        public ViewModelCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    static {
        CLASS_INIT = 0;
        new ViewModelCompanion(null);
    }

    public VaccinationCertificateViewModel(ErrorManager errorManager, ErrorMapper errorMapper, VaccinationsRepository vaccinationsRepository, TempFileCache filesUtil) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(vaccinationsRepository, "vaccinationsRepository");
        Intrinsics.checkNotNullParameter(filesUtil, "filesUtil");
        this.vaccinationsRepository = vaccinationsRepository;
        this.filesUtil = filesUtil;
        // Holds no value until the first setLoading call.
        this.loadingState = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear disposes every held subscription, so no consumer runs against this view model
        // after it is cleared.
        this.disposables.clear();
    }

    public final void setLoading(boolean loading) {
        // setValue must run on the main thread; every caller here reaches it after
        // observeOn(mainThread).
        this.loadingState.setValue(Boolean.valueOf(loading));
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    /**
     * Fetches the member's certificate document; VaccinationDocumentConsumer (kind 0) previews it
     * or raises noDocumentEvent when it is empty, DocumentErrorConsumer (kind 0) reports failures.
     */
    public final void fetchCertificate() {
        setLoading(true);
        Single<String> document = certificateType == CertificateType.RECOVERY_CERTIFICATE
                ? vaccinationsRepository.fetchCode(memberIdCode, memberId)
                : vaccinationsRepository.fetchStatus(memberIdCode, memberId);
        // subscribeOn(io) keeps the repository call off the main thread, and observeOn(mainThread)
        // is required because the consumers update LiveData.
        disposables.add(document.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VaccinationDocumentConsumer(this, 0), new DocumentErrorConsumer(this, 0)));
    }

    public final void showError(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        // Wraps the text in a TechnicalException so the base class's handleError can show it with
        // the EXIT_ACTIVITY action.
        handleError(new TechnicalException(errorMessage), ErrorDialogAction.EXIT_ACTIVITY);
    }
}
