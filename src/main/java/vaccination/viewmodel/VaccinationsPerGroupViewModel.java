/*
 * View model that loads the vaccination schedule for one group at most once and exposes state
 * through LiveData. loadVaccinations fetches from the repository on the io scheduler and delivers
 * on the main thread. It sets completed to true when the subscription starts and runs a finally
 * action after the load ends. Success goes to a ResultHandler and errors go to VaccinationCallback
 * kind 1. The observer is kept so onCleared can dispose it.
 */
package vaccination.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.appointment.observers.DispatchRunnable;
import io.reactivex.Single;
import app.screens.ResultHandler;
import app.ui.base.BaseViewModel;
import app.vaccines.VaccinationsRepository;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import errordialog.ErrorManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;

import errormapping.ErrorMapper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import vaccination.mapper.EntityMapper;

import vaccination.model.VaccinationModel;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Date;
import java.util.List;

public final class VaccinationsPerGroupViewModel extends BaseViewModel {
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_ID;
    public final MutableLiveData<List<VaccinationModel>> vaccinations;
    /**
     * Set by the first loadVaccinations call and never reset here, so later calls do nothing, even
     * with different arguments.
     */
    public boolean isRequested;
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> completed;
    public final VaccinationsRepository vaccinationRepository;
    public final EntityMapper entityMapper;
    /**
     * Recorded from the first request only, together with groupName.
     */
    public Integer groupId;
    public String groupName;
    /**
     * Held so onCleared can dispose a load that is still running.
     */
    public ConsumerSingleObserver subscription;

    static {
        DEFAULT_ID = 0;
        new Companion(null);
    }

    public VaccinationsPerGroupViewModel(ErrorManager errorManager, ErrorMapper errorMapper, VaccinationsRepository vaccinationRepository, EntityMapper entityMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(vaccinationRepository, "vaccinationRepository");
        Intrinsics.checkNotNullParameter(entityMapper, "entityMapper");
        this.vaccinationRepository = vaccinationRepository;
        this.entityMapper = entityMapper;
        this.vaccinations = new MutableLiveData<>();
        this.loading = new MutableLiveData<>();
        this.completed = new MutableLiveData<>();
    }

    public final void loadVaccinations(int groupId, String groupName, int sex, Date patientBirthday) {
        if (!this.isRequested) {
            this.groupId = groupId;
            this.groupName = groupName;
            this.isRequested = true;
            // subscribeOn runs the repository work on io; observeOn moves success and error
            // delivery to the main thread.
            Single singleObserverOn = vaccinationRepository.fetchSchedule(groupId, groupName, sex, patientBirthday).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            VaccinationCallback loadCallback = new VaccinationCallback(this, 0);
            // Wraps the source so that VaccinationCallback kind 0 runs as soon as the chain is
            // subscribed.
            SingleDoOnSubscribe singleLoad = new SingleDoOnSubscribe(singleObserverOn, loadCallback);

            DispatchRunnable mapVaccinations = new DispatchRunnable(this, 15);
            // doFinally runs the DispatchRunnable once, after success, error or disposal.
            Single singleMapped = new SingleDoFinally(singleLoad, mapVaccinations);
            ResultHandler consumerOnSuccess = new ResultHandler(this, 20);
            VaccinationCallback loadEnd = new VaccinationCallback(this, 1);
            // Success values go to the ResultHandler; errors go to VaccinationCallback kind 1,
            // which logs them and calls handleError.
            ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(consumerOnSuccess, loadEnd);
            singleMapped.subscribe(actionObserver);
            // Stored after subscribe returns, so the load may already be running by the time the
            // field is set.
            this.subscription = actionObserver;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        ConsumerSingleObserver subscription = this.subscription;
        // Null means no load was ever started; an already-disposed observer needs no further
        // disposal.
        if (subscription != null && !subscription.isDisposed()) {
            DisposableHelper.dispose(subscription);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
