package app.solvazo;

import androidx.lifecycle.MutableLiveData;

import app.landevex.BiLogger;
import app.ui.base.StatusViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import livedata.SingleLiveEvent2;

/**
 * State of the Zoom install screen (SolvaZoFragment): the member it was opened for, its loading
 * flag and its one-shot click and close events. Errors go out through statusLiveData.
 */
public final class MainViewModel extends StatusViewModel {
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> clickEvent = new SingleLiveEvent2<>();
    public int memberIdCode;
    public String memberId;

    public MainViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }

    /**
     * Keeps the member the screen was opened for; the screen's events are logged with it.
     */
    public final void onExtrasReceived(int memberIdCode, String memberId) {
        this.memberIdCode = memberIdCode;
        this.memberId = memberId;
    }

    public final void reportEvent(String logId) {
        BiLogger.logEventWithIds(logId, String.valueOf(memberIdCode), memberId);
    }

    public final void trackEvent(String logId) {
        reportEvent(logId);
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
