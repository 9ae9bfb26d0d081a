/*
 * Holds the summary screen's observable state. The constructor stores the resource helper and
 * passes the error manager and mapper to BaseViewModel. It also puts the appointment data into
 * details at once, so an observer that attaches later still gets it. The nested Factory keeps the
 * same four dependencies and builds one new view model on each create call. This is how
 * ViewModelProvider obtains an instance that needs constructor arguments.
 */
package app.babyregistrationsummary;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.appointment.model.AppointmentData;
import app.common2.ResourceHelper;
import app.ui.base.BaseViewModel;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import livedata.SingleLiveEvent2;

/**
 * The summary step of the baby registration: it shows the details it was made with, and the
 * registered address's state (StateObserver writes addressExists and addressValid). Continue
 * submits (submitEvent) only with a valid address; otherwise showDialog asks first.
 */
public final class ZenteRiaSummaryViewModel extends BaseViewModel {
    public final ResourceHelper resources;
    public final MutableLiveData<AppointmentData> details = new MutableLiveData<>();
    public final SingleLiveEvent2<Void> navigateEvent = new SingleLiveEvent2<>();
    public final SingleLiveEvent2<Void> submitEvent = new SingleLiveEvent2<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<String> errorText = new MutableLiveData<>();
    public final MutableLiveData<Integer> errorVisibility = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyStateView = new MutableLiveData<>();
    /**
     * These two flags are plain fields, not LiveData, so setting them notifies no observer; code
     * that needs them must read them when it acts.
     */
    public boolean addressExists;
    public boolean addressValid;

    public ZenteRiaSummaryViewModel(ResourceHelper resources, AppointmentData appointmentData, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.resources = resources;
        // LiveData.setValue must run on the main thread, so this view model has to be constructed
        // there, which means the factory's create must be called there too.
        this.details.setValue(appointmentData);
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        public final ResourceHelper resources;
        public final AppointmentData appointmentData;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;

        public Factory(ResourceHelper resources, AppointmentData appointmentData, ErrorManager errorManager, ErrorMapper errorMapper) {
            this.resources = resources;
            this.appointmentData = appointmentData;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> cls) {
            // The requested class is not checked: whatever cls is, a ZenteRiaSummaryViewModel is
            // returned, so this factory may only be asked for that class.
            return (T) new ZenteRiaSummaryViewModel(resources, appointmentData, errorManager, errorMapper);
        }
    }
}
