package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.garnotor.entity.DoctorBubbleEntity;

/**
 * Base of the doctor bubble of the request details screen (layout_request_details_doctor_bubble).
 */
public abstract class DoctorBubbleBinding extends ViewDataBinding {

    public DoctorBubbleEntity model;

    public DoctorBubbleBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public DoctorBubbleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(DoctorBubbleEntity model);
}
