/*
 * Abstract binding for the appointment actions row that keeps a DoctorBubbleEntity in rowData;
 * each subclass implements setRowData to store it and decide which views it reaches.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.garnotor.entity.DoctorBubbleEntity;

/**
 * Base of the actions row of the appointment details.
 */
public abstract class AppointmentActionsBinding extends ViewDataBinding {

    public DoctorBubbleEntity rowData;

    public AppointmentActionsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public AppointmentActionsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRowData(DoctorBubbleEntity rowData);
}
