package cardorder;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;

import app.buttons.ButtonListState;
import app.errordialog.ErrorDialogAction;
import app.evrono.di.ServiceBundle;
import app.landevex.BiLogger;
import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.BehaviorSubject;
import livedata.SingleLiveEvent2;
import timber.log.Timber;

/**
 * State of the magnetic card order screen: the member, the card's three costs (one per order
 * reason), how far their loading got, and the events the screen reacts to.
 */
public final class CardOrderViewModel extends BaseViewModel {

    public enum LoadState {
        NOT_INITIALIZED,
        LOADING,
        LOADED,
        ERROR
    }

    /** Where the card's costs come from. */
    public static final class CostRepository {
        public final ServiceBundle service;

        public CostRepository(ServiceBundle service) {
            this.service = service;
        }
    }

    public final CostRepository costRepository;
    public String memberId;
    public int memberIdCode;

    /** Starts NOT_INITIALIZED, so the costs are requested once per view model. */
    public final BehaviorSubject<LoadState> loadState = BehaviorSubject.createDefault(LoadState.NOT_INITIALIZED);
    public LambdaObserver loadDisposable;
    public LambdaObserver stateDisposable;

    /** The cost of each order reason, in the order the reasons are listed. */
    public int costFirst;
    public int costSecond;
    public int costThird;

    public final ButtonListState buttonItems = new ButtonListState();
    public final SingleLiveEvent2<Void> confirmEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Integer> titleRes = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> phoneEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> loadingEvent = new MutableLiveData<>();
    public final SingleLiveEvent2<Boolean> confirmationEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Boolean> dialogEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<Boolean> requestStarted = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> closeEvent = new SingleLiveEvent2<>();

    public CardOrderViewModel(ErrorManager errorManager, ErrorMapper errorMapper, ServiceBundle service) {
        super(errorManager, errorMapper);
        this.costRepository = new CostRepository(service);
    }

    public final void trackEvent(String eventId) {
        BiLogger.logEventWithIds(eventId, String.valueOf(memberIdCode), memberId);
    }

    public final void logError(String message) {
        Timber.tag("CardOrderViewModel").log(Log.ERROR, message);
    }

    public final void showError(Throwable error, ErrorDialogAction action) {
        handleError(error, action);
    }

    @Override
    public final void onCleared() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (stateDisposable != null) {
            stateDisposable.dispose();
        }
        super.onCleared();
    }
}
