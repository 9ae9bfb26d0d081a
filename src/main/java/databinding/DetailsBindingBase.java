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

    public DetailsBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public DetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSummary(AddressEntity summary);

    public abstract void setDetails(AppointmentDetailsViewModel details);
}
