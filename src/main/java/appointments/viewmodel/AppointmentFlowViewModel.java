/*
 * Holds the state of one appointment booking or rescheduling flow: the mutable AppointmentParams
 * form, the fetched customer, provider details, eligibility result and session step, plus events
 * for the current step and the loading spinner. The constructor starts a chain of Rx requests
 * whose callbacks are AppointmentsEventHandler, BookingEventHandler and SessionEventHandler
 * instances, each picking its branch by mode. Each callback fills more of the form and starts the
 * next request, so the order is member info, then member colors, then either eligibility and
 * provider details or a session start. Every subscription goes into disposables, which onCleared
 * disposes. Failures end in handleError with the exit action, except a missing member color and a
 * color-fetch failure, which are only logged.
 */
package appointments.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import appointments.service.AppointmentService;

import app.appointments3.AppointmentParams;

import app.ui.base.StatusViewModel;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import com.renletix.obnetec.api.model.galsalin.GalsalinSessionRequestBody;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import app.appointment6.Eligibility;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;

import app.family.FamilyMembersRepository;

import livedata.SingleLiveEvent2;

import familymembers2.FamilyMembersColorsProvider;

import app.galsalin.GalsalinRepository;

import serviceprovider.ExpandableServiceProviderDetails;

import app.parcel.ViewUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class AppointmentFlowViewModel extends StatusViewModel {
    /**
     * Shared and mutable: the handlers write the customer's name and phones into it and
     * buildSessionRequest reads them back, so later steps depend on earlier ones having run.
     */
    public final AppointmentParams appointmentForm;
    /**
     * Starts as the details passed to the factory and is replaced by the provider details fetched
     * in BookingEventHandler mode 2.
     */
    public ExpandableServiceProviderDetails appointmentDetails;
    public final AppointmentService appointmentRepository;
    /**
     * Last session step received, stored just before stepState is set to 2 so that observers of
     * that event can read it.
     */
    public GalsalinDialogStep dialogStep;
    public final GalsalinRepository bookingRepository;
    /**
     * galsalinRepository holds the member-colors provider, while the GalsalinRepository instance is
     * bookingRepository.
     */
    public final FamilyMembersColorsProvider galsalinRepository;
    /**
     * Eligibility result stored by SessionEventHandler mode 1 before provider details are
     * requested.
     */
    public Eligibility galsalinSession;

    /**
     * Null until AppointmentsEventHandler mode 0 stores the member info result.
     */
    public BasicCustomerInfo customerInfo;
    /**
     * 1 is posted when the flow goes on without starting a session, 2 after dialogStep has been
     * stored.
     */
    public final SingleLiveEvent2<Integer> stepState = new SingleLiveEvent2<>();
    /**
     * TRUE is posted once the member color is found and the booking requests begin; hideLoading
     * posts FALSE on failures.
     */
    public final SingleLiveEvent2<Boolean> loadingState = new SingleLiveEvent2<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final boolean isReschedule;

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    public static final class AppointmentFlowViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final AppointmentParams appointmentForm;
        public final AppointmentService appointmentRepository;
        public final FamilyMembersRepository customerInfoRepository;
        public final ExpandableServiceProviderDetails details;
        public final ErrorManager errorManager;
        public final ErrorMapper errorMapper;
        public final boolean isReschedule;
        public final FamilyMembersColorsProvider galsalinRepository;
        public final GalsalinRepository bookingRepository;

        public AppointmentFlowViewModelFactory(FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider, GalsalinRepository galsalinRepository, AppointmentService appointmentService, AppointmentParams appointmentParams, ExpandableServiceProviderDetails expandablePrivateClinicServiceProvider, boolean isReschedule, ErrorManager errorManager, ErrorMapper errorMapper) {
            this.customerInfoRepository = familyMembersRepository;
            this.galsalinRepository = familyMembersColorsProvider;
            this.bookingRepository = galsalinRepository;
            this.appointmentRepository = appointmentService;
            this.appointmentForm = appointmentParams;
            this.details = expandablePrivateClinicServiceProvider;
            this.isReschedule = isReschedule;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
        }

        @Override
        public final <T extends ViewModel> T create(Class<T> cls) {
            return (T) new AppointmentFlowViewModel(this.customerInfoRepository, this.galsalinRepository, this.bookingRepository, this.appointmentRepository, this.appointmentForm, this.details, this.isReschedule, this.errorManager, this.errorMapper);
        }
    }

    public AppointmentFlowViewModel(FamilyMembersRepository familyMembersRepository, FamilyMembersColorsProvider familyMembersColorsProvider, GalsalinRepository galsalinRepository, AppointmentService appointmentService, AppointmentParams appointmentParams, ExpandableServiceProviderDetails expandablePrivateClinicServiceProvider, boolean isReschedule, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // start() runs before any field of this class is assigned, so at that moment they are
        // still null or false.
        start();
        this.galsalinRepository = familyMembersColorsProvider;
        this.bookingRepository = galsalinRepository;
        this.appointmentRepository = appointmentService;
        this.appointmentForm = appointmentParams;
        this.appointmentDetails = expandablePrivateClinicServiceProvider;
        this.isReschedule = isReschedule;
        // Member info is requested with the form's id code and member id and observed on the main
        // thread, where the handlers write to the form and post events.
        int idCode = appointmentParams.getIdCode();
        String memberId = appointmentParams.getMemberId();
        if (this.customerInfo == null) {
            Single single = familyMembersRepository.getBasicCustomerInfo(idCode, memberId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
            // On success AppointmentsEventHandler mode 0 stores the customer and continues the
            // chain; on failure SessionEventHandler mode 0 exits with a TechnicalException.
            AppointmentsEventHandler onSuccess = new AppointmentsEventHandler(this, 0);
            SessionEventHandler onError = new SessionEventHandler(this, 0);
            // The observer is itself a Disposable, so adding it lets onCleared stop the request if
            // the view model is cleared first.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
            single.subscribe(observer);
            this.disposables.add(observer);
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        CompositeDisposable compositeDisposable = this.disposables;
        // Disposing is skipped when nothing was ever added; once disposed, the container disposes
        // anything added later right away.
        if (compositeDisposable != null && compositeDisposable.size() > 0) {
            this.disposables.dispose();
        }
    }

    /**
     * Reads fields filled earlier in the flow: doctorId and street hold the customer's first and
     * last name, address and city the joined home and other phones. clinicName must be a decimal
     * integer string such as "42", or Integer.parseInt throws NumberFormatException.
     */
    public final GalsalinSessionRequestBody buildSessionRequest() {
        String code = this.appointmentForm.getDoctorId();
        String description = this.appointmentForm.getStreet();
        String address = this.appointmentForm.getAddress();
        String city = this.appointmentForm.getCity();
        return new GalsalinSessionRequestBody(Integer.valueOf(Integer.parseInt(this.appointmentForm.getClinicName())), this.appointmentForm.getDoctorName(), this.appointmentForm.getLocation(), "YOUR_GALSALIN_APP_KEY", code, description, address, city, this.appointmentForm.getNotes(), "");
    }

    /**
     * Prefixes a 0 unless the trimmed value is empty or already starts with one: " 3" gives "03",
     * "03" stays "03", and null gives an empty string.
     */
    public final String formatPhone(String str) {
        String trimOrEmpty = trimOrEmpty(str);
        if (trimOrEmpty.isEmpty() || trimOrEmpty.startsWith("0")) {
            return trimOrEmpty;
        }
        return ViewUtils.concat("0", trimOrEmpty);
    }

    public final void hideLoading() {
        this.loadingState.setValue(Boolean.FALSE);
    }

    /**
     * Null-safe trim for phone parts, so a missing part adds nothing when the parts are joined.
     */
    public final String trimOrEmpty(String str) {
        return str == null ? "" : str.trim();
    }
}
