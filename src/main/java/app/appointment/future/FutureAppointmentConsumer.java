/*
 * Turns the results of an RxJava stream into screen state for FutureAppointmentViewModel, with the
 * integer given to the constructor choosing the branch. Mode 0 treats the value as provider
 * details: it writes them into the view model's shared fields, changes the current
 * FutureAppointmentEntry and publishes that entry again through uiState. Any other mode treats the
 * value as a Throwable and passes it to the view model's error handling with the exit-activity
 * action. The success branch reads the entry through getCurrentState, so the view model must
 * publish an entry before this consumer receives a value.
 */
package app.appointment.future;

import com.renletix.obnetec.R;
import java.util.Iterator;
import java.util.Objects;

import app.appointment4.FutureAppointmentEntry;

import app.errordialog.ErrorDialogAction;

import serviceprovider.ContactNumber;
import serviceprovider.ExpandableServiceProviderDetails;

import io.reactivex.functions.Consumer;

public final class FutureAppointmentConsumer implements Consumer {
    /**
     * Chooses the branch in accept: 0 handles provider details and every other value handles
     * errors.
     */
    public final int switching_field;
    public final FutureAppointmentViewModel viewModel;

    public FutureAppointmentConsumer(FutureAppointmentViewModel futureAppointmentViewModel, int switching_field) {
        this.switching_field = switching_field;
        this.viewModel = futureAppointmentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        // Set once a "01" contact has been chosen, so the "02" pass runs only when no "01" contact
        // matched.
        boolean dialNumberFound = false;
        switch (this.switching_field) {
            case 0:
                ExpandableServiceProviderDetails appointment = (ExpandableServiceProviderDetails) obj;
                FutureAppointmentViewModel futureAppointmentViewModel = this.viewModel;
                // A null value changes nothing and publishes nothing.
                if (appointment != null) {
                    futureAppointmentViewModel.appointment = appointment;
                    futureAppointmentViewModel.calendarData.clinicPhone = appointment.getStreetName();
                    futureAppointmentViewModel.calendarData.notes = appointment.getHouseNumber();
                    futureAppointmentViewModel.calendarData.department = appointment.getCity();
                    // This is the same object that uiState holds, so observers see the changes
                    // below only after the setValue call at the end.
                    FutureAppointmentEntry currentState = futureAppointmentViewModel.getCurrentState();
                    boolean isPlainView = futureAppointmentViewModel.featureFlags.isFirstOrSecondOption(futureAppointmentViewModel.args.getCategoryVisitType());
                    // Ways of arrival show only when the alias is not blank after trimming and the
                    // view is not plain. For example, "  " hides them, but the text is still
                    // stored on the next line.
                    currentState.showWaysOfArrival = !appointment.getAddressConcatenatedAlias().trim().isEmpty() && !isPlainView;
                    currentState.waysOfArrivals = appointment.getAddressConcatenatedAlias();
                    // edit appointment popup title
                    currentState.popupTitle = futureAppointmentViewModel.resourceManager.getStringFormatted(R.string.future_appointment_consumer_popup_title, futureAppointmentViewModel.args.getMemberFirstName());
                    // A null visit characteristic becomes "", so only the exact string "8" turns
                    // on both the edit and cancel buttons.
                    String statusCode = futureAppointmentViewModel.args.getVisitCharacteristic() != null ? futureAppointmentViewModel.args.getVisitCharacteristic() : "";
                    Objects.requireNonNull(statusCode);
                    if (statusCode.equals("8")) {
                        currentState.showEditBtn = true;
                        currentState.showCancelBtn = true;
                    } else {
                        currentState.showEditBtn = false;
                        currentState.showCancelBtn = false;
                    }
                    // First pass: the first contact with code "01" wins, and any later "01"
                    // entries are ignored.
                    Iterator it = appointment.getContactNumbersList().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            ContactNumber number = (ContactNumber) it.next();
                            if ("01".equals(number.getCodeAlias())) {
                                currentState.numberToDial = number.getNumberAlias();
                                currentState.showDialBtn = true;
                                dialNumberFound = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // fall back to the "02" number when no "01" number exists
                    if (!dialNumberFound) {
                        Iterator it2 = appointment.getContactNumbersList().iterator();
                        while (true) {
                            if (it2.hasNext()) {
                                ContactNumber number2 = (ContactNumber) it2.next();
                                if ("02".equals(number2.getCodeAlias())) {
                                    currentState.numberToDial = number2.getNumberAlias();
                                    currentState.showDialBtn = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    // Navigation stays hidden in plain view, and also when either coordinate is
                    // null, empty or the literal "0". For example, lat "32.1" with lng "0" shows
                    // no navigate button.
                    if (!isPlainView) {
                        String lat = appointment.getLat();
                        String lng = appointment.getLng();
                        if (!(lat == null || lng == null || lat.equals("0") || lng.equals("0") || lat.isEmpty() || lng.isEmpty())) {
                            currentState.lat = lat;
                            currentState.lng = lng;
                            currentState.showNavigateBtn = true;
                        }
                    }
                    // setValue must run on the main thread; the view model's subscription observes
                    // on the main thread, so this call is made there.
                    futureAppointmentViewModel.uiState.setValue(currentState);
                    return;
                }
                return;
            default:
                // Every non-zero mode casts the value to Throwable, so the value must be one.
                this.viewModel.handleError((Throwable) obj, ErrorDialogAction.EXIT_ACTIVITY);
                return;
        }
    }
}
