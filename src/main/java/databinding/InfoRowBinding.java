package databinding;

import android.view.View;

/**
 * Base of the read-approval row of the doctor request details (layout_doctor_request_read_approval_unchecked).
 */
public abstract class InfoRowBinding extends AppointmentActionsBinding {


    public InfoRowBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root);
    }
}
