/*
 * Callback for the booking steps of the appointment flow. Mode 0 receives member colors and picks
 * the path: rescheduling either starts a session for a primary member or posts step 1, while a new
 * booking asks for eligibility, which SessionEventHandler mode 1 follows with a provider-details
 * request. Mode 2 receives those provider details, stores them and either starts a session or
 * posts step 1. Mode 1 and the default mode handle failures of eligibility and of that session
 * start by hiding loading and exiting through handleError.
 */
package appointments.viewmodel;

import android.util.Log;
import appointments.api.AppointmentApi;

import appointments.service.AppointmentService;

import com.renletix.obnetec.api.model.appointments.EligibilityRaw;

import app.errordialog.ErrorDialogAction;

import serviceprovider.ExpandableServiceProviderDetails;

import app.common2.FormatUtils;

import java.util.Calendar;
import java.util.Map;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import timber.log.Timber;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// Result callbacks of the appointment flow; mode picks which result is handled.
public final class BookingEventHandler implements Consumer {
    public final int mode;
    public final AppointmentFlowViewModel viewModel;

    public BookingEventHandler(AppointmentFlowViewModel appointmentFlowViewModel, int mode) {
        this.mode = mode;
        this.viewModel = appointmentFlowViewModel;
    }

    @Override
    public final void accept(Object obj) {
        ErrorDialogAction exitAction = ErrorDialogAction.EXIT_ACTIVITY;
        int mode = this.mode;
        // Step posted when the flow continues without starting a session.
        Integer firstStep = 1;
        switch (mode) {
            case 0:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    // The colors map is keyed by member id. A missing entry is only passed to
                    // Timber, and the flow stops without showing loading.
                    Integer color = (Integer) ((Map) obj).get(viewModel.appointmentForm.getMemberId());
                    if (color == null) {
                        Throwable error = new Throwable("Member color has not been found!");
                        Timber.tag("AppointmentsActivityViewModel").log(Log.ERROR, error);
                    } else {
                        // The color is stored as the slot count: with colors {"7": 5} and member
                        // id "7", slotCount becomes 5.
                        viewModel.appointmentForm.setSlotCount(color);
                        viewModel.loadingState.setValue(Boolean.TRUE);
                        // Rescheduling skips the eligibility and provider-details requests.
                        if (viewModel.isReschedule) {
                            if (viewModel.appointmentForm.isPrimary()) {
                                // buildSessionRequest runs here without mode 2 having set
                                // clinicName, so the clinicName passed in the form must already
                                // parse as an integer.
                                viewModel.disposables.add(viewModel.bookingRepository.startSession(viewModel.appointmentForm.getIdCode(), viewModel.appointmentForm.getMemberId(), viewModel.buildSessionRequest()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new AppointmentsEventHandler(viewModel, 2), new SessionEventHandler(viewModel, 2)));
                            } else {
                                viewModel.stepState.setValue(firstStep);
                            }
                        } else {
                            Calendar calendar = Calendar.getInstance();
                            // The id is the millisecond count followed by the member id, cut when
                            // longer than 18 characters: 13 digits plus a 6-character id make 19,
                            // and the first 17 are sent.
                            String requestId = calendar.getTimeInMillis() + viewModel.appointmentForm.getMemberId();
                            String shortRequestId = requestId.length() > 18 ? requestId.substring(0, 17) : requestId;
                            // The same Calendar gives the date, so id and date describe the same
                            // moment.
                            String formatIsoDate = FormatUtils.formatIsoDate(calendar.getTime());
                            CompositeDisposable compositeDisposable = viewModel.disposables;
                            AppointmentService appointmentService = viewModel.appointmentRepository;
                            int idCode = viewModel.appointmentForm.getIdCode();
                            String memberId = viewModel.appointmentForm.getMemberId();
                            String serviceCode = viewModel.appointmentForm.getBranchCode();
                            String providerCode = viewModel.appointmentForm.getTitle();
                            String branchCode = viewModel.appointmentForm.getSubtitle();
                            AppointmentApi api = appointmentService.api;
                            // A null or empty subtitle is sent as "0".
                            String requestBranchCode = branchCode == null || branchCode.isEmpty() ? "0" : branchCode;
                            // The call runs on the io scheduler, the result is mapped by the api's
                            // eligibilityMapper on computation, and SessionEventHandler mode 1 or
                            // mode 1 of this class receives it on the main thread.
                            Single<EligibilityRaw> single = api.service.getEligibility(idCode, memberId, serviceCode, providerCode, requestBranchCode, shortRequestId, formatIsoDate).subscribeOn(Schedulers.io());
                            Scheduler scheduler = Schedulers.computation();
                            compositeDisposable.add(single.observeOn(scheduler).map(api.eligibilityMapper).toObservable().observeOn(AndroidSchedulers.mainThread()).subscribeOn(scheduler).subscribe(new SessionEventHandler(viewModel, 1), new BookingEventHandler(viewModel, 1)));
                        }
                    }
                    return;
                }
            case 1:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) obj;
                    viewModel.hideLoading();
                    viewModel.handleError(error, exitAction);
                    return;
                }
            case 2:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    ExpandableServiceProviderDetails details = (ExpandableServiceProviderDetails) obj;
                    // Fetched details replace the stored ones and set the confirmation text and
                    // clinicName, which buildSessionRequest later parses as an integer.
                    viewModel.appointmentForm.setConfirmationText(details.getConfirmationText());
                    viewModel.appointmentDetails = details;
                    int providerRole = details.getSummonType();
                    String clinicName = details.getProviderId();
                    viewModel.appointmentForm.setClinicName(clinicName);
                    // Only summon type 8 starts a session; success goes to SessionEventHandler's
                    // default mode, which posts step 2, and failure to the default mode here.
                    if (providerRole == 8) {
                        String location = details.getFacilityCode();
                        // For this type the facility code and provider role fill location and
                        // doctorName, both read by buildSessionRequest.
                        String doctorName = details.getProviderRole();
                        viewModel.appointmentForm.setLocation(location);
                        viewModel.appointmentForm.setDoctorName(doctorName);
                        viewModel.disposables.add(viewModel.bookingRepository.startSession(viewModel.appointmentForm.getIdCode(), viewModel.appointmentForm.getMemberId(), viewModel.buildSessionRequest()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SessionEventHandler(viewModel, 3), new BookingEventHandler(viewModel, 3)));
                    } else {
                        viewModel.stepState.setValue(firstStep);
                    }
                    return;
                }
            default:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) obj;
                    viewModel.hideLoading();
                    viewModel.handleError(error, exitAction);
                    return;
                }
        }
    }
}
