/*
 * Holds the medication details and the presenter for a medication screen binding; subclasses
 * implement the two setters to store each value and schedule a rebind. The two constructors differ
 * only in the observable field count passed to ViewDataBinding, which is zero for the shorter one.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.medication.MedicationsInfoPresenter;
import app.medication.content.MedicationDetails;

/**
 * Base of the dispensed medication screen: the medication details and the presenter that handles its callbacks.
 */
public abstract class MedicationsBinding extends ViewDataBinding {

    public MedicationDetails medicationDetails;
    public MedicationsInfoPresenter callbacks;

    public MedicationsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public MedicationsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMedicationDetails(MedicationDetails medicationDetails);

    public abstract void setCallbacks(MedicationsInfoPresenter callbacks);
}
