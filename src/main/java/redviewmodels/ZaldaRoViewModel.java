/*
 * Holds the token step's state but starts no request itself, so the caller drives interactor and
 * reports back through these methods. Each of the three result methods sets loadingLiveData to
 * false first and then publishes one outcome: the token on redirectLiveData, a null on
 * technicalErrorLiveData, or the error through the base class's handleError.
 */
package redviewmodels;

import androidx.lifecycle.MutableLiveData;

import app.errordialog.ErrorDialogAction;
import app.ui.base.StatusViewModel;
import app.zaldaro.RedTokenInteractor;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import io.reactivex.disposables.CompositeDisposable;

/**
 * View model of the red service's token step: the screen requests the member's partner token
 * through interactor; the token is published on redirectLiveData for the web view, a failure on
 * technicalErrorLiveData.
 */
public final class ZaldaRoViewModel extends StatusViewModel {
    public final RedTokenInteractor interactor;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> redirectLiveData = new MutableLiveData<>();
    public final MutableLiveData<Void> technicalErrorLiveData = new MutableLiveData<>();

    public ZaldaRoViewModel(RedTokenInteractor interactor, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.interactor = interactor;
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    /**
     * Unlike onTokenError, this sends the error to handleError with the caller's dialog action and
     * does not touch technicalErrorLiveData.
     */
    public final void showErrorDialog(Throwable throwable, ErrorDialogAction action) {
        loadingLiveData.setValue(false);
        handleError(throwable, action);
    }

    public final void onTokenReceived(String token) {
        loadingLiveData.setValue(false);
        redirectLiveData.setValue(token);
    }

    public final void onTokenError(Throwable throwable) {
        loadingLiveData.setValue(false);
        technicalErrorLiveData.setValue(null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // After dispose, later additions to disposables are cancelled as soon as they are added.
        disposables.dispose();
    }
}
