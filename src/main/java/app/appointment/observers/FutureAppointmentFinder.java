/*
 * Receives a list of FutureAppointment objects, finds the one whose id matches appointmentId and
 * publishes it on the bridge view model's futureAppointment event as a TimelineAppointment. When
 * no entry matches, including when the list is empty, the view model shows an error dialog with
 * EXIT_ACTIVITY.
 */
package app.appointment.observers;

import app.appointment4.TimelineAppointment;
import app.errordialog.ErrorDialogAction;
import app.appointment6.FutureAppointment;
import com.renletix.obnetec.ui.navigation.exceptions.TechnicalException;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class FutureAppointmentFinder implements Consumer {
    public final FutureAppointmentBridgeViewModel viewModel;
    public final String appointmentId;
    public final int belvoLorFlag;

    public FutureAppointmentFinder(FutureAppointmentBridgeViewModel futureAppointmentBridgeViewModel, String appointmentId, int belvoLorFlag) {
        this.viewModel = futureAppointmentBridgeViewModel;
        this.appointmentId = appointmentId;
        this.belvoLorFlag = belvoLorFlag;
    }

    @Override
    public final void accept(Object value) {
        FutureAppointment futureAppointment;
        Object candidate;
        List<FutureAppointment> list = (List<FutureAppointment>) value;
        // A null list throws here rather than being treated as empty.
        Intrinsics.checkExpressionValueIsNotNull(list, "futureAppointmentList");
        // Linear scan with a null-safe equality check on id; the first match wins, and if none
        // matches, candidate ends as null.
        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }
            candidate = iterator.next();
            if (Intrinsics.areEqual(((FutureAppointment) candidate).id, this.appointmentId)) {
                break;
            }
        }
        futureAppointment = (FutureAppointment) candidate;
        if (futureAppointment != null) {
            // The member first name is always passed as "", and a null facilityCode stays null
            // while any other value is turned into its string form.
            String providerServiceType = futureAppointment.providerServiceType;
            String employeeId = futureAppointment.employeeId;
            // A null service type or employee id becomes "", and the details screen calls isEmpty
            // on the employee id. Any belvoLorFlag above zero means true, and zero or below means
            // false.
            this.viewModel.futureAppointment.setValue(new TimelineAppointment(futureAppointment.memberIdCode, futureAppointment.memberId, "", this.appointmentId, futureAppointment.providerName, providerServiceType == null ? "" : providerServiceType, employeeId != null ? employeeId : "", futureAppointment.objectId, futureAppointment.objectType, futureAppointment.type, futureAppointment.facilityCode != null ? String.valueOf(futureAppointment.facilityCode) : null, futureAppointment.description, futureAppointment.date, futureAppointment.providerId, futureAppointment.categoryVisitType, futureAppointment.permissions, futureAppointment.visitCharacteristic, futureAppointment.isDoubleAppointment, futureAppointment.phoneNumber, futureAppointment.waitingListStatus, this.belvoLorFlag > 0));
            return;
        }
        // The exception message includes the id that was not found.
        this.viewModel.handleError(new TechnicalException("Could not find FutureAppointment with id:" + this.appointmentId), ErrorDialogAction.EXIT_ACTIVITY);
    }
}
