package recovery;

import androidx.lifecycle.MutableLiveData;

import app.common2.TempFileCache;
import app.consumer.ActionConsumer;
import app.errordialog.ErrorDialogAction;
import app.ui.base.StatusViewModel;
import app.vaccines.VaccinationsRepository;

import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import livedata.SingleLiveEvent2;

/**
 * The corona recovering approval screen: fetches the member's recovery certificate (the
 * certificate endpoint's recovery type, as the vaccination certificate screen fetches it) and hands
 * it to the screen, which opens it and closes.
 */
public final class CoronaRecoveringApprovalViewModel extends StatusViewModel {
    public final VaccinationsRepository vaccinationsRepository;
    public final TempFileCache filesUtil;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public int memberIdCode = -1;
    public String memberId;

    /**
     * The loading flag that the screen's loader follows.
     */
    public final MutableLiveData<Boolean> messageEvent = new MutableLiveData<>();

    /**
     * The certificate, ready to open. previewFile is the same event under the name ActionConsumer
     * kind 27 posts to.
     */
    public final SingleLiveEvent2<PreviewFile> finishEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<PreviewFile> previewFile = finishEvent;

    /**
     * Shows the generic message dialog; generalMessage holds its message until the dialog closes.
     */
    public final SingleLiveEvent2<String> titleEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<String> generalMessage = new MutableLiveData<>();

    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();

    public CoronaRecoveringApprovalViewModel(ErrorManager errorManager, ErrorMapper errorMapper, VaccinationsRepository vaccinationsRepository, TempFileCache filesUtil) {
        super(errorManager, errorMapper);
        this.vaccinationsRepository = vaccinationsRepository;
        this.filesUtil = filesUtil;
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    public final void setLoading(boolean loading) {
        this.messageEvent.setValue(loading);
    }

    /**
     * Stores the member and fetches his certificate. An empty document is reported as a message;
     * a failure of either step exits the screen through the error dialog.
     */
    public final void setMemberDetails(int memberIdCode, String memberId) {
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
        setLoading(true);
        this.disposables.add(this.vaccinationsRepository.fetchCode(memberIdCode, memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(document -> {
                    if (document.isEmpty()) {
                        setLoading(false);
                        postMessage("No recovering approval document for the member");
                        return;
                    }
                    this.disposables.add(this.filesUtil.loadImagePreview(FileType.PDF, document)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ActionConsumer(this, 27), this::onLoadFailed));
                }, this::onLoadFailed));
    }

    public final void postMessage(String message) {
        this.generalMessage.setValue(message);
        this.titleEvent.setValue(message);
    }

    private void onLoadFailed(Throwable error) {
        setLoading(false);
        handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
    }
}
