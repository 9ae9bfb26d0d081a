package app.appointment.observers;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;

/**
 * Activity-scoped model that the future-appointment screen shares with its fragments. A fragment
 * writes loading; the activity observes the same LiveData as contentLoadingLiveData and shows or
 * hides its loading overlay.
 */
public final class LoadingViewModel extends BaseViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> contentLoadingLiveData = loading;
    /** Observed by the activity; the screen that raises the set-appointment alert posts here. */
    public final MutableLiveData<Object> setAppointmentAlert = new MutableLiveData<>();

    public LoadingViewModel(ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
    }
}
