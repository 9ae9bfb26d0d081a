/*
 * Callback for several results of the appointment flow, sharing its AppointmentFlowViewModel with
 * the other two handler classes. Mode 0 takes the member info, copies name and phone numbers into
 * the form and requests member colors; mode 2 stores a session step and posts step 2; the default
 * mode ends the flow when provider details fail.
 */
package appointments.viewmodel;

import android.util.Log;
import app.customer.SignedInCustomer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import com.renletix.obnetec.api.model.galsalin.GalsalinDialogStep;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.model.user.CustomerInfo;

import app.errordialog.ErrorDialogAction;

import familymembers2.GetAuthenticatedUser;

import java.util.Objects;
import timber.log.Timber;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

// Result callbacks of the appointment flow; mode picks which result is handled.
public final class AppointmentsEventHandler implements Consumer {
    public final int mode;
    public final AppointmentFlowViewModel viewModel;

    public AppointmentsEventHandler(AppointmentFlowViewModel appointmentFlowViewModel, int mode) {
        this.mode = mode;
        this.viewModel = appointmentFlowViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode) {
            case 0:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    BasicCustomerInfo info = (BasicCustomerInfo) obj;
                    // The name fields go into doctorId and street, where buildSessionRequest later
                    // reads them.
                    viewModel.customerInfo = info;
                    viewModel.appointmentForm.setDoctorId(info.getFirstName());
                    viewModel.appointmentForm.setStreet(info.getLastName());
                    new GetAuthenticatedUser();
                    // Phone numbers are read from SignedInCustomer.info rather than from the received info.
                    CustomerInfo customerInfo = SignedInCustomer.info;
                    // Area codes get a leading 0 through formatPhone and are joined to the trimmed
                    // numbers, so area code "3" and number " 1234567" give "031234567"; a missing
                    // part adds an empty string.
                    String homeAreaCode = viewModel.formatPhone(customerInfo.getHomePhoneAreaCode());
                    String homePhone = viewModel.trimOrEmpty(customerInfo.getHomePhone());
                    String otherAreaCode = viewModel.formatPhone(customerInfo.getOtherPhoneAreaCode());
                    String otherPhone = viewModel.trimOrEmpty(customerInfo.getOtherPhone());
                    viewModel.appointmentForm.setAddress(homeAreaCode + homePhone);
                    viewModel.appointmentForm.setCity(otherAreaCode + otherPhone);
                    CompositeDisposable disposables = viewModel.disposables;
                    // Member colors come next, subscribed on computation and observed on the main
                    // thread; BookingEventHandler mode 0 takes the map and a failure goes to mode
                    // 1 of this class.
                    Single single = viewModel.galsalinRepository.getFamilyMembersColors().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.computation());
                    BookingEventHandler onSuccess = new BookingEventHandler(viewModel, 0);
                    AppointmentsEventHandler onError = new AppointmentsEventHandler(viewModel, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    disposables.add(observer);
                    return;
                }
            // Mode 1 handles a member-color failure. The user sees nothing, and the error only
            // goes to Timber under the flow's tag.
            case 1:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) obj;
                    Objects.requireNonNull(viewModel);
                    Timber.tag("AppointmentsActivityViewModel").log(Log.ERROR, error);
                    return;
                }
            case 2:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    // Reached after a session start on the reschedule path; the step is stored
                    // before the event so observers can read dialogStep when step 2 arrives.
                    viewModel.dialogStep = (GalsalinDialogStep) obj;
                    viewModel.stepState.setValue(2);
                    return;
                }
            default:
                {
                    AppointmentFlowViewModel viewModel = this.viewModel;
                    Throwable error = (Throwable) obj;
                    // Loading is set FALSE before the error is handled, so the flag is off when
                    // the exit dialog is shown.
                    viewModel.hideLoading();
                    viewModel.handleError(error, ErrorDialogAction.EXIT_ACTIVITY);
                    return;
                }
        }
    }
}
