/*
 * Loads a single future appointment for the signed-in member and hands it to the bridge activity
 * through the futureAppointment event, with loadingState following the request. load starts the
 * request on the IO scheduler and handles the result on the main thread, and both outcomes clear
 * loading first. The subscription lives in disposables and is disposed in onCleared.
 */
package app.appointment.observers;

import androidx.lifecycle.MutableLiveData;

import app.appointment4.TimelineAppointment;
import errormapping.ErrorMapper;
import app.family.FamilyMembersRepository;
import app.ui.base.StatusViewModel;
import customerlist.CustomerListRepository;
import customerlist.GetCustomersUseCase;
import appointments.service.AppointmentService;
import errordialog.ErrorManager;
import familymembers2.GetAuthenticatedUser;
import io.reactivex.disposables.CompositeDisposable;
import com.obnetec.labssdk.sdk.livedata.SingleLiveEvent;

public final class FutureAppointmentBridgeViewModel extends StatusViewModel {
    /**
     * Set to true only after a successful load; a failure leaves it as it was.
     */
    public boolean isLoaded;
    public final AppointmentService appointmentRepository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final SingleLiveEvent<TimelineAppointment> futureAppointment = new SingleLiveEvent<>();
    public final GetAuthenticatedUser getAuthenticatedUser;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Also wrapped into customersUseCase at construction.
     */
    public final FamilyMembersRepository userRepository;
    /** Gets several customers by their id pairs (FunctionDispatcher 7). */
    public final GetCustomersUseCase customersUseCase;

    public FutureAppointmentBridgeViewModel(GetAuthenticatedUser getAuthenticatedUser, FamilyMembersRepository userRepository, AppointmentService appointmentRepository, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.getAuthenticatedUser = getAuthenticatedUser;
        this.userRepository = userRepository;
        this.appointmentRepository = appointmentRepository;
        this.customersUseCase = new GetCustomersUseCase(new CustomerListRepository(userRepository));
    }

    /**
     * Loads the logged member's future appointment and publishes it; with matches (a switch deep
     * link) the appointment opens its matches. A failure exits through the error dialog.
     */
    public final void load(String appointmentId, int matches) {
        // The user is read once per call, before the request, and that same snapshot is used to
        // compare members when the result arrives.
        com.renletix.obnetec.api.model.user.CustomerInfo user = this.getAuthenticatedUser.getAuthenticatedUserInfo();
        this.loadingState.setValue(Boolean.TRUE);
        this.disposables.add(this.appointmentRepository.getFutureAppointment(user.getIdCode(), user.getIdNumber(), appointmentId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    this.loadingState.setValue(Boolean.FALSE);
                    this.isLoaded = true;
                    TimelineAppointment a = new TimelineAppointment(model);
                    // Any matches above zero rebuilds the appointment with every field copied and
                    // the final flag set to true; zero or less keeps the appointment as built from
                    // the model.
                    if (matches > 0) {
                        a = new TimelineAppointment(a.getMemberIdCode(), a.getMemberId(), a.getMemberFirstName(), a.getAppointmentId(), a.getProviderTitle(),
                                a.getProviderSpecialization(), a.getEmployeeId(), a.getObjectId(), a.getObjectType(), a.getVisitType(), a.getParentFacility(),
                                a.getVisitDesc(), a.getAppointmentDate(), a.getProviderId(), a.getCategoryVisitType(), a.getPermissions(),
                                a.getVisitCharacteristic(), a.isDoubleAppointment(), a.getPhoneNumber(), a.getWaitingListStatus(), true);
                    }
                    // Only when the appointment's id code and id number both equal the signed-in
                    // user's is the first name replaced with the user's Hebrew first name.
                    if (a.getMemberIdCode() == user.getIdCode() && a.getMemberId().equals(user.getIdNumber())) {
                        a.setMemberFirstName(user.getFirstNameHebrew());
                    }
                    this.futureAppointment.setValue(a);
                }, throwable -> {
                    this.loadingState.setValue(Boolean.FALSE);
                    handleError(throwable, app.errordialog.ErrorDialogAction.EXIT_ACTIVITY);
                }));
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Disposed rather than cleared, so a load called after this has its new subscription
        // disposed as soon as it is added.
        this.disposables.dispose();
    }
}
