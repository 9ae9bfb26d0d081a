package app.appointment.observers;

import androidx.lifecycle.MutableLiveData;

import app.appointment4.TimelineAppointment;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import app.ui.base.StatusViewModel;
import appointments.service.AppointmentService;
import errordialog.ErrorManager;
import familymembers2.GetAuthenticatedUser;
import io.reactivex.disposables.CompositeDisposable;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

/**
 * Looks up the future appointment for the bridge screen and publishes it, or reports an error.
 * Loading state and disposables live here.
 */
public final class FutureAppointmentBridgeViewModel extends StatusViewModel {
    public boolean isLoaded;
    public final AppointmentService appointmentRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SingleLiveEvent<TimelineAppointment> futureAppointment = new SingleLiveEvent<>();
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final FamilyMembersRepository userRepository;

    public FutureAppointmentBridgeViewModel(GetAuthenticatedUser getAuthenticatedUser, FamilyMembersRepository userRepository, AppointmentService appointmentRepository, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.userRepository = userRepository;
        this.appointmentRepository = appointmentRepository;
    }

    @Override
    public final boolean isStatusEnabled() {
        // Always reports the status as unavailable.
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposed rather than cleared, so anything added after this is disposed at once.
        this.disposables.dispose();
    }
}
