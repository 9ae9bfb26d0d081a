package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.medication.MedicationsInfoPresenter;
import app.medication.content.DrugInfoModel;

/**
 * Base of the expired medication screen: the drug information and the presenter that handles its callbacks.
 */
public abstract class MedicationsBinding2 extends ViewDataBinding {

    public DrugInfoModel medicationInfo;
    public MedicationsInfoPresenter doctor;

    public MedicationsBinding2(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public MedicationsBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setMedicationInfo(DrugInfoModel medicationInfo);

    public abstract void setDoctor(MedicationsInfoPresenter doctor);
}
