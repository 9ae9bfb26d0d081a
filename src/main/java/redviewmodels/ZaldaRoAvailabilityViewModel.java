/*
 * Runs the availability check each time start is called. loadingLiveData goes true, the request
 * runs on the io scheduler, and its answer returns on the main thread to onAvailability or
 * onAvailabilityError. Both handlers clear the loading flag first and then set exactly one outcome
 * event. disposables holds the request until onCleared disposes it.
 */
package redviewmodels;

import java.util.Date;

import androidx.lifecycle.MutableLiveData;

import api.zaldaro.RedOpeningApi;
import app.common2.FormatUtils;
import app.ui.base.StatusViewModel;
import com.renletix.obnetec.api.model.zaldaro.ZaldaRoCheckAvailabilityBody;
import com.renletix.obnetec.api.model.zaldaro.ZaldaRoCheckAvailabilityResponseRaw;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * View model of the red service's availability check. start() asks the portal whether the service
 * is open: open goes on to navigationLiveData, closed publishes the next opening time on
 * inactiveDateLiveData, a failure (or a closed answer without a time) technicalErrorLiveData.
 */
public final class ZaldaRoAvailabilityViewModel extends StatusViewModel {
    public final RedOpeningApi openingApi;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Typed Void, so the value is always null; observers react to each setValue call, not to the
     * value.
     */
    public final MutableLiveData<Void> navigationLiveData = new MutableLiveData<>();
    public final MutableLiveData<Date> inactiveDateLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final MutableLiveData<Void> technicalErrorLiveData = new MutableLiveData<>();

    public ZaldaRoAvailabilityViewModel(RedOpeningApi openingApi, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.openingApi = openingApi;
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public void start() {
        super.start();
        loadingLiveData.setValue(true);
        // The body is built with no arguments, so every check sends the same request body.
        disposables.add(openingApi.checkAvailability(new ZaldaRoCheckAvailabilityBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAvailability, this::onAvailabilityError));
    }

    public final void onAvailability(ZaldaRoCheckAvailabilityResponseRaw response) {
        loadingLiveData.setValue(false);
        // Boolean.TRUE.equals treats a null flag like false, so an answer without the flag falls
        // through to the closed-service branch.
        if (Boolean.TRUE.equals(response.is_mac_red_active())) {
            navigationLiveData.setValue(null);
            return;
        }
        // Only a non-null parsed date counts as a usable opening time; a null result goes to
        // technicalErrorLiveData instead.
        Date nextActivity = FormatUtils.parseIsoDate(response.getNext_activity_time());
        if (nextActivity != null) {
            inactiveDateLiveData.setValue(nextActivity);
        } else {
            technicalErrorLiveData.setValue(null);
        }
    }

    public final void onAvailabilityError(Throwable throwable) {
        loadingLiveData.setValue(false);
        technicalErrorLiveData.setValue(null);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // dispose rather than clear, so any request added to the composite after this point is
        // disposed at once instead of running.
        disposables.dispose();
    }
}
