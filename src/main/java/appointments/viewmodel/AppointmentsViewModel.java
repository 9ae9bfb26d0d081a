/*
 * View model for the appointments screen holding a loading flag, one-shot events for member,
 * navigation and step changes, and public fields for the selected member, service, doctor and list
 * index. Besides exitWithError it only creates these holders; its subscriptions are collected in
 * disposables and cleared with the view model.
 */
package appointments.viewmodel;

import androidx.lifecycle.MutableLiveData;

import appointments.service.AppointmentService;

import app.appointments3.AppointmentParams;

import app.ui.base.StatusViewModel;

import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;

import app.lormeren.DoctorDetails;

import errordialog.ErrorManager;

import app.errordialog.ErrorDialogAction;

import errormapping.ErrorMapper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import kotlin.Unit;
import io.reactivex.disposables.CompositeDisposable;

public final class AppointmentsViewModel extends StatusViewModel {
    public static final int NO_STEP = 0;
    public final AppointmentService appointmentRepository;
    public final CompositeDisposable disposables;
    public final MutableLiveData<Boolean> loading;
    public final SingleLiveEvent2<AppointmentParams> memberEvents;
    public final SingleLiveEvent2<Unit> navigationEvents;
    public final SingleLiveEvent2<DoctorDetails> stepEvents;

    public String selectedMemberId;

    public String selectedServiceCode;

    public String selectedDoctorId;

    /**
     * Starts at -1, as set in the constructor.
     */
    public int selectedIndex;

    static {
        new Companion(null);
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public AppointmentsViewModel(ErrorManager errorManager, ErrorMapper errorMapper, AppointmentService appointmentService) {
        super(errorManager, errorMapper);
        // These checks run after the super constructor, so a null errorManager or errorMapper has
        // already been passed to it before the check throws with the parameter name.
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        Intrinsics.checkNotNullParameter(appointmentService, "appointmentRepository");
        this.appointmentRepository = appointmentService;
        this.loading = new MutableLiveData<>();
        this.memberEvents = new SingleLiveEvent2<>();
        this.navigationEvents = new SingleLiveEvent2<>();
        this.stepEvents = new SingleLiveEvent2<>();
        this.selectedIndex = -1;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable for new ones.
        this.disposables.clear();
    }

    /**
     * Loading is turned off first, then the message is wrapped in a TechnicalException and handled
     * with the exit action.
     */
    public final void exitWithError(String str) {
        this.loading.setValue(Boolean.FALSE);
        handleError(new TechnicalException(str), ErrorDialogAction.EXIT_ACTIVITY);
    }
}
