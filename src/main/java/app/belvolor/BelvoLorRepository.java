package app.belvolor;

import androidx.lifecycle.MutableLiveData;

import app.consumer.ActionConsumer;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

/**
 * State of the appointment switch indication: how many matching appointments were found
 * (matchText) and whether the indication shows at all (matchFound). The merged consumer
 * app.consumer.ActionConsumer publishes a match count into it.
 */
public final class BelvoLorRepository {
    public final MutableLiveData<String> matchText = new MutableLiveData<>();
    public final MutableLiveData<Boolean> matchFound = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final BelvoLorApi api;

    public BelvoLorRepository(BelvoLorApi api) {
        this.api = api;
    }

    /** Reads the match count now and again every minute until disposables is cleared. */
    public final void getBelvoLorStatusAndStartListening(String appointmentId) {
        this.disposables.add(Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .flatMapMaybe(tick -> this.api.getMatchCount(appointmentId).subscribeOn(Schedulers.io())
                        .toMaybe().doOnError(throwable -> Timber.e(throwable)).onErrorComplete())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer(this, 29), throwable -> Timber.e(throwable)));
    }
}
