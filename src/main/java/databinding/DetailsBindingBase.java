/*
 * Abstract binding for the appointment details header that holds an AddressEntity and an
 * AppointmentDetailsViewModel, set through abstract setters, and looks up the clinic name and
 * appointment id views by id under the root when constructed.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.appointment.observers.AppointmentDetailsViewModel;
import app.appointment4.AddressEntity;

/**
 * Base of the appointment details header: the appointment and its view model.
 */
public abstract class DetailsBindingBase extends ViewDataBinding {

    public AddressEntity summary;
    public AppointmentDetailsViewModel details;
    public final android.widget.TextView clinicNameView;
    public final android.widget.TextView appointmentIdView;

    public DetailsBindingBase(Object _bindingComponent, View _root) {
        this(_bindingComponent, _root, 0);
    }

    public DetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
        // findViewById returns null if the layout lacks either id, so these fields may be null for
        // such a layout.
        this.clinicNameView = _root.findViewById(com.renletix.obnetec.R.id.details_clinic_name);
        this.appointmentIdView = _root.findViewById(com.renletix.obnetec.R.id.details_appointment_id);
    }

    public abstract void setSummary(AddressEntity summary);

    public abstract void setDetails(AppointmentDetailsViewModel details);
}
